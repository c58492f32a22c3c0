/*
 * Collects the parameters for a place search around one LatLng point, passed to
 * IAbroadPlaceSearch.searchAbroadAroundRegionPlace. Each setter stores its argument as given and
 * returns this, so a request is built by chaining calls such as setLocation followed by setQuery.
 * Nothing checks that location or query was set, and both stay null until a setter assigns them.
 */
package com.baidu.mapapi.search.poi.abroad;

import com.baidu.mapapi.model.LatLng;

public class AbroadPlaceAroundRegionOption {

    private LatLng location;
    private String query;
    /**
     * radius defaults to 1000 and radiusLimit to the string "false"; setRadius does not reject
     * zero or a negative radius.
     */
    private int radius = 1000;
    private String radiusLimit = "false";
    /**
     * Input and returned coordinate types both start as "bd09ll", so changing only one leaves the
     * other at this default.
     */
    private String coordtype = "bd09ll";
    private String retCoordtype = "bd09ll";
    /**
     * scope 1, pageSize 10 and pageNum 0 match the defaults of the administrative-region and
     * polygon options.
     */
    private int scope = 1;
    private int pageSize = 10;
    private int pageNum = 0;
    private String tag;
    private String type;
    private String filter;
    /**
     * Held as a String, like radiusLimit, so its value is stored without any parsing.
     */
    private String cityLimit = "false";

    public LatLng getLocation() {
        return location;
    }

    public AbroadPlaceAroundRegionOption setLocation(LatLng location) {
        this.location = location;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public AbroadPlaceAroundRegionOption setQuery(String query) {
        this.query = query;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public AbroadPlaceAroundRegionOption setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public String getRadiusLimit() {
        return radiusLimit;
    }

    public AbroadPlaceAroundRegionOption setRadiusLimit(String radiusLimit) {
        this.radiusLimit = radiusLimit;
        return this;
    }

    public String getCoordtype() {
        return coordtype;
    }

    public AbroadPlaceAroundRegionOption setCoordtype(String coordtype) {
        this.coordtype = coordtype;
        return this;
    }

    public String getRetCoordtype() {
        return retCoordtype;
    }

    public AbroadPlaceAroundRegionOption setRetCoordtype(String retCoordtype) {
        this.retCoordtype = retCoordtype;
        return this;
    }

    public int getScope() {
        return scope;
    }

    public AbroadPlaceAroundRegionOption setScope(int scope) {
        this.scope = scope;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AbroadPlaceAroundRegionOption setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageNum() {
        return pageNum;
    }

    public AbroadPlaceAroundRegionOption setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AbroadPlaceAroundRegionOption setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getType() {
        return type;
    }

    public AbroadPlaceAroundRegionOption setType(String type) {
        this.type = type;
        return this;
    }

    public String getFilter() {
        return filter;
    }

    public AbroadPlaceAroundRegionOption setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public AbroadPlaceAroundRegionOption setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
