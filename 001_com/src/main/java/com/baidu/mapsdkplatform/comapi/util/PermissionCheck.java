package com.baidu.mapsdkplatform.comapi.util;

import com.baidu.mapapi.http.HttpClient;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Asks the licence server, at the host named by the mapsdk.host system property, whether this
 * device may use the web services. A grant stores the server's token in HttpClient.
 */
public class PermissionCheck {

    public static final int ERROR_NO_HOST = -10;

    public static final int ERROR_UNREACHABLE = -11;

    private static final String PATH = "/license/v1/check";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "permission-check");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns 0 when the licence is granted, the server's status when it refuses, and a negative
     * code when no host is set or the server cannot be reached within a few seconds. The request
     * runs on a worker thread, since callers may be on the main thread.
     */
    public static int permissionCheck() {
        final String host = System.getProperty("mapsdk.host");
        if (host == null || host.isEmpty()) {
            return ERROR_NO_HOST;
        }
        Future<Integer> answer = WORKER.submit(() -> ask(host));
        try {
            return answer.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            answer.cancel(true);
            return ERROR_UNREACHABLE;
        }
    }

    private static int ask(String host) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : HttpClient.getPhoneInfoRaw().entrySet()) {
            query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(host + PATH + query).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try {
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return code;
            }
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int status = reply.optInt("status", code);
            String token = reply.optString("token", "");
            if (status == 0 && !token.isEmpty()) {
                HttpClient.setAuthToken(token);
                return 0;
            }
            return status == 0 ? code : status;
        } finally {
            connection.disconnect();
        }
    }
}
