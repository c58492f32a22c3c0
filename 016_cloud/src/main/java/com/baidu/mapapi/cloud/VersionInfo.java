/*
 * Holds fixed version strings for the cloud module, read through static getters that return the
 * constants unchanged.
 */
package com.baidu.mapapi.cloud;

public class VersionInfo {

	public static final String VERSION_INFO = "3_6_0";
	public static final String VERSION_DESC = "baidumapapi_cloud";
	/**
	 * Embeds the same version as VERSION_INFO, so both need updating together.
	 */
	public static final String KIT_NAME = "BaiduMapSDK_cloud_v3_6_0";
	
	/**
	 * 获取地图SDK版本
	 * 
	 * @return 版本号字符串
	 */
	public static String getApiVersion() {
		return VERSION_INFO;
	}
	/**
	 * 获取地图SDK版本描述
	 * 
	 * @return 版本描述
	 */
	public static String getVersionDesc() {
		return VERSION_DESC;
	}
	/**
	 * 获取SDK jar包名称
	 * 
	 * @return 包名
	 */
	public static String getKitName() {
		return KIT_NAME;
	}

}
