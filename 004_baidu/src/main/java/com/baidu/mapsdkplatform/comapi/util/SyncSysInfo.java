package com.baidu.mapsdkplatform.comapi.util;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.Map;

/**
 * The device facts that every real-time bus request carries.
 */
public class SyncSysInfo {

    /**
     * "&k=v" for each device fact, values URL-encoded.
     */
    public static String getPhoneInfo() {
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, String> fact : HttpClient.getPhoneInfoRaw().entrySet()) {
            info.append('&').append(fact.getKey()).append('=').append(AppMD5.encodeUrlParamsValue(fact.getValue()));
        }
        return info.toString();
    }
}
