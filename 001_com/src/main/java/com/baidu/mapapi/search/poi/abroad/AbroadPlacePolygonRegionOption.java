/*
 * Collects the parameters for a place search inside an area given by two LatLng points, used by
 * IAbroadPlaceSearch.searchAbroadPolygonRegionPlace. Setters store each value as given and return
 * this for chaining. query and bounds stay null until set. The defaults for paging, scope, city
 * limit and both coordinate types match those of the around-region option.
 */
package com.baidu.mapapi.search.poi.abroad;

import android.util.Pair;

import com.baidu.mapapi.model.LatLng;

public class AbroadPlacePolygonRegionOption {

    private String query;
    /**
     * The two corner points are held as one android.util.Pair; nothing checks their order, that
     * both are non-null, or that they differ.
     */
    private Pair<LatLng, LatLng> bounds;
    /**
     * Both coordinate-type strings default to "bd09ll" and are set separately, so changing one
     * does not change the other.
     */
    private String coordtype = "bd09ll";
    private String retCoordtype = "bd09ll";
    private int scope = 1;
    private int pageSize = 10;
    private int pageNum = 0;
    private String tag;
    private String type;
    private String filter;
    private String cityLimit = "false";

    public String getQuery() {
        return query;
    }

    public AbroadPlacePolygonRegionOption setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getRetCoordtype() {
        return retCoordtype;
    }

    public AbroadPlacePolygonRegionOption setRetCoordtype(String retCoordtype) {
        this.retCoordtype = retCoordtype;
        return this;
    }

    /**
     * Returns the stored Pair itself; Pair's first and second are final, so callers cannot swap
     * the corners through it.
     */
    public Pair<LatLng, LatLng> getBounds() {
        return bounds;
    }

    public AbroadPlacePolygonRegionOption setBounds(Pair<LatLng, LatLng> bounds) {
        this.bounds = bounds;
        return this;
    }

    public String getCoordtype() {
        return coordtype;
    }

    public AbroadPlacePolygonRegionOption setCoordtype(String coordtype) {
        this.coordtype = coordtype;
        return this;
    }

    public int getScope() {
        return scope;
    }

    public AbroadPlacePolygonRegionOption setScope(int scope) {
        this.scope = scope;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AbroadPlacePolygonRegionOption setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageNum() {
        return pageNum;
    }

    public AbroadPlacePolygonRegionOption setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AbroadPlacePolygonRegionOption setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getType() {
        return type;
    }

    public AbroadPlacePolygonRegionOption setType(String type) {
        this.type = type;
        return this;
    }

    public String getFilter() {
        return filter;
    }

    public AbroadPlacePolygonRegionOption setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public AbroadPlacePolygonRegionOption setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
