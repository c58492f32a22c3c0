/*
 * Runs one HTTP exchange per call on a new thread named "realtimebus-http", so request returns at
 * once and the callback runs on that thread, not the caller's. A 2xx body goes to onSuccess and an
 * IOException becomes NETWORK_ERROR; any other status is SERVER_ERROR from 500 up, else
 * REQUEST_ERROR.
 */
package com.baidu.mapsdkplatform.realtimebus.http;

import com.baidu.mapsdkplatform.realtimebus.http.error.HttpRequestError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends each request on a worker thread and answers the callback from there.
 */
public class RealTimeHttpClient {

    public void request(final String url, final String method, final HttpResponseCallback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            String body;
            int code;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                // Connecting may take 5 s and each read 10 s; past that the timeout is an
                // IOException, reported as NETWORK_ERROR.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                code = connection.getResponseCode();
                body = code / 100 == 2 ? read(connection.getInputStream()) : null;
            } catch (IOException e) {
                callback.onFailure(HttpRequestError.NETWORK_ERROR);
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // The callbacks run after finally has disconnected and outside the try, so an
            // exception thrown by onSuccess is not reported as a network error.
            if (body != null) {
                callback.onSuccess(body);
            } else {
                callback.onFailure(code >= 500 ? HttpRequestError.SERVER_ERROR : HttpRequestError.REQUEST_ERROR);
            }
        }, "realtimebus-http").start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
