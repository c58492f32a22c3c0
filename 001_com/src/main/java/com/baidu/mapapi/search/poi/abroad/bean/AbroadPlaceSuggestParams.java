/*
 * Holds a suggestion search's options, copied in by apply, with point and bounds flattened to
 * text. Through HttpManager.queryPairs, coordType goes out as coord_type and cityLimit as
 * city_limit.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;

/**
 * Query of place name suggestions.
 */
public class AbroadPlaceSuggestParams extends AbroadBaseParams {

    private String query;
    private String region;
    private String location;
    private String bounds;
    private String coordType;
    private int radius;
    private String cityLimit;

    public void apply(AbroadPlaceSuggestOption option) {
        query = option.getQuery();
        region = option.getRegion();
        location = format(option.getLocation());
        bounds = format(option.getBounds());
        coordType = option.getCoordType();
        // radius is an int, so it is always sent, 0 included.
        radius = option.getRadius();
        cityLimit = option.getCityLimit();
    }
}
