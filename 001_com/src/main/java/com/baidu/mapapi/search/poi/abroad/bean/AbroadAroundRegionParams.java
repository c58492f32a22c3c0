/*
 * Holds an around place search's options, copied in by apply, with the point flattened to text.
 * Through HttpManager.queryPairs, each non-null field becomes a snake_case pair: radiusLimit goes
 * out as radius_limit, while coordtype stays coordtype.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;

/**
 * Query of a place search within a radius of a point.
 */
public class AbroadAroundRegionParams extends AbroadBaseParams {

    private String location;
    private String query;
    private int radius;
    private String radiusLimit;
    private String coordtype;
    private String retCoordtype;
    private int scope;
    private int pageSize;
    private int pageNum;
    private String tag;
    private String type;
    private String filter;
    private String cityLimit;

    public void apply(AbroadPlaceAroundRegionOption option) {
        // A point (35.5, 139.5) becomes "35.5,139.5"; with no point, location stays null and is
        // left out of the query.
        location = format(option.getLocation());
        query = option.getQuery();
        radius = option.getRadius();
        radiusLimit = option.getRadiusLimit();
        coordtype = option.getCoordtype();
        retCoordtype = option.getRetCoordtype();
        scope = option.getScope();
        pageSize = option.getPageSize();
        pageNum = option.getPageNum();
        tag = option.getTag();
        type = option.getType();
        filter = option.getFilter();
        cityLimit = option.getCityLimit();
    }
}
