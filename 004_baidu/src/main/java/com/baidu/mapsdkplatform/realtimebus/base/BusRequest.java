package com.baidu.mapsdkplatform.realtimebus.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One real-time bus search: its type, and how its reply becomes a SearchResult.
 */
public abstract class BusRequest {

    private RequestType requestType;

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public SearchResult parse(String reply) {
        return parseSearchResult(reply);
    }

    public abstract SearchResult parseSearchResult(String reply);

    /**
     * Reads the base part of a reply, its status and result.error. Returns true, with res.error
     * set, when that part reports an error: status 105 or 106 is PERMISSION_UNFINISHED, a
     * non-zero result.error RESULT_NOT_FOUND, any other non-zero status
     * SEARCH_SERVER_INTERNAL_ERROR. With requireResult, a reply without a result object is
     * RESULT_NOT_FOUND as well.
     */
    public boolean parseBaseResult(String reply, SearchResult res, boolean requireResult) {
        JSONObject root;
        try {
            root = new JSONObject(reply);
        } catch (JSONException e) {
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return true;
        }
        int status = root.optInt("status", root.optInt("status_sp"));
        JSONObject result = root.optJSONObject("result");
        if (status == 105 || status == 106) {
            res.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
        } else if (result != null ? result.optInt("error") != 0 : requireResult) {
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (status != 0) {
            res.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
        } else {
            return false;
        }
        return true;
    }
}
