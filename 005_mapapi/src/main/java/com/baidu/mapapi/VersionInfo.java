/*
 * Supplies the SDK's fixed version number and version description as static constants, with static
 * getters that return them unchanged; instances hold no state.
 */
package com.baidu.mapapi;

public class VersionInfo {

    /**
     * api版本号
     */
    public static final String VERSION_INFO = "3.2.0";
    /**
     * api版本描述信息
     */
    public static final String VERSION_DESC = "baidu_mapsdk_andr_3.2.0.11_com=map_search_util:so=124ae06632994bad2b4b89f788340633";

    /**
     * 构造函数
     */
    public VersionInfo() {

    }

    /**
     * 获得api版本号
     * 
     * @return  api版本号
     */
    public static String getApiVersion() {
        // Returns the same constant value as reading VERSION_INFO directly.
        return VERSION_INFO;
    }

    /**
     * 获得api版本描述信息
     * 
     * @return  api版本描述信息
     */
    public static String getVersionDesc() {
        // Returns the same constant value as reading VERSION_DESC directly.
        return VERSION_DESC;
    }
}
