/*
 * Exposes this module's fixed version data through static getters that return string literals or
 * public constants, so there is no state to set up and no required call order.
 */
package com.baidu.mapapi.cloud;

/**
 * 百度云SDK版本信息
 */
public class VersionInfo {

    /**
     * 描述信息
     */
    public static final String VERSION_DESC = "baidumapapi_cloud";

    /**
     * 获取api版本
     * 
     * @return 返回当前版本
     */
    public static String getApiVersion() {
        return "5_4_0";
    }

    /**
     * 获取依赖关系描述信息
     * 
     * @return 返回描述信息
     */
    public static String getVersionDesc() {
        return VERSION_DESC;
    }

    /**
     * 获取模块名称
     * 
     * @return 返回模块名称
     */
    public static final String KIT_NAME = "BaiduMapSDK_cloud_v5_4_0";
    /**
     * Returns the KIT_NAME constant unchanged, so callers get the same string as reading the field
     * directly.
     */
    public static String getKitName() {
        return KIT_NAME;
    }

}
