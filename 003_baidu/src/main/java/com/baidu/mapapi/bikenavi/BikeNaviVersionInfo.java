/*
 * Supplies fixed bike navigation version strings, either bare or behind a kit-name prefix.
 */
package com.baidu.mapapi.bikenavi;

/**
 * 用于存储骑行导航版本相关信息
 */
public class BikeNaviVersionInfo {

	/**
	 * 获取骑行导航版本名称和版本号
	 */
	public static String getKitName() {
		// Reuses getApiVersion, so changing the version there also changes the kit name.
		return "BaiduMapSDK_bikenavi_v" + getApiVersion();
	}

	/**
	 * 获取骑行导航版本号
	 */
	public static String getApiVersion() {
		return "5_1_0";
	}
	
}
