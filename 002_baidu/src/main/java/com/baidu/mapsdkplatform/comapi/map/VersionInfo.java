/*
 * Supplies the map module's version data through static getters over literals and constants; no
 * state is kept, so the methods need no setup or call order.
 */
package com.baidu.mapsdkplatform.comapi.map;

/**
 * 地图SDK版本信息
 */
public class VersionInfo {

    /**
     * 描述信息
     */
    public static final String VERSION_DESC = "baidumapapi_map";

    /**
     * 模块名称前缀
     */
    public static final String KIT_NAME = "BaiduMapSDK_map_for_bikenavi_v";
    
    /**
     * 获取版本信息
     * @return 返回版本信息
     */
    public static String getApiVersion() {
        return "5_4_0";
    }

    /**
     * 获取依赖关系描述信息
     * @return 返回描述信息
     */
    public static String getVersionDesc(){
        return VERSION_DESC;
    }
    
    /**
     * 获取模块名称
     * @return 返回模块名称
     */
    private static final String MAP_KIT_NAME = "BaiduMapSDK_map_for_bikenavi_v5_4_0";
    /**
     * Returns the full name held in MAP_KIT_NAME rather than the KIT_NAME prefix, so the result
     * already ends with the version.
     */
    public static String getKitName(){
        return MAP_KIT_NAME;
    }
}
