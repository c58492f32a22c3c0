/*
 * Sends one GET request per setCallback call and turns its JSON body into a T. HttpManager's proxy
 * supplies the full URL and the element type of the method's return type. setCallback starts a new
 * thread that fetches the body with get, parses it with Gson, and posts either the value or the
 * exception through a main-looper Handler.
 */
package com.baidu.mapapi.http.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One GET request, sent when a callback is set. The JSON body becomes a T; the outcome reaches
 * the callback on the main thread.
 */
public class AsyncResponse<T> {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailed(Throwable t);
    }

    private static final Gson GSON = new Gson();

    private final String url;

    private final Type type;

    AsyncResponse(String url, Type type) {
        this.url = url;
        this.type = type;
    }

    public void setCallback(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // A connection error, a non-2xx code or JSON that Gson cannot map all land in the
                // catch and reach onFailed.
                final T data = GSON.fromJson(get(), type);
                main.post(() -> callback.onSuccess(data));
            } catch (final Exception e) {
                main.post(() -> callback.onFailed(e));
            }
        }, "async-response").start();
    }

    private String get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Any 2xx code passes, for example 204; a 302 or a 404 gives 3 or 4 and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + connection.getURL().getPath());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
