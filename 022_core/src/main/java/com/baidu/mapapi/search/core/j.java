package com.baidu.mapapi.search.core;

public class j {

    // Version of the search module.
    public static String a() {
        return "3_7_0";
    }

    // Name of the search module, including its version.
    public static String b() {
        // Built from a(), so this yields "BaiduMapSDK_search_v3_7_0".
        return "BaiduMapSDK_search_v" + a();
    }
}
