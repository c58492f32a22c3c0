package com.baidu.platform.util;

import com.baidu.mapapi.http.wrapper.HttpManager;

/**
 * Hands out an HttpManager for each web service type.
 */
public class HttpManagerProvider {

    /**
     * The place search abroad service.
     */
    public static final int TYPE_ABROAD_PLACE = 1;

    private static final HttpManagerProvider INSTANCE = new HttpManagerProvider();

    public static HttpManagerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * An HttpManager on the host named by the mapsdk.host system property; null when no host is
     * set or the type is not a known service.
     */
    public HttpManager getHttpManager(int type) {
        String host = System.getProperty("mapsdk.host");
        if (type != TYPE_ABROAD_PLACE || host == null || host.isEmpty()) {
            return null;
        }
        return new HttpManager(host);
    }
}
