/*
 * Holds a polygon place search's options, copied in by apply. Through HttpManager.queryPairs, each
 * non-null field becomes a snake_case pair, for example pageNum as page_num.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;

/**
 * Query of a place search inside a rectangle.
 */
public class AbroadPolygonRegionParams extends AbroadBaseParams {

    private String query;
    private String bounds;
    private String coordtype;
    private String retCoordtype;
    private int scope;
    private int pageSize;
    private int pageNum;
    private String tag;
    private String type;
    private String filter;
    private String cityLimit;

    public void apply(AbroadPlacePolygonRegionOption option) {
        query = option.getQuery();
        // Corners (48.85, 2.28) and (48.87, 2.30) give "48.85,2.28,48.87,2.3"; null bounds are
        // left out of the query.
        bounds = format(option.getBounds());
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
