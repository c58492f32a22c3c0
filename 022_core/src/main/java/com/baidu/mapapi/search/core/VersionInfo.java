package com.baidu.mapapi.search.core;

public class VersionInfo {

    // Version of the search module.
    public static String getApiVersion() {
        return "3_7_0";
    }

    // Name of the search module, including its version.
    public static String getKitName() {
        // Built from getApiVersion(), so this yields "BaiduMapSDK_search_v3_7_0".
        return "BaiduMapSDK_search_v" + getApiVersion();
    }
}
