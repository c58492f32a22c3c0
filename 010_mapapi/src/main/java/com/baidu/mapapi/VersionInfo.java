/*
 * Exposes two fixed version strings through static getters, with no state or computation beyond
 * the constants.
 */
package com.baidu.mapapi;

/**
 * 版本信息
 */
public class VersionInfo {

	/**
	 * 版本描述
	 */
	public static final String VERSION_DESC = "baidu_mapsdk_andr_3.1.1_com=map_search:so=b225e3e8159d0f85faa077c223d75c10";

	/**
	 * 版本
	 */
	public static final String VERSION_INFO = "3.1.1";

	/**
	 * 获取版本描述
	 */
	public static String getVersionDesc() {
		// Returns the full descriptor constant unchanged, not the short version number.
		return VERSION_DESC;
	}

	/**
	 * 获取版本
	 */
	public static String getApiVersion() {
		// Returns only the short numeric version, the VERSION_INFO value.
		return VERSION_INFO;
	}
}
