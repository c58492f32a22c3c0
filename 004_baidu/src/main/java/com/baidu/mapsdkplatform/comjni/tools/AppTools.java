/*
 * Measures the ground distance between two Mercator points. It turns both back into degrees with
 * CoordUtil.mc2ll, then applies the haversine formula on a sphere of the same 6378137 m radius.
 */
package com.baidu.mapsdkplatform.comjni.tools;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.basestruct.Point;

/**
 * Distances between Mercator points.
 */
public class AppTools {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Metres on the ground between two Mercator points (great-circle distance).
     */
    public static double getDistanceByMc(Point a, Point b) {
        LatLng p = CoordUtil.mc2ll(new GeoPoint(a.getY(), a.getX()));
        LatLng q = CoordUtil.mc2ll(new GeoPoint(b.getY(), b.getX()));
        double dLat = Math.toRadians(q.latitude - p.latitude);
        double dLng = Math.toRadians(q.longitude - p.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p.latitude))
                * Math.cos(Math.toRadians(q.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // Capping at 1 keeps asin defined when rounding pushes sqrt(h) just past 1. For example,
        // 0.008° of longitude at latitude 39.915 gives about 683 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
