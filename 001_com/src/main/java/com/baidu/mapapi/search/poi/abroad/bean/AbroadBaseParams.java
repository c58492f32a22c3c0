package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.model.LatLng;

import android.util.Pair;

/**
 * What every place search abroad request carries besides its own options: the time in seconds,
 * the licence token and the signature over all the others.
 */
public abstract class AbroadBaseParams {

    private Long timestamp;
    private String token;
    private String sign;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * "lat,lng", or null for no point.
     */
    static String format(LatLng point) {
        return point == null ? null : point.latitude + "," + point.longitude;
    }

    /**
     * "lat,lng,lat,lng" of the two corners, or null for no bounds.
     */
    static String format(Pair<LatLng, LatLng> bounds) {
        return bounds == null ? null : format(bounds.first) + "," + format(bounds.second);
    }
}
