/*
 * Exposes two fixed version strings as constants and through static getters, so callers need no
 * instance.
 */
package com.baidu.mapapi;

/**
 * 版本信息
 */
public class VersionInfo {

	public static final String VERSION_INFO = "3.4.0";
	public static final String VERSION_DESC = "baidu_mapsdk_andr_3.4.0.7_com=map_search_cloud:so=3f961b5c84e1efa0729202a89204b82a";
	
	public static String getApiVersion() {
		return VERSION_INFO;
	}

	/**
	 * Returns the longer descriptor constant as is, not the short version number.
	 */
	public static String getVersionDesc() {
		return VERSION_DESC;
	}

}
