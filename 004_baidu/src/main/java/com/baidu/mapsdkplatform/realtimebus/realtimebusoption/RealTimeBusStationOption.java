/*
 * Holds the parameters of a station search, with each setter returning the option so calls chain
 * in one expression.
 */
package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 实时站点检索参数: the city, the stations' uids and the user's position.
 */
public class RealTimeBusStationOption {

    private int cityID;
    private LatLng latLng;
    /**
     * Keeps the caller's list itself rather than a copy, so changing that list afterwards changes
     * what this option holds when it is read for a search.
     */
    private List<String> stationUid;

    public int getCityID() {
        return cityID;
    }

    public RealTimeBusStationOption setCityID(int cityID) {
        this.cityID = cityID;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public RealTimeBusStationOption setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public List<String> getStationUid() {
        return stationUid;
    }

    public RealTimeBusStationOption setStationUid(List<String> stationUid) {
        this.stationUid = stationUid;
        return this;
    }
}
