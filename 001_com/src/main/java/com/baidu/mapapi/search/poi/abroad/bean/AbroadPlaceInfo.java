/*
 * One place as parsed by Gson in AsyncResponse, which fills the private fields from JSON keys of
 * the same names, with location read as an object holding latitude and longitude.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * One place of a search answer.
 */
public class AbroadPlaceInfo {

    private String uid;
    private String name;
    private String address;
    private LatLng location;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return name + " (" + uid + "), " + address + ", " + location;
    }
}
