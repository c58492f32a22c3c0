/*
 * Holds a subscriber's location. Each setLocation call also stamps lastLocationTime with the
 * current wall-clock milliseconds, which nothing here reads back.
 */
package com.baidu.mapapi.realtimebus;

import com.baidu.mapapi.model.LatLng;

/**
 * 订阅者信息类
 */
public class Subscriber {

    private LatLng location;
    private long lastLocationTime;

    /**
     *  设置订阅者地理位置信息
     * @param location  地理位置
     */
    public void setLocation(LatLng location) {
        this.location = location;
        this.lastLocationTime = System.currentTimeMillis();
    }

    /**
     * 获取订阅者地理位置信息
     * @return  LatLng  地理位置
     */
    public LatLng getLocation() {
        return location;
    }
}
