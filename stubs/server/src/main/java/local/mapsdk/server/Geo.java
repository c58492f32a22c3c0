package local.mapsdk.server;

/**
 * Part of the stand-in server (see StandInServer): ground distances and spherical Mercator
 * metres, as the SDK's clients use them.
 */
final class Geo {

    static final double EARTH_RADIUS = 6378137.0;

    private Geo() {
    }

    /**
     * Metres on the ground between two points in degrees.
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * {x, y} Mercator metres of a point in degrees.
     */
    static double[] toMercator(double lat, double lng) {
        return new double[]{EARTH_RADIUS * Math.toRadians(lng),
                EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))};
    }

    /**
     * {lat, lng} in degrees of a point in Mercator metres.
     */
    static double[] fromMercator(double x, double y) {
        return new double[]{Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2),
                Math.toDegrees(x / EARTH_RADIUS)};
    }
}
