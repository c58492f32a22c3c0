package com.baidu.mapapi;

/**
 * This class is used to get the version information of the SDK.
 */
public class VersionInfo {

    /**
     * Callers that read this constant field directly keep the old value until recompiled; the
     * getter returns the current one.
     */
    public static final String VERSION_INFO = "3_7_0";
    public static final String VERSION_DESC = "baidumapapi_base";
    /**
     * Repeats the VERSION_INFO version, so update both together.
     */
    public static final String KIT_NAME = "BaiduMapSDK_base_v3_7_0";

    public static String getApiVersion() {
        return VERSION_INFO;
    }

    /**
     * get version description
     *
     * @return the version description
     */
    public static String getVersionDesc() {
        return VERSION_DESC;
    }

    /**
     * get name of kit
     *
     * @return the kit name
     */
    public static String getKitName() {
        return KIT_NAME;
    }

}
