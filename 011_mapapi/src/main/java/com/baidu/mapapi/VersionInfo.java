/*
 * Holds two fixed version strings as public constants, each returned unchanged by a static getter.
 */
package com.baidu.mapapi;

public class VersionInfo {
	public static final String VERSION_INFO = "3.1.1";
	public static final String VERSION_DESC = "baidu_mapsdk_andr_3.1.1_com=map_search:so=a5b315b7ca1a809382c9d7ccd5d056b0";
	
	/**
	 * 获取SDK版本信息
	 */
	public static String getApiVersion(){
		return VERSION_INFO;
	}
	
	/**
	 * 获取SDK版本信息
	 */
	public static String getVersionDesc(){
		// Returns the longer descriptor constant rather than the short version number.
		return VERSION_DESC;
	}
}
