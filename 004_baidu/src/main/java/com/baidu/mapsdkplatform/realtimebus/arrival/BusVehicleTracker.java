/*
 * Watches buses coming toward the rider's boarding station on a line and notifies the listener for
 * each vehicle. start checks the request, builds a line option and registers this object with a
 * RealTimeBusService; each line result goes to onGetRealTimeBusLineDataListener, which checks it
 * and asks getBusStatus about the boarding station. vehicleStates maps a vehicle ID to two flags,
 * so each vehicle sends each notice at most once; the map is cleared in start and stop. Unlike the
 * get-off monitor, it does not stop itself after sending notices; it runs until stop, an index
 * error or a location timeout.
 */
package com.baidu.mapsdkplatform.realtimebus.arrival;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapapi.realtimebus.RealTimeBusStatus;
import com.baidu.mapapi.realtimebus.RealtimeBusNotifyListener;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineVehicleInfo;
import com.baidu.mapsdkplatform.realtimebus.refresh.RealTimeBusService;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上车提醒实现类
 */
public class BusVehicleTracker implements RealTimeBusDataListener {

    // 提醒时需要的request
    private RealTimeBusRequest request;
    /**
     * Built in start from the request's city, position and line uid, and passed to the service to
     * drive polling.
     */
    private RealTimeBusLineOption option;
    /**
     * Created once in the constructor and shared by start, stop and updateLocation.
     */
    private RealTimeBusService locator;
    // 待监听的车辆状态信息
    private Map<Long, VehicleState> vehicleStates;
    // 回调实例
    private RealtimeBusNotifyListener listener;

