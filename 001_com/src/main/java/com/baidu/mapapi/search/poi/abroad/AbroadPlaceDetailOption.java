/*
 * Carries the options for a place detail lookup: a uids string, the returned coordinate type with
 * default "bd09ll", and scope with default 1. Its setters return this so calls can be chained.
 */
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceDetailOption {

    /**
     * Stored as one String, neither split nor checked.
     */
    private String uids;
    private String retCoordtype = "bd09ll";
    private int scope = 1;

    public String getUids() {
        return uids;
    }

    public AbroadPlaceDetailOption setUids(String uids) {
        this.uids = uids;
        return this;
    }

    public String getRetCoordtype() {
        return retCoordtype;
    }

    public AbroadPlaceDetailOption setRetCoordtype(String retCoordtype) {
        this.retCoordtype = retCoordtype;
        return this;
    }

    public int getScope() {
        return scope;
    }

    public AbroadPlaceDetailOption setScope(int scope) {
        this.scope = scope;
        return this;
    }
}
