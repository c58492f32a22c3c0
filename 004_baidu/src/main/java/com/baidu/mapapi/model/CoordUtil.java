package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.basestruct.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between degrees and spherical Mercator metres, and decodes Mercator points from text.
 */
public class CoordUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The Mercator point of a position: y as its latitude, x as its longitude.
     */
    public static GeoPoint ll2mc(LatLng latLng) {
        Point point = ll2point(latLng);
        return new GeoPoint(point.getY(), point.getX());
    }

    public static LatLng mc2ll(GeoPoint point) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(point.getLatitude() / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, Math.toDegrees(point.getLongitude() / EARTH_RADIUS));
    }

    public static Point ll2point(LatLng latLng) {
        double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new Point(x, y);
    }

    /**
     * A Mercator "x,y" as a position; null when it is not two numbers.
     */
    public static LatLng decodeLocation(String location) {
        String[] xy = location == null ? new String[0] : location.split(",");
        if (xy.length != 2) {
            return null;
        }
        try {
            return mc2ll(new GeoPoint(Double.parseDouble(xy[1].trim()), Double.parseDouble(xy[0].trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Lines joined by "|", each of Mercator points "x,y" joined by ";"; points that do not decode
     * are left out.
     */
    public static List<List<LatLng>> decodeLocationList2D(String locations) {
        List<List<LatLng>> lines = new ArrayList<>();
        if (locations == null || locations.isEmpty()) {
            return lines;
        }
        for (String line : locations.split("\\|")) {
            List<LatLng> points = new ArrayList<>();
            for (String point : line.split(";")) {
                LatLng latLng = decodeLocation(point);
                if (latLng != null) {
                    points.add(latLng);
                }
            }
            lines.add(points);
        }
        return lines;
    }
}
