package com.baidu.platform.comapi.basestruct;

/**
 * A point given as latitude (or Mercator y) and longitude (or Mercator x).
 */
public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitudeY, double longitudeX) {
        this.latitude = latitudeY;
        this.longitude = longitudeX;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
