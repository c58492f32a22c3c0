/*
 * Holds a detail search's options, copied in by apply. Through HttpManager.queryPairs, uids goes
 * out as uids, retCoordtype as ret_coordtype, and scope, an int, always.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;

/**
 * Query of the details of places by uid.
 */
public class AbroadPlaceDetailParams extends AbroadBaseParams {

    private String uids;
    private String retCoordtype;
    private int scope;

    public void apply(AbroadPlaceDetailOption option) {
        uids = option.getUids();
        retCoordtype = option.getRetCoordtype();
        scope = option.getScope();
    }
}
