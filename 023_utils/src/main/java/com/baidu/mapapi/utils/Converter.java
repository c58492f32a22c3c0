/*
 * Passes integer coordinates to MapFix.fix and wraps the resulting point in a LatLng, or returns
 * null.
 */
package com.baidu.mapapi.utils;

import com.google.android.gms.maps.model.LatLng;

public class Converter {
    public static LatLng WGStoGCJ(int lat, int lon) {
        // MapFix.fix takes longitude first, so the arguments are reversed from this method's
        // order.
        Point gcjPoint = MapFix.fix(lon, lat);
        if (gcjPoint == null) {
            return null;
        }
        return new LatLng(gcjPoint.getLat(), gcjPoint.getLon());
    }

}
