/*
 * Declares the five abroad place searches, each taking an option object and a ResultCallback and
 * returning nothing, so results arrive only through success or failed. Callers get the
 * implementation through the static getInstance.
 */
package com.baidu.mapapi.search.poi.abroad;

import app.net.callback.ResultCallback;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;
import com.baidu.platform.core.poi.abroad.AbroadPlaceSearchImpl;

public interface IAbroadPlaceSearch {

    /**
     * Delegates to AbroadPlaceSearchImpl.getInstance and returns whatever it gives, without
     * keeping an instance in this interface.
     */
    static IAbroadPlaceSearch getInstance() {
        return AbroadPlaceSearchImpl.getInstance();
    }

    void searchAbroadAdministrativeRegionPlace(AbroadPlaceAdministrativeRegionOption option, ResultCallback<AbroadPlaceResponse> callback);

    void searchAbroadAroundRegionPlace(AbroadPlaceAroundRegionOption option, ResultCallback<AbroadPlaceResponse> callback);

    /**
     * Detail and suggestion searches use their own response types, while the three region searches
     * share AbroadPlaceResponse.
     */
    void searchAbroadPlaceDetail(AbroadPlaceDetailOption option, ResultCallback<AbroadPlaceDetailResponse> callback);

    void searchAbroadPolygonRegionPlace(AbroadPlacePolygonRegionOption option, ResultCallback<AbroadPlaceResponse> callback);

    void searchAbroadPlaceSuggestion(AbroadPlaceSuggestOption option, ResultCallback<AbroadPlaceSuggestResponse> callback);
}
