package com.baidu.mapsdkplatform.realtimebus.http.error;

/**
 * Why a request failed: no connection, a 4xx reply, or a 5xx reply.
 */
public enum HttpRequestError {
    NETWORK_ERROR,
    REQUEST_ERROR,
    SERVER_ERROR
}
