/*
 * Static getters expose fixed identification strings for the cloud module, two of them backed by
 * public constants.
 */
package com.baidu.mapapi.cloud;

public class VersionInfo {
    public static final String VERSION_DESC = "baidumapapi_cloud";
    public static final String KIT_NAME = "BaiduMapSDK_cloud_v7_0_0";

    /**
     * Returns a literal rather than text taken from KIT_NAME, so each must be edited separately.
     */
    public static String getApiVersion() {
        return "7_0_0";
    }

    public static String getVersionDesc() {
        return VERSION_DESC;
    }

    public static String getKitName() {
        return KIT_NAME;
    }
}
