package com.baidu.mapsdkplatform.realtimebus.util;

/**
 * The parameter part of a request URL.
 */
public interface RequestUrl {

    /**
     * The parameters as "k=v&k=v", values URL-encoded.
     */
    String getUrl();
}
