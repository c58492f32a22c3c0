/*
 * Collects the inputs for a place suggestion request: a query, a region, a centre LatLng with a
 * radius, and a pair of bound points. All are set through setters that return this. Each field is
 * independent, and nothing checks that region, location or bounds is given.
 */
package com.baidu.mapapi.search.poi.abroad;

import android.util.Pair;

import com.baidu.mapapi.model.LatLng;

public class AbroadPlaceSuggestOption {

    private String query;
    private String region;
    private LatLng location;
    private Pair<LatLng, LatLng> bounds;
    /**
     * coordType is the String "3" here, while AbroadPlaceAdministrativeRegionOption stores the
     * same default as the int 3, so values cannot be copied between the two without conversion.
     */
    private String coordType = "3";
    /**
     * radius defaults to 1000 and cityLimit to "false", as in the around-region option.
     */
    private int radius = 1000;
    private String cityLimit = "false";

    public String getQuery() {
        return query;
    }

    public AbroadPlaceSuggestOption setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public AbroadPlaceSuggestOption setRegion(String region) {
        this.region = region;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public AbroadPlaceSuggestOption setLocation(LatLng location) {
        this.location = location;
        return this;
    }

    public Pair<LatLng, LatLng> getBounds() {
        return bounds;
    }

    public AbroadPlaceSuggestOption setBounds(Pair<LatLng, LatLng> bounds) {
        this.bounds = bounds;
        return this;
    }

    public String getCoordType() {
        return coordType;
    }

    public AbroadPlaceSuggestOption setCoordType(String coordType) {
        this.coordType = coordType;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public AbroadPlaceSuggestOption setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public AbroadPlaceSuggestOption setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
