/*
 * Exposes the SDK version and a build descriptor as fixed constants, read through two static
 * getters.
 */
package com.baidu.mapapi;

public class VersionInfo {
   
    // 版本号
    public static final String VERSION_INFO = "3.3.0";
    // 编译的具体模块和对应的版本
    public static final String VERSION_DESC = "baidu_mapsdk_andr_3.3.0.11_com=map_search_util:so=9fce8715612a80597b4c4292e89c4b7b";

    public static String getApiVersion() {
        return VERSION_INFO;
    }

    public static String getVersionDesc() {
        // Returns the longer build descriptor rather than the bare version returned by
        // getApiVersion.
        return VERSION_DESC;
    }

}
