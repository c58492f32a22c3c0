package com.baidu.mapapi.search.poi.abroad.bean;

/**
 * Answer of a detail search: the places of the asked uids.
 */
public class AbroadPlaceDetailResponse extends AbroadPlaceResponse {
}
