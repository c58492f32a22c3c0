package com.baidu.mapsdkplatform.realtimebus.http;

/**
 * The real-time bus endpoints, on the host named by the mapsdk.host system property.
 */
public class RealTimeBusUrls {

    private static String host() {
        return System.getProperty("mapsdk.host", "");
    }

    public static String getNearbyUrl() {
        return host() + "/rtbus/v1/nearby";
    }

    public static String getLineUrl() {
        return host() + "/rtbus/v1/line";
    }

    public static String getStationUrl() {
        return host() + "/rtbus/v1/station";
    }
}
