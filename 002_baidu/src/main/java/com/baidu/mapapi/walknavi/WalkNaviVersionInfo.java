/*
 * Hands back fixed version strings from static methods; nothing is stored, so calls work in any
 * order.
 */
package com.baidu.mapapi.walknavi;

/**
 * 步行导航版本信息
 */
public class WalkNaviVersionInfo {

    /**
     * 获取api版本
     * 
     * @return 返回api版本
     */
    public static String getApiVersion() {
        return "5_4_0";
    }

    /*
     * 获取模块名称
     */
    public static String getKitName() {
        return "BaiduMapSDK_bikenavi_v5_4_0";
    }

}
