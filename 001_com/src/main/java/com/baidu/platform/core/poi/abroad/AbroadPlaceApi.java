/*
 * Declares the overseas place service's endpoints as an interface. Each method carries an HTTP GET
 * path and takes a params object plus a phoneInfo map, both marked as query-string arguments. An
 * HttpManager turns the interface into a callable instance, and each call returns an AsyncResponse
 * that hands the typed result to a callback.
 */
package com.baidu.platform.core.poi.abroad;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.http.wrapper.annotation.GET;
import com.baidu.mapapi.http.wrapper.annotation.QueryString;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAdministrativeRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAroundRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPolygonRegionParams;

import java.util.Map;

public interface AbroadPlaceApi {

    /**
     * The three region searches share this one path and differ only in the params type passed.
     * Only the fields each params class carries set one search apart from another.
     */
    @GET("/place_abroad/v1/search")
    AsyncResponse<AbroadPlaceResponse> searchAdministrativeRegion(@QueryString AbroadAdministrativeRegionParams params, @QueryString Map<String, String> phoneInfo);

    @GET("/place_abroad/v1/search")
    AsyncResponse<AbroadPlaceResponse> searchAroundRegion(@QueryString AbroadAroundRegionParams params, @QueryString Map<String, String> phoneInfo);

    @GET("/place_abroad/v1/search")
    AsyncResponse<AbroadPlaceResponse> searchPolygonRegion(@QueryString AbroadPolygonRegionParams params, @QueryString Map<String, String> phoneInfo);

    /**
     * Detail and suggestion use their own paths and response types, but take arguments of the same
     * shape as the searches.
     */
    @GET("/place_abroad/v1/detail")
    AsyncResponse<AbroadPlaceDetailResponse> getPlaceDetail(@QueryString AbroadPlaceDetailParams params, @QueryString Map<String, String> phoneInfo);

    @GET("/place_abroad/v1/suggestion")
    AsyncResponse<AbroadPlaceSuggestResponse> getPlaceSuggestion(@QueryString AbroadPlaceSuggestParams params, @QueryString Map<String, String> phoneInfo);


}
