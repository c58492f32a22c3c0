/*
 * Supplies fixed map version strings: the bare version, a kit name built by prepending KIT_NAME to
 * it, and a separate description constant.
 */
package com.baidu.mapsdkplatform.comapi.map;

/**
 * 用于存储版本相关信息
 */
public class VersionInfo {
    /**
     * Ends in "_v" so that appending getApiVersion yields the complete kit name.
     */
    public static final String KIT_NAME = "BaiduMapSDK_map_for_bikenavi_v";
    public static final String VERSION_DESC = "baidumapapi_map";
    
    /**
     * 获取地图带名称的版本号
     * @return 版本号，eg:"BaiduMapSDK_map_for_bikenavi_v5_1_0"
     */
    public static String getKitName() {
        return KIT_NAME + getApiVersion();
    }
    
    /**
     * 获取版本号如5_1_0
     */
    public static String getApiVersion() {
        return "5_1_0";
    }
    
    /**
     * 获取版本描述
     *
     * @return 版本描述，如："baidumapapi_map"
     */
    public static String getVersionDesc() {
        return VERSION_DESC;
    }
}
