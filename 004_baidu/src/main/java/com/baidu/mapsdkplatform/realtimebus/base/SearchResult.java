package com.baidu.mapsdkplatform.realtimebus.base;

/**
 * What every real-time bus answer carries: how the search went, and the reply's status code.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        PERMISSION_UNFINISHED,
        NETWORK_ERROR,
        REQUEST_ERROR,
        SEARCH_SERVER_INTERNAL_ERROR
    }

    public ERRORNO error;

    public int status;
}
