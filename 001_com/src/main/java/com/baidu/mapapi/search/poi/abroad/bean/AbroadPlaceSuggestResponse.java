package com.baidu.mapapi.search.poi.abroad.bean;

/**
 * Answer of a suggestion search: the places whose names match the query.
 */
public class AbroadPlaceSuggestResponse extends AbroadPlaceResponse {
}
