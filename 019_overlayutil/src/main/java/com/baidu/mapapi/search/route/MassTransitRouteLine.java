package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

/**
 * A route by public transport, with its expected arrival time and its total fare in yuan.
 */
public class MassTransitRouteLine extends RouteLine<Object> {

    private String arriveTime;
    private double price;

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
