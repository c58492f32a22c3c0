package com.baidu.mapapi.cloud;

/** 百度云服务SDK version */
public class VersionInfo {
  /** 百度云服务SDK version */
  public static final String VERSION_INFO = "3_7_0";

  /** 百度云服务详细版本描述 */
  public static final String VERSION_DESC = "baidumapapi_cloud";

  /** 百度云服务SDK Kit name */
  public static final String KIT_NAME = "BaiduMapSDK_cloud_v3_7_0";

  /**
   * 获取SDK的版本信息
   */
  public static String getApiVersion() {
    // A constant read directly is fixed into callers when they compile; this method returns the
    // current value.
    return VERSION_INFO;
  }

  /**
   * 获取SDK的详细版本描述
   */
  public static String getVersionDesc() {
    return VERSION_DESC;
  }

  /**
   * 获取SDK的Kit Name
   */
  public static String getKitName() {
    // The kit name ends with the VERSION_INFO value, so the two change together.
    return KIT_NAME;
  }
}
