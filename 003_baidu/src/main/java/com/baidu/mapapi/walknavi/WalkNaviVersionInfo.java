/*
 * Supplies fixed walk navigation version strings, either bare or behind a fixed prefix.
 */
package com.baidu.mapapi.walknavi;

/**
 * 用于存储步行导航版本相关信息
 */
public class WalkNaviVersionInfo {
	/**
	 * 获取步行导航版本名称和版本号
	 */
	public static String getKitName() {
		return "BaiduMapSDK_bikenavi_v" + getApiVersion();
	}

	/**
	 * 获取步行导航版本号
	 */
	public static String getApiVersion() {
		return "5_1_0";
	}
}
