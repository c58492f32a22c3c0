/*
 * Holds fixed identifying strings for the radar module, an API version, a description and a kit
 * name, each returned unchanged by a static getter.
 */
package com.baidu.mapapi.radar;

public class VersionInfo {

    public final static String VERSION_DESC  = "baidumapapi_radar";

    public final static String KIT_NAME      = "BaiduMapSDK_radar_v5_1_0";

    /**
     * 获取版本号
     * @return 版本号（5_1_0形式）
     */
    public static String getApiVersion() {
        // A separate literal, so it must be updated by hand alongside the version suffix in
        // KIT_NAME.
        return "5_1_0";
    }

    /**
     * 获取VersionDesc
     * @return VersionDesc
     */
    public static String getVersionDesc() {
        return VERSION_DESC;
    }

    /**
     * 获取SDK名称
     */
    public static String getKitName() {
        return KIT_NAME;
    }
}
