/*
 * Collects the parameters for a place search limited by a region name, passed to
 * IAbroadPlaceSearch.searchAbroadAdministrativeRegionPlace. Each setter stores one value and
 * returns the same object, so calls can be chained. Fields left unset stay null, while scope,
 * paging, city limit and coordinate type carry defaults. No setter validates its argument.
 */
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceAdministrativeRegionOption {

    private String query;
    private String region;
    private String type;
    private String tag;
    /**
     * Paging starts with pageNum 0 and pageSize 10; setPageNum and setPageSize accept any int,
     * including zero or negatives.
     */
    private int scope = 1;
    private int pageSize = 10;
    private int pageNum = 0;
    /**
     * cityLimit is kept as the text "false" rather than a boolean, so any string passed to
     * setCityLimit is stored unchecked.
     */
    private String cityLimit = "false";
    /**
     * coordType is an int with default 3 here, unlike the String coordinate fields of the sibling
     * option classes; retCoordtype has no default and stays null unless it is set.
     */
    private int coordType = 3;
    private String retCoordtype;
    private String filter;
    private String illegal;
    private String homonym;

    public String getQuery() {
        return query;
    }

    public AbroadPlaceAdministrativeRegionOption setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public AbroadPlaceAdministrativeRegionOption setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getType() {
        return type;
    }

    public AbroadPlaceAdministrativeRegionOption setType(String type) {
        this.type = type;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AbroadPlaceAdministrativeRegionOption setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getScope() {
        return scope;
    }

    public AbroadPlaceAdministrativeRegionOption setScope(int scope) {
        this.scope = scope;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AbroadPlaceAdministrativeRegionOption setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageNum() {
        return pageNum;
    }

    public AbroadPlaceAdministrativeRegionOption setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public AbroadPlaceAdministrativeRegionOption setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public int getCoordType() {
        return coordType;
    }

    public AbroadPlaceAdministrativeRegionOption setCoordType(int coordType) {
        this.coordType = coordType;
        return this;
    }

    public String getRetCoordtype() {
        return retCoordtype;
    }

    public AbroadPlaceAdministrativeRegionOption setRetCoordtype(String retCoordtype) {
        this.retCoordtype = retCoordtype;
        return this;
    }

    public String getFilter() {
        return filter;
    }

    public AbroadPlaceAdministrativeRegionOption setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public String getIllegal() {
        return illegal;
    }

    public AbroadPlaceAdministrativeRegionOption setIllegal(String illegal) {
        this.illegal = illegal;
        return this;
    }

    public String getHomonym() {
        return homonym;
    }

    public AbroadPlaceAdministrativeRegionOption setHomonym(String homonym) {
        this.homonym = homonym;
        return this;
    }
}
