/*
 * Holds the parameters of a line search, with each setter returning the option so calls chain, as
 * in new RealTimeBusLineOption().setCityID(...).setLatLng(...).setUid(...).
 */
package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.model.LatLng;

/**
 * 班次线路检索参数: the city, the line's uid and the user's position.
 */
public class RealTimeBusLineOption {

    private int cityID;
    private LatLng latLng;
    /**
     * The uid of the line to search, such as "line-1-east"; an unknown uid is answered with
     * RESULT_NOT_FOUND.
     */
    private String uid;

    public int getCityID() {
        return cityID;
    }

    public RealTimeBusLineOption setCityID(int cityID) {
        this.cityID = cityID;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public RealTimeBusLineOption setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public RealTimeBusLineOption setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
