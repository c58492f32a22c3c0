package com.baidu.mapapi.radar;

/**
 * 版本信息
 */
public class VersionInfo {

    /**
     * API版本号
     */
    public static final String VERSION_INFO = "3_7_0";
    
    /**
     * 版本信息
     */
    public static final String VERSION_DESC = "baidumapapi_radar";
    
    /**
     * KitName信息（如：BaiduMapSDK_radar_v3_7_0, 其中v3_7_0对应获取版本信息接口中的API版本号）
     */
    public static final String KIT_NAME = "BaiduMapSDK_radar_v3_7_0";
    
    /**
     * 获取api版本号
     * @return   string    API版本号
     */
    public static String getApiVersion() {
        // Underscore form, e.g. "3_7_0", the same text KIT_NAME ends with.
        return VERSION_INFO;
    }
    
    /**
     * 获取版本信息
     * @return  string   描述信息
     */
    public static String getVersionDesc() {
        return VERSION_DESC;
    }
    
    /**
     * 获取KitName信息
     * @return  string  KitName信息
     */
    public static String getKitName() {
        // KIT_NAME holds its own copy of the version, so changing VERSION_INFO alone leaves this
        // returning the old "v3_7_0" suffix.
        return KIT_NAME;
    }
}
