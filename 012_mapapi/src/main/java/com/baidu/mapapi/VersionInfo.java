/*
 * Exposes the SDK version and build description as public string constants, each also returned
 * unchanged by a static getter.
 */
package com.baidu.mapapi;

public class VersionInfo {
	/**
	 * 百度SDK版本信息
	 */
	public static final String VERSION_INFO = "2.4.1";

	/**
	 * 本次编译所包含的功能描述信息
	 */
	public static final String VERSION_DESC = "baidu_mapsdk_andr_2.4.1_com=map_search_cloud_util:so=beeb1fd11577a8268705cd31cc4abe67";

	/**
	 * 获取百度地图SDK版本信息
	 * @return 版本号
	 */
	public static String getApiVersion() {
		// Unlike direct field reads, which Java inlines at compile time, this call returns the
		// value compiled into this class.
		return VERSION_INFO;
	}

	/**
	 * 获取百度地图SDK本次编译相应描述信息
	 * @return 描述信息
	 */
	public static String getVersionDesc() {
		return VERSION_DESC;
	}
}
