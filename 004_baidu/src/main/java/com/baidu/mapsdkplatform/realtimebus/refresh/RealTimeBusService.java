/*
 * Public entry point for the real-time bus refresh: each start, setListener or updateLocation call
 * with a null argument is logged and dropped, and any other call passes directly to the one
 * scheduler this service owns. Stop calls are forwarded unconditionally.
 */
package com.baidu.mapsdkplatform.realtimebus.refresh;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;
import com.baidu.mapsdkplatform.realtimebus.util.BDSDKLog;

public class RealTimeBusService {
    private static final String TAG = "e";
    /**
     * Built along with the service, so the service too must be created on a thread with a Looper,
     * as the scheduler's Handler needs one.
     */
    private final RealTimeBusScheduler mScheduler = new RealTimeBusScheduler();

    public RealTimeBusService() {
    }

    /**
     * Call setListener first; the scheduler ignores a start while no listener is set.
     */
    public void startNearbyBusSearch(RealTimeNearbyBusOption realTimeNearbyBusOption) {
        if (realTimeNearbyBusOption == null) {
            BDSDKLog.e(TAG, "BDMapSDKException: realTimeNearbyBusOption can not be null");
        } else {
            this.mScheduler.startNearbyBusSearch(realTimeNearbyBusOption);
        }
    }

    /**
     * Also works when no loop is running; it then just clears the nearby option.
     */
    public void stopNearbyBusSearch() {
        this.mScheduler.stopNearbyBusThread();
    }

    public void startBusLineSearch(RealTimeBusLineOption busLineOption) {
        if (busLineOption == null) {
            BDSDKLog.e(TAG, "BDMapSDKException: realTimeBusLineOption can not be null");
        } else {
            this.mScheduler.startBusLineSearch(busLineOption);
        }
    }

    public void stopBusLineSearch() {
        this.mScheduler.stopBusLineThread();
    }

    public void startStationSearch(RealTimeBusStationOption stationOption) {
        if (stationOption == null) {
            BDSDKLog.e(TAG, "BDMapSDKException: realTimeStationSearch can not be null");
        } else {
            this.mScheduler.startStationSearch(stationOption);
        }
    }

    public void stopStationSearch() {
        this.mScheduler.stopStationThread();
    }

    /**
     * A null listener is refused, so any listener set earlier stays in place.
     */
    public void setListener(RealTimeBusDataListener listener) {
        if (listener == null) {
            BDSDKLog.e(TAG, "BDMapSDKException: listener can not be null");
        } else {
            this.mScheduler.setListener(listener);
        }
    }

    /**
     * Moves every active search to the new position and restarts the 300-second freshness window
     * shared by all loops.
     */
    public void updateLocation(LatLng latLng) {
        if (latLng == null) {
            BDSDKLog.e(TAG, "BDMapSDKException: upDateLocation latLng can not be null");
        } else {
            this.mScheduler.updateLocation(latLng);
        }
    }
}
