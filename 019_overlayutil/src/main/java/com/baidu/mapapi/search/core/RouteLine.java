package com.baidu.mapapi.search.core;

/**
 * A route from start to end; T is the kind of its steps. Duration in seconds, distance in metres.
 */
public class RouteLine<T> {

    private int duration;
    private int distance;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
