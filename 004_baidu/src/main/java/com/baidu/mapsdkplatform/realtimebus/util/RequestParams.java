/*
 * Collects query parameters in a LinkedHashMap and joins them as the parameter part of a URL, in
 * the order their keys were first put.
 */
package com.baidu.mapsdkplatform.realtimebus.util;

import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were put.
 */
public class RequestParams implements RequestUrl {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String getUrl() {
        StringBuilder url = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (url.length() > 0) {
                url.append('&');
            }
            // Only values are encoded: put("q", "a b") then getUrl() gives "q=a+b", and with no
            // parameters the result is "".
            url.append(param.getKey()).append('=').append(AppMD5.encodeUrlParamsValue(param.getValue()));
        }
        return url.toString();
    }
}