    /**
     * 单例
     */
    public static BusVehicleTracker getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static BusVehicleTracker instance = new BusVehicleTracker();
    }

    private BusVehicleTracker() {
        // Created before any call so getBusStatus can use the map without a null check.
        vehicleStates = new HashMap<>();
        if (locator == null) {
            locator = new RealTimeBusService();
        }
    }


    /**
     * 开始提醒服务，新发起请求
     *
     * @param request  请求实例
     * @param listener 回调监听
     * @return 是否配置提醒成功
     */
    public boolean start(RealTimeBusRequest request, RealtimeBusNotifyListener listener) {
        if (request == null || listener == null) {
            return false;
        }
        if (request.getCurrentPosition() == null || request.getUid() == null ||
                request.getStationIndex() == -1 || request.getCityId() <= 0) {
            return false;
        }
        if (request.getCurrentPosition().getLocation() == null) {
            return false;
        }
        this.request = request;
        option = new RealTimeBusLineOption().
                setCityID(request.getCityId()). // 城市ID
                setLatLng(request.getCurrentPosition().getLocation()). // 当前经纬度
                        setUid(request.getUid()); // 线路uid
        if (locator != null) {
            // 设置监听器
            locator.setListener(this);
            locator.startBusLineSearch(option);
            this.listener = listener;
        }
        // Clearing the map means flags from an earlier trip do not block notices for the same
        // vehicle IDs.
        if (vehicleStates != null) {
            vehicleStates.clear();
        } else {
            vehicleStates = new HashMap<>();
        }
        return true;
    }

    /**
     * 更新当前位置
     *
     * @param curPt 当前位置
     */
    public void updateLocation(LatLng curPt) {
        if (locator != null && curPt != null) {
            if (request != null && request.getCurrentPosition() != null) {
                // Keeps the stored request's position in step with the one sent to the service.
                request.getCurrentPosition().setLocation(curPt);
            }
            locator.updateLocation(curPt);
        }
    }

    /**
     * 停止上车提醒服务，会把内部记录的状态信息清除掉
     */
    public void stop() {
        if (locator != null) {
            locator.stopBusLineSearch();
        }
        if (request != null) {
            request = null;
        }
        if (option != null) {
            option = null;
        }
        if (listener != null) {
            listener = null;
        }
        // The map is cleared, not dropped, so a later start reuses it.
        if (vehicleStates != null) {
            vehicleStates.clear();
        }
    }

    /**
     * 对每个站的公交车情况进行管理，计算是否提醒
     *
     * @param index  见此下标进行特殊情况的提醒
     * @param result 返回的结果
     * @return 状态
     */
    public RealTimeBusStatus getBusStatus(int index, RealTimeBusLineResult result) {
        // Unlike the get-off monitor, this method sets the vehicle's flag itself before returning,
        // and it returns on the first vehicle that matches, so each call gives at most one notice.
        // A vehicle with a remaining time of 40 and one stop left returns ArriveAfterOneMinute on
        // one call, ArriveAfterOneStation on the next, and is skipped after that.
        if (result == null || result.getRealTimeBusLineStationInfo() == null) {
            return RealTimeBusStatus.DataError;
        }
        List<RealTimeBusLineStationInfo> infos = result.getRealTimeBusLineStationInfo();
        if (index < 0 || index >= result.getRealTimeBusLineStationInfo().size()) {
            return RealTimeBusStatus.IndexError;
        }
        List<RealTimeBusLineVehicleInfo> vehicleInfos = infos.get(index).getVehicleInfo();
        if (vehicleInfos == null) {
            return RealTimeBusStatus.NoBus;
        }
        int size = vehicleInfos.size();
        VehicleState vehicleState;
        for (int i = 0; i < size; i++) {
            // A vehicle seen for the first time gets fresh flags and still goes through both
            // checks in the same pass, so it can trigger a notice right away.
            if (!vehicleStates.containsKey(vehicleInfos.get(i).getVehicleId())) {
                vehicleStates.put(vehicleInfos.get(i).getVehicleId(), new VehicleState());
            } else {
                vehicleState = vehicleStates.
                        get(vehicleInfos.get(i).getVehicleId());
                // Vehicles that have had both notices are skipped so later vehicles at the station
                // can be checked.
                if (vehicleState.oneMinuteNotified && vehicleState.stationNotified) {
                    continue;
                }
            }
            if (vehicleInfos.get(i).getRemainTime() < 60
                    && vehicleInfos.get(i).getRemainTime() > 0 &&
                    (vehicleState = vehicleStates.
                            get(vehicleInfos.get(i).getVehicleId())) != null &&
                    !vehicleState.oneMinuteNotified) {
                vehicleState.oneMinuteNotified = true;
                vehicleStates.put(vehicleInfos.get(i).getVehicleId(), vehicleState);
                return RealTimeBusStatus.ArriveAfterOneMinute;
            }
            if (vehicleInfos.get(i).getRemainStop() == 1
                    && (vehicleState = vehicleStates.
                    get(vehicleInfos.get(i).getVehicleId())) != null &&
                    !vehicleState.stationNotified) {
                vehicleState.stationNotified = true;
                vehicleStates.put(vehicleInfos.get(i).getVehicleId(), vehicleState);
                return RealTimeBusStatus.ArriveAfterOneStation;
            }
        }
        return RealTimeBusStatus.NoRemind;
    }

    @Override
    public void onGetRealTimeNearbyBusDataListener(RealTimeNearbyBusResult realTimeNearbyBusResult) {
        // 不是用这个服务，不用处理
        return;
    }

    @Override
    public void onGetRealTimeBusLineDataListener(RealTimeBusLineResult realTimeBusLineResult) {
        if (this.listener == null) {
            // 说明已经停止
            return;
        }
        if (realTimeBusLineResult == null
                || realTimeBusLineResult.getRealTimeBusLineStationInfo() == null) {
            if (this.listener != null) {
                this.listener.getOnBusNotify(RealTimeBusStatus.DataError);
            }
            return;
        }
        // 出错处理逻辑
        SearchResult.ERRORNO errno = realTimeBusLineResult.error;
        // A search error is forwarded without stopping, so polling continues.
        if (errno != SearchResult.ERRORNO.NO_ERROR) {
            this.listener.errorMessage(errno);
            return;
        }
        // The index is checked against this result's station list, and tracking stops when it does
        // not fit.
        if (request.getStationIndex() < 0 ||
                request.getStationIndex() >= realTimeBusLineResult.getRealTimeBusLineStationInfo().size()) {
            if (this.listener != null) {
                this.listener.getOnBusNotify(RealTimeBusStatus.IndexError);
            }
            stop();
            return;
        }
        // Only the two arrival statuses reach the listener; NoBus and NoRemind are dropped without
        // notice.
        RealTimeBusStatus status = getBusStatus(request.getStationIndex(), realTimeBusLineResult);
        if (status == RealTimeBusStatus.ArriveAfterOneMinute
                || status == RealTimeBusStatus.ArriveAfterOneStation) {
            if (this.listener != null) {
                this.listener.getOnBusNotify(status);
            }
        }
    }

    @Override
    public void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult realTimeBusStationInfoResult) {
        // 不使用这个服务就不用处理它
        return;
    }

    @Override
    public void onGetLocationTimeOut() {
        // The timeout is reported and tracking stopped only while a trip is running.
        if (this.listener != null) {
            this.listener.getOnBusNotify(RealTimeBusStatus.LocationTimeOut);
            stop();
        }
    }

    /**
     * 单辆车的上车提醒状态
     */
    private class VehicleState {
        // 是否提醒前一站
        boolean stationNotified;
        // 是否提醒到站前一分钟
        boolean oneMinuteNotified;

        /**
         * Both flags start false, so a newly seen vehicle can send either notice.
         */
        private VehicleState() {
            stationNotified = false;
            oneMinuteNotified = false;
        }


    }
}
