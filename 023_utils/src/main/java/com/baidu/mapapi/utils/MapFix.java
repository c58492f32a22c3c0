package com.baidu.mapapi.utils;

/**
 * Moves WGS-84 points to GCJ-02, the datum that maps of mainland China use, by the published
 * offset formula. Points outside China come back unchanged.
 */
public class MapFix {

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * @param lon longitude in degrees x 1,000,000
     * @param lat latitude in degrees x 1,000,000
     * @return the GCJ-02 point in degrees, or null when lat or lon is out of range
     */
    public static Point fix(int lon, int lat) {
        double lonDeg = lon / 1e6;
        double latDeg = lat / 1e6;
        if (latDeg < -90 || latDeg > 90 || lonDeg < -180 || lonDeg > 180) {
            return null;
        }
        if (lonDeg < 72.004 || lonDeg > 137.8347 || latDeg < 0.8293 || latDeg > 55.8271) {
            return new Point(latDeg, lonDeg);
        }
        double dLat = offsetLat(lonDeg - 105.0, latDeg - 35.0);
        double dLon = offsetLon(lonDeg - 105.0, latDeg - 35.0);
        double radLat = latDeg / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Point(latDeg + dLat, lonDeg + dLon);
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
