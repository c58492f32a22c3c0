/*
 * Holds the SDK's fixed version strings as constants, with static getters that return them
 * unchanged.
 */
package com.baidu.mapapi;

public class VersionInfo 
{
	/**
	 * Callers reading these constant fields directly get the value copied in at compile time; only
	 * the getters reflect a rebuilt library.
	 */
	public static final String VERSION_INFO = "3.4.0";
	public static final String VERSION_DESC = "baidu_mapsdk_andr_3.4.0.9_com=map_util:so=e263b38aa30e7c536a395606a8860c59";
	
	/**
	 * 获取开发包版本号
	 * @return 返回开发包版本号
	 */
	public static String getApiVersion()
	{
	  return VERSION_INFO;
	}
	
    /**
     * 获取开发包版本详细信息
     * @return 返回开发包版本详细信息
     */
	public static String getVersionDesc()
	{
	  return VERSION_DESC;
	}
}
