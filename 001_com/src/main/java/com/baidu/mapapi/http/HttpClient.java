package com.baidu.mapapi.http;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the token that a passed licence check grants, and the device facts that every request
 * carries.
 */
public class HttpClient {

    private static volatile String authToken;

    /**
     * Null until a licence check grants a token.
     */
    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String token) {
        authToken = token;
    }

    /**
     * A new map on each call, in a fixed order: os, os version, device model.
     */
    public static Map<String, String> getPhoneInfoRaw() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("os", "android");
        info.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        info.put("model", String.valueOf(Build.MODEL));
        return info;
    }
}
