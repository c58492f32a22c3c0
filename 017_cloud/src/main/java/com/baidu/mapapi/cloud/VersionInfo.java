/*
 * Holds constant identification strings and returns them through static getters, which need no
 * instance or setup.
 */
package com.baidu.mapapi.cloud;

public class VersionInfo {
    public static final String VERSION_DESC = "baidumapapi_cloud";

    /**
     * Private, so it is read only through getApiVersion; its value matches the version suffix
     * inside KIT_NAME.
     */
    private static final String API_VERSION = "5_3_2";

    public static final String KIT_NAME = "BaiduMapSDK_cloud_v5_3_2";

    public static String getApiVersion() {
        return API_VERSION;
    }

    public static String getVersionDesc() {
        return VERSION_DESC;
    }

    public static String getKitName() {
        return KIT_NAME;
    }
}
