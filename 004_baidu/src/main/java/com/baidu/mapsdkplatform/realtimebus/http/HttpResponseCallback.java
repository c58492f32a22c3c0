package com.baidu.mapsdkplatform.realtimebus.http;

import com.baidu.mapsdkplatform.realtimebus.http.error.HttpRequestError;

/**
 * The outcome of one request: the body of a 2xx reply, or what went wrong.
 */
public interface HttpResponseCallback {

    void onSuccess(String body);

    void onFailure(HttpRequestError error);
}
