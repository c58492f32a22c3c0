package local.mapsdk.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the place search abroad service, over the
 * places of places.json.
 */
class Places {

    static class Place {
        String uid;
        String name;
        String tag;
        String region;
        String address;
        double lat;
        double lng;
    }

    private final Place[] places;

    Places(Place[] places) {
        this.places = places;
    }

    /**
     * Places whose name or tag holds the query, narrowed by region, by radius around location
     * (nearest first) or by bounds, then paged by page_num and page_size.
     */
    Object search(Map<String, String> query) {
        String text = lower(query.get("query"));
        String region = query.get("region");
        double[] center = numbers(query.get("location"));
        double[] bounds = numbers(query.get("bounds"));
        double radius = Double.parseDouble(query.getOrDefault("radius", "1000"));
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            boolean matches = lower(place.name).contains(text) || lower(place.tag).contains(text);
            boolean inRegion = region == null || region.equalsIgnoreCase(place.region);
            boolean inRadius = center == null || Geo.distance(center[0], center[1], place.lat, place.lng) <= radius;
            boolean inBounds = bounds == null
                    || (between(place.lat, bounds[0], bounds[2]) && between(place.lng, bounds[1], bounds[3]));
            if (matches && inRegion && inRadius && inBounds) {
                found.add(place);
            }
        }
        if (center != null) {
            found.sort(Comparator.comparingDouble(p -> Geo.distance(center[0], center[1], p.lat, p.lng)));
        }
        int size = Integer.parseInt(query.getOrDefault("page_size", "10"));
        int from = Math.min(found.size(), Integer.parseInt(query.getOrDefault("page_num", "0")) * size);
        return answer(found.subList(from, Math.min(found.size(), from + size)), found.size());
    }

    /**
     * The places of the comma-separated uids, in the order asked.
     */
    Object detail(Map<String, String> query) {
        List<Place> found = new ArrayList<>();
        for (String uid : query.getOrDefault("uids", "").split(",")) {
            for (Place place : places) {
                if (place.uid.equals(uid.trim())) {
                    found.add(place);
                }
            }
        }
        return answer(found, found.size());
    }

    /**
     * Places whose name holds the query, in the region when one is given.
     */
    Object suggestion(Map<String, String> query) {
        String text = lower(query.get("query"));
        String region = query.get("region");
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (lower(place.name).contains(text) && (region == null || region.equalsIgnoreCase(place.region))) {
                found.add(place);
            }
        }
        return answer(found, found.size());
    }

    private static Object answer(List<Place> found, int total) {
        List<Object> results = new ArrayList<>();
        for (Place place : found) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("latitude", place.lat);
            location.put("longitude", place.lng);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("uid", place.uid);
            result.put("name", place.name);
            result.put("address", place.address);
            result.put("location", location);
            results.add(result);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("message", "ok");
        reply.put("total", total);
        reply.put("results", results);
        return reply;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    private static boolean between(double value, double a, double b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }

    /**
     * The numbers of a "lat,lng[,lat,lng]" text, or null for none.
     */
    private static double[] numbers(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i].trim());
        }
        return values;
    }
}
