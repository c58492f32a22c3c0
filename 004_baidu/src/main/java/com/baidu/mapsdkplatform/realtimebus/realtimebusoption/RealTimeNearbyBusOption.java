/*
 * Holds the parameters of a nearby search; the setters return the option so calls chain.
 */
package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.model.LatLng;

/**
 * 周边公交检索参数: the city and the position to search around.
 */
public class RealTimeNearbyBusOption {

    /**
     * A city id left at 0 makes realTimeNearbyBusSearch throw IllegalArgumentException straight to
     * the caller.
     */
    private int cityID;
    private LatLng latLng;

    public int getCityID() {
        return cityID;
    }

    public RealTimeNearbyBusOption setCityID(int cityID) {
        this.cityID = cityID;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public RealTimeNearbyBusOption setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }
}
