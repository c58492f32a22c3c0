/*
 * Holds a region place search's options as private fields that apply copies in. Through
 * HttpManager.queryPairs, each non-null field becomes a pair keyed in snake_case, for example
 * retCoordtype as ret_coordtype, next to the inherited timestamp, token and sign.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;

/**
 * Query of a place search in a named region.
 */
public class AbroadAdministrativeRegionParams extends AbroadBaseParams {

    private String query;
    private String region;
    private String type;
    private String tag;
    /**
     * int fields are never null, so scope, page_size, page_num and coord_type are always sent, 0
     * included.
     */
    private int scope;
    private int pageSize;
    private int pageNum;
    private String cityLimit;
    private int coordType;
    private String retCoordtype;
    private String filter;
    private String illegal;
    private String homonym;

    public void apply(AbroadPlaceAdministrativeRegionOption option) {
        query = option.getQuery();
        region = option.getRegion();
        type = option.getType();
        tag = option.getTag();
        scope = option.getScope();
        pageSize = option.getPageSize();
        pageNum = option.getPageNum();
        cityLimit = option.getCityLimit();
        coordType = option.getCoordType();
        retCoordtype = option.getRetCoordtype();
        filter = option.getFilter();
        illegal = option.getIllegal();
        homonym = option.getHomonym();
    }
}
