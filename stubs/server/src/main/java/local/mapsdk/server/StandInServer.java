package local.mapsdk.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.LongSupplier;

/**
 * Stand-in for the outside servers that the SDK talks to, which cannot be had here: the place
 * search abroad service, the real-time bus service and the licence server. One HTTP server on
 * 127.0.0.1 answers all three, each answer computed from the request and the data files beside
 * this class (places.json, transit.json). The licence server always refuses; the place and bus
 * services refuse a request that carries no token or a wrong signature.
 *
 * Start: java local.mapsdk.server.StandInServer PORT
 */
public class StandInServer {

    static final Gson GSON = new Gson();

    private final HttpServer server;

    /**
     * @param clockMillis the time that the bus vehicles are placed by
     */
    public StandInServer(int port, LongSupplier clockMillis) throws IOException {
        Places places = new Places(read("places.json", Places.Place[].class));
        Transit transit = new Transit(read("transit.json", Transit.Data.class), clockMillis);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/license/v1/check", q -> licence(q));
        route("/place_abroad/v1/search", q -> placeReply(q, places::search));
        route("/place_abroad/v1/detail", q -> placeReply(q, places::detail));
        route("/place_abroad/v1/suggestion", q -> placeReply(q, places::suggestion));
        busRoute("/rtbus/v1/nearby", transit::nearby);
        busRoute("/rtbus/v1/line", transit::line);
        busRoute("/rtbus/v1/station", transit::station);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new StandInServer(port, System::currentTimeMillis).start();
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private static <T> T read(String resource, Class<T> type) throws IOException {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        }
    }

    /**
     * The query's pairs, decoded; the raw query is kept under the empty key for signature checks.
     */
    private void route(String path, Function<Map<String, String>, Object> handler) {
        server.createContext(path, exchange -> {
            String raw = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = new LinkedHashMap<>();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            query.put("", raw == null ? "" : raw);
            reply(exchange, handler.apply(query));
        });
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        return reply;
    }

    /**
     * The licence server never grants a token here.
     */
    private static Object licence(Map<String, String> query) {
        return status(601, "licence refused: no key is registered for " + query.get("model"));
    }

    /**
     * Place requests are signed over all their pairs but sign, sorted by key, values URL-encoded.
     */
    private static Object placeReply(Map<String, String> query, Function<Map<String, String>, Object> answer) {
        String token = query.get("token");
        if (token == null || token.isEmpty()) {
            return status(101, "token missing");
        }
        Map<String, String> signed = new TreeMap<>(query);
        signed.remove("");
        String sign = signed.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : signed.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(pair.getKey()).append('=')
                    .append(URLEncoder.encode(pair.getValue(), StandardCharsets.UTF_8));
        }
        if (!md5(text.toString()).equals(sign)) {
            return status(102, "sign mismatch");
        }
        return answer.apply(query);
    }

    /**
     * Bus requests are signed over the raw query text before "&sign="; a missing token is status
     * 105 and a wrong signature 106.
     */
    private void busRoute(String path, Function<Map<String, String>, Object> answer) {
        route(path, query -> {
            String token = query.get("token");
            if (token == null || token.isEmpty()) {
                return status(105, "token missing");
            }
            String raw = query.get("");
            int at = raw.lastIndexOf("&sign=");
            if (at < 0 || !md5(raw.substring(0, at)).equals(raw.substring(at + 6))) {
                return status(106, "sign mismatch");
            }
            return answer.apply(query);
        });
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
