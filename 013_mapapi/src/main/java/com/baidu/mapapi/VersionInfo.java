/*
 * Holds fixed SDK version constants; the description string embeds the version number, and each
 * getter returns its constant unchanged.
 */
package com.baidu.mapapi;

public class VersionInfo {
	// 版本信息
	public static final String VERSION_INFO = "3.1.1";

	// 版本描述信息
	public static final String VERSION_DESC = "baidu_mapsdk_andr_" + VERSION_INFO + "_com=map:so=c4b0046530d5adbee3ba9b02eb22a1c1";

	/**
	 * 获取版本信息
	 */
	public static String getApiVersion() {
		return VERSION_INFO;
	}

	/**
	 * 获取描述信息
	 */
	public static String getVersionDesc() {
		// The description already contains VERSION_INFO, fixed when the class initializes.
		return VERSION_DESC;
	}

}
