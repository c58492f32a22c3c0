/*
 * Holds two constant version strings and returns each unchanged from a static getter, so callers
 * never need an instance.
 */
package com.baidu.mapapi;

public class VersionInfo {
    public static final String VERSION_DESC = "baidu_mapsdk_andr_3.1.0_com=map_search_util:so=de968822bbfd78b64f3b2a3109b10235";
    public static final String VERSION_INFO = "3.1.0";

    public static String getApiVersion() {
        return VERSION_INFO;
    }

    public static String getVersionDesc() {
        return VERSION_DESC;
    }
}
