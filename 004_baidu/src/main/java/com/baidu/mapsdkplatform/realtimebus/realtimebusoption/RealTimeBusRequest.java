package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.realtimebus.Subscriber;

/**
 * A reminder subscription: who subscribes, in which city, on which line, for which station.
 */
public class RealTimeBusRequest {

    private Subscriber subscriber;
    private String lineUid;
    private int cityId;
    /**
     * The register calls pass the station index as their radius argument; -1 until set.
     */
    private int stationIndex = -1;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public Subscriber getCurrentPosition() {
        return subscriber;
    }

    public void setLineUid(String lineUid) {
        this.lineUid = lineUid;
    }

    public String getUid() {
        return lineUid;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setRadius(int radius) {
        this.stationIndex = radius;
    }

    public int getStationIndex() {
        return stationIndex;
    }
}
