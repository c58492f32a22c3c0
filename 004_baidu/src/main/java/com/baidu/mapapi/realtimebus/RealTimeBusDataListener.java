package com.baidu.mapapi.realtimebus;

import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;

/**
 * 实时公交数据回调: each search's results, on the main thread, at the start and at every refresh.
 */
public interface RealTimeBusDataListener {

    void onGetRealTimeNearbyBusDataListener(RealTimeNearbyBusResult realTimeNearbyBusResult);

    void onGetRealTimeBusLineDataListener(RealTimeBusLineResult realTimeBusLineResult);

    void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult realTimeBusStationInfoResult);

    /**
     * The position was last updated more than 300 seconds ago, so the refresh sends no request.
     */
    void onGetLocationTimeOut();
}
