package local.mapsdk.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * Part of the stand-in server (see StandInServer): the real-time bus service, over the lines of
 * transit.json. Each line runs a vehicle from its
 * first station every headway seconds (since the epoch, shifted by the line's offset), at a steady
 * speed along its stations; where the vehicles are follows from the clock alone.
 */
class Transit {

    static class Data {
        int city_id;
        int update_interval;
        int radius;
        List<Station> stations;
        List<Line> lines;
    }

    static class Station {
        String uid;
        String name;
        double lat;
        double lng;
    }

    static class Line {
        String uid;
        String name;
        String direction;
        String pair;
        String start_time;
        String end_time;
        int headway;
        double speed;
        int offset;
        int ticket_price;
        int max_price;
        List<String> stations;
        transient List<Station> stops;
        transient double[] at;
    }

    /**
     * A vehicle on its way to a station.
     */
    private static class Approach {
        long id;
        double remainDis;
        int remainTime;
        int remainStops;
        double[] where;
    }

    private final Data data;
    private final LongSupplier clock;
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final Map<String, Line> lines = new LinkedHashMap<>();

    Transit(Data data, LongSupplier clock) {
        this.data = data;
        this.clock = clock;
        for (Station station : data.stations) {
            stations.put(station.uid, station);
        }
        for (Line line : data.lines) {
            line.stops = new ArrayList<>();
            line.at = new double[line.stations.size()];
            for (int i = 0; i < line.stations.size(); i++) {
                Station station = stations.get(line.stations.get(i));
                line.stops.add(station);
                if (i > 0) {
                    Station last = line.stops.get(i - 1);
                    line.at[i] = line.at[i - 1] + Geo.distance(last.lat, last.lng, station.lat, station.lng);
                }
            }
            lines.put(line.uid, line);
        }
    }

    /**
     * The stations within the service radius of pos, nearest first, with every line through them.
     */
    Object nearby(Map<String, String> query) {
        List<Map<String, Double>> pos = StandInServer.GSON.fromJson(query.get("pos"),
                new TypeToken<List<Map<String, Double>>>() { }.getType());
        double[] here = Geo.fromMercator(pos.get(0).get("x"), pos.get(0).get("y"));
        List<Station> near = new ArrayList<>();
        for (Station station : stations.values()) {
            if (city(query) && Geo.distance(here[0], here[1], station.lat, station.lng) <= data.radius) {
                near.add(station);
            }
        }
        near.sort(Comparator.comparingDouble(s -> Geo.distance(here[0], here[1], s.lat, s.lng)));
        List<Object> found = new ArrayList<>();
        for (Station station : near) {
            double[] xy = Geo.toMercator(station.lat, station.lng);
            Map<String, Object> entry = map("name", station.name, "uid", station.uid, "station_label", station.name,
                    "dis", (int) Math.round(Geo.distance(here[0], here[1], station.lat, station.lng)),
                    "x", xy[0], "y", xy[1]);
            entry.put("lines", linesThrough(station));
            found.add(entry);
        }
        Map<String, Object> content = map("city_id", data.city_id,
                "recommend_update_interval", data.update_interval, "stations", found);
        return map("status", 0, "rtbl", map("content", content));
    }

    /**
     * One line by uid: its stations in order with the vehicles coming to each, its shape and its
     * pair line; nearest_station_idx is the station nearest to pos.
     */
    Object line(Map<String, String> query) {
        Line line = lines.get(query.get("uid"));
        if (line == null || !city(query)) {
            return notFound("no line " + query.get("uid"));
        }
        String[] xy = query.getOrDefault("pos", "0,0").split(",");
        double[] here = Geo.fromMercator(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
        int nearest = 0;
        StringBuilder geo = new StringBuilder();
        List<Object> stops = new ArrayList<>();
        for (int i = 0; i < line.stops.size(); i++) {
            Station station = line.stops.get(i);
            if (Geo.distance(here[0], here[1], station.lat, station.lng)
                    < Geo.distance(here[0], here[1], line.stops.get(nearest).lat, line.stops.get(nearest).lng)) {
                nearest = i;
            }
            String point = mercator(station.lat, station.lng);
            geo.append(i == 0 ? "" : ";").append(point);
            List<Object> vehicles = new ArrayList<>();
            for (Approach approach : approaching(line, i)) {
                double[] at = Geo.toMercator(approach.where[0], approach.where[1]);
                vehicles.add(map("vehicle_id", approach.id, "remain_time", approach.remainTime,
                        "remain_stop", approach.remainStops, "remain_distance", (int) Math.round(approach.remainDis),
                        "remain_tip", approach.remainStops + " stops, " + approach.remainTime + " s",
                        "vehicle_x", at[0], "vehicle_y", at[1]));
            }
            Map<String, Object> stop = map("name", station.name, "uid", station.uid, "geo", point,
                    "rtbus_status", vehicles.isEmpty() ? 0 : 1);
            stop.put("tri_rt_info", map("vehicle_info", vehicles));
            stops.add(stop);
        }
        Line pair = lines.get(line.pair);
        Map<String, Object> content = map("uid", line.uid, "name", line.name, "line_direction", line.direction,
                "startTime", line.start_time, "endTime", line.end_time, "headway", line.headway + " s",
                "ticketPrice", line.ticket_price, "maxPrice", line.max_price,
                "rtbus_update_interval", data.update_interval, "nearest_station_idx", String.valueOf(nearest));
        content.put("geo", geo.toString());
        content.put("stations", stops);
        if (pair != null) {
            content.put("pair_line", map("uid", pair.uid, "name", pair.name, "direction", pair.direction,
                    "startTime", pair.start_time, "endTime", pair.end_time));
        }
        List<Object> list = new ArrayList<>();
        list.add(content);
        return map("status", 0, "result", map("error", 0), "bsl", map("content", list));
    }

    /**
     * The stations of the comma-separated uids, each with every line through it.
     */
    Object station(Map<String, String> query) {
        List<Object> found = new ArrayList<>();
        for (String uid : query.getOrDefault("uids", "").split(",")) {
            Station station = stations.get(uid);
            if (station == null || !city(query)) {
                return notFound("no station " + uid);
            }
            List<Object> through = linesThrough(station);
            Map<String, Object> entry = map("rtbus_line_num", through.size(),
                    "rtbus_update_interval", data.update_interval, "is_fpstation", 0);
            entry.put("lines", through);
            found.add(entry);
        }
        return map("status", 0, "result", map("error", 0), "bsd", map("content", found));
    }

    private boolean city(Map<String, String> query) {
        return String.valueOf(data.city_id).equals(query.get("c"));
    }

    private static Object notFound(String message) {
        return map("status", 0, "message", message, "result", map("error", 1));
    }

    /**
     * The lines through a station, grouped by name, one direction each, with the vehicles coming.
     */
    private List<Object> linesThrough(Station station) {
        Map<String, List<Object>> byName = new LinkedHashMap<>();
        for (Line line : lines.values()) {
            int index = line.stations.indexOf(station.uid);
            if (index < 0) {
                continue;
            }
            List<Object> vehicles = new ArrayList<>();
            for (Approach approach : approaching(line, index)) {
                vehicles.add(map("vehicle_id", approach.id, "remain_time", approach.remainTime,
                        "remain_dis", (int) Math.round(approach.remainDis), "remain_stops", approach.remainStops,
                        "arrive_status", approach.remainDis < 50 ? 1 : 0));
            }
            Map<String, Object> direction = map("name", line.direction, "line_uid", line.uid,
                    "station_uid", station.uid, "start_time", line.start_time, "end_time", line.end_time,
                    "headway", line.headway + " s", "rtbus_status", vehicles.isEmpty() ? 0 : 1,
                    "remain_stops", vehicles.isEmpty() ? -1 : ((Map<?, ?>) vehicles.get(0)).get("remain_stops"),
                    "next_arr_range", vehicles.isEmpty() ? "" : ((Map<?, ?>) vehicles.get(0)).get("remain_time") + " s");
            direction.put("rtbus_infos", vehicles);
            byName.computeIfAbsent(line.name, name -> new ArrayList<>()).add(direction);
        }
        List<Object> result = new ArrayList<>();
        byName.forEach((name, directions) -> result.add(map("name", name, "direction", directions)));
        return result;
    }

    /**
     * The (at most three) nearest vehicles that have yet to reach station index of the line.
     */
    private List<Approach> approaching(Line line, int index) {
        List<Approach> result = new ArrayList<>();
        double seconds = clock.getAsLong() / 1000.0 - line.offset;
        for (long k = (long) Math.floor(seconds / line.headway); ; k--) {
            double s = (seconds - k * line.headway) * line.speed;
            if (s >= line.at[index]) {
                break;
            }
            Approach approach = new Approach();
            approach.id = k * 10 + data.lines.indexOf(line);
            approach.remainDis = line.at[index] - s;
            approach.remainTime = (int) Math.ceil(approach.remainDis / line.speed);
            int segment = 0;
            while (line.at[segment + 1] <= s) {
                segment++;
            }
            approach.remainStops = index - segment;
            double part = (s - line.at[segment]) / (line.at[segment + 1] - line.at[segment]);
            Station from = line.stops.get(segment);
            Station to = line.stops.get(segment + 1);
            approach.where = new double[]{from.lat + (to.lat - from.lat) * part, from.lng + (to.lng - from.lng) * part};
            result.add(0, approach);
        }
        return result.subList(0, Math.min(3, result.size()));
    }

    private static String mercator(double lat, double lng) {
        double[] xy = Geo.toMercator(lat, lng);
        return xy[0] + "," + xy[1];
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
