/*
 * Tracks a rider on a bus line toward a destination station and tells the listener when to get
 * off. start checks the request, builds a line option and registers this object with a
 * RealTimeBusService. Each line result then arrives in onGetRealTimeBusLineDataListener, which
 * projects the current position onto the station path and reports whether the rider is on or off
 * the line. When the projected station is the one just before the destination, it sends the
 * one-minute notice and the one-station notice, each at most once. The shared request, option,
 * listener and the two flags are cleared by stop, which also runs once both notices are sent, on
 * an index error, after passing the destination and on a location timeout.
 */
package com.baidu.mapsdkplatform.realtimebus.arrival;

import android.os.Bundle;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapapi.realtimebus.RealTimeBusStatus;
import com.baidu.mapapi.realtimebus.RealtimeBusNotifyListener;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineVehicleInfo;
import com.baidu.mapsdkplatform.comjni.tools.AppTools;
import com.baidu.mapsdkplatform.comjni.tools.JNITools;
import com.baidu.mapsdkplatform.realtimebus.refresh.RealTimeBusService;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusRequest;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.basestruct.Point;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下车提醒实现类
 */
public class BusArrivalMonitor implements RealTimeBusDataListener {

    // 提醒时需要的request
    private RealTimeBusRequest request;
    /**
     * Built in start from the request's city, position and line uid, and handed to the service to
     * drive the polling.
     */
    private RealTimeBusLineOption option;
    /**
     * Created once in the constructor and never replaced, so start, stop and updateLocation all
     * act on the same service.
     */
    private RealTimeBusService locator;

    // 是否提醒前一站
    private boolean oneStationNotified = false;
    // 是否提醒到站前一分钟
    private boolean oneMinuteNotified = false;

    // 内部监听器
    RealtimeBusNotifyListener listener;

    /**
     * 单例,内存中只有一个实例
     */
    public static BusArrivalMonitor getInstance() {
        // The holder class is initialized on the first call, so the single instance is created
        // lazily, and the JVM's class initialization makes that thread-safe.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static BusArrivalMonitor instance = new BusArrivalMonitor();
    }

    private BusArrivalMonitor() {
        if (locator == null) {
            locator = new RealTimeBusService();
        }
    }

    /**
     * Projects the current position onto the line formed by the station locations, in Mercator
     * coordinates. It returns null when the result, request or position is missing, or when the
     * native call returns null or a reply that cannot be parsed.
     */
    private Bundle projectOntoLine(RealTimeBusLineResult result) throws JSONException {
        if (result == null || result.getRealTimeBusLineStationInfo() == null) {
            return null;
        }
        if (request == null || request.getCurrentPosition() == null
                || request.getCurrentPosition().getLocation() == null) {
            return null;
        }
        LatLng cur = request.getCurrentPosition().getLocation();
        List<RealTimeBusLineStationInfo> infos = result.getRealTimeBusLineStationInfo();
        JSONObject args = new JSONObject();
        // The rider's position and every station are converted to Mercator so the native
        // projection gets one coordinate system; the point is sent as [x, y].
        GeoPoint curPt = CoordUtil.ll2mc(cur);
        JSONArray point = new JSONArray();
        point.put(curPt.getLongitude());
        point.put(curPt.getLatitude());
        args.put("pt", point);
        args.put("path_type", 1);
        args.put("max_dist", 1000);
        JSONArray path = new JSONArray();
        int count = infos.size();
        // Stations are flattened in line order into one array of alternating x and y, so three
        // stations give [x0, y0, x1, y1, x2, y2].
        for (int i = 0; i < count; i++) {
            GeoPoint geo = CoordUtil.ll2mc(infos.get(i).getLocation());
            path.put(geo.getLongitude());
            path.put(geo.getLatitude());
        }
        JSONObject step = new JSONObject();
        step.put("path", path);
        JSONArray steps = new JSONArray();
        steps.put(step);
        args.put("steps", steps);
        // The native reply is a JSON object with index, outX and outY; the caller reads only index
        // and treats a negative value as off the line.
        String projectionResString = JNITools.getProjectionPt(args.toString());
        if (projectionResString == null) {
            return null;
        } else {
            Bundle res = new Bundle();
            try {
                JSONObject resObj = new JSONObject(projectionResString);
                res.putInt("index", resObj.getInt("index"));
                res.putDouble("outX", resObj.getDouble("outX"));
                res.putDouble("outY", resObj.getDouble("outY"));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return res;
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
        // Only -1 is rejected as a station index here; other negative or too-large values pass and
        // are reported as IndexError when the first line result arrives.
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
        // The request is kept by reference, so updateLocation later changes the position this
        // object reads during projection and distance checks.
        this.request = request;
        option = new RealTimeBusLineOption().
                setCityID(request.getCityId()). // 城市ID
                setLatLng(request.getCurrentPosition().getLocation()). // 当前经纬度
                        setUid(request.getUid()); // 线路uid
        // The listener is set only here, and callbacks return early while it is null, so results
        // come through only after a successful start.
        if (locator != null) {
            // 设置监听器
            locator.setListener(this);
            locator.startBusLineSearch(option);
            this.listener = listener;
        }
        // Both flags are reset so a new trip can get both notices again.
        oneStationNotified = false;
        oneMinuteNotified = false;
        return true;
    }

    /**
     * 停止下车提醒服务，会把内部记录的状态信息清除掉
     */
    public void stop() {
        // Clearing the listener makes any line result that arrives later return at once.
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
        oneStationNotified = false;
        oneMinuteNotified = false;
    }

    /**
     * 更新当前位置
     *
     * @param curPt 当前位置
     */
    public void updateLocation(LatLng curPt) {
        if (locator != null && curPt != null) {
            if (request != null && request.getCurrentPosition() != null) {
                // Keeps the stored position current so the next projection and vehicle distance
                // check use it.
                request.getCurrentPosition().setLocation(curPt);
            }
            locator.updateLocation(curPt);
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
        // Looks only at the vehicles at the given station and returns the status of the first
        // vehicle that matches, checking one minute before one station for each vehicle. It does
        // not set the flags; the caller does that after sending the notice.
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
        for (int i = 0; i < size; i++) {
            // A vehicle with a remaining time of 45 gives ArriveAfterOneMinute unless that notice
            // was already sent; a remaining time of 0 or 60 does not match.
            if (vehicleInfos.get(i).getRemainTime() < 60
                    && vehicleInfos.get(i).getRemainTime() > 0
                    && !oneMinuteNotified) {
                return RealTimeBusStatus.ArriveAfterOneMinute;
            }
            if (vehicleInfos.get(i).getRemainStop() == 1
                    && !oneStationNotified) {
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
        // A null listener means the monitor was never started or has been stopped.
        if (this.listener == null) {
            return;
        }
        // Stopping happens on the first result after the second notice, not straight after sending
        // it.
        if (oneStationNotified && oneMinuteNotified) {
            // 两个提醒都提醒了，则直接取消定位
            stop();
            return;
        }
        if (realTimeBusLineResult == null
                || realTimeBusLineResult.getRealTimeBusLineStationInfo() == null) {
            if (this.listener != null) {
                this.listener.getOffBusNotify(RealTimeBusStatus.DataError);
            }
            return;
        }
        // 出错处理逻辑
        SearchResult.ERRORNO errno = realTimeBusLineResult.error;
        // A search error is forwarded without stopping, so polling goes on and a later result may
        // succeed.
        if (errno != SearchResult.ERRORNO.NO_ERROR) {
            this.listener.errorMessage(errno);
            return;
        }
        if (request.getStationIndex() < 0 ||
                request.getStationIndex() >= realTimeBusLineResult.getRealTimeBusLineStationInfo().size()) {
            if (this.listener != null) {
                this.listener.getOffBusNotify(RealTimeBusStatus.IndexError);
            }
            stop();
            return;
        }
        // 当前位置投影到线路上的站序号
        Bundle projectionbundle = null;
        try {
            // A failure while building the JSON request leaves the bundle null, which gives index
            // -1 and so takes the off-line branch.
            projectionbundle = projectOntoLine(realTimeBusLineResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int index = -1;
        if (projectionbundle != null) {
            index = projectionbundle.getInt("index");
        }
        // 先判断是否偏离公交线路
        if (this.listener != null) {
            // With no projection, the rider counts as still on the bus only if a vehicle at a
            // station before the destination is more than 0 and at most 1000 from the current
            // position. A distance of exactly 0 does not count.
            if (index < 0) {
                // 判断目的地之前的站是否有车辆在当前位置1000米以内
                boolean getOff = true;
                Set<Long> existIDsSet = new HashSet<>();
                // 没有这样的车辆则为偏离
                for (int i = 0; i < request.getStationIndex(); i++) {
                    List<RealTimeBusLineVehicleInfo> vehicleInfos = realTimeBusLineResult.
                            getRealTimeBusLineStationInfo().get(i).getVehicleInfo();
                    if (vehicleInfos == null) {
                        continue;
                    }
                    int size = vehicleInfos.size();
                    for (int k = 0; k < size; k++) {
                        if (request.getCurrentPosition().getLocation() == null
                                || vehicleInfos.get(k).getLocation() == null) {
                            continue;
                        }
                        // The same vehicle can be listed at several stations, so each vehicle ID
                        // is measured only once.
                        if (existIDsSet.contains(vehicleInfos.get(k).getVehicleId())) {
                            continue;
                        }
                        existIDsSet.add(vehicleInfos.get(k).getVehicleId());
                        Point curPt = CoordUtil.ll2point(request.getCurrentPosition().getLocation());
                        Point busPt = CoordUtil.ll2point(vehicleInfos.get(k).getLocation());
                        if (curPt == null || busPt == null) {
                            continue;
                        }
                        double distance = AppTools.getDistanceByMc(curPt, busPt);
                        if (distance > 0 && distance <= 1000) {
                            // 半径1000米以内
                            getOff = false;
                        }
                    }
                }
                if (getOff) {
                    this.listener.getOffBusNotify(RealTimeBusStatus.DeviateBusLine);
                } else {
                    this.listener.getOffBusNotify(RealTimeBusStatus.FitToBusLine);
                }
            } else {
                this.listener.getOffBusNotify(RealTimeBusStatus.FitToBusLine);
            }
        }


        // 判断是否已到目的地的前一站
        if (!(index >= 0 && request.getStationIndex() - index == 1)) {
            // 已越过目的地站则提醒并停止
            if (index >= request.getStationIndex()) {
                if (this.listener != null) {
                    this.listener.getOffBusNotify(RealTimeBusStatus.OverStationIndex);
                }
                stop();
            }
            return;
        }
        // 先检测一分钟提醒，再进行一个站提醒
        RealTimeBusStatus status = getBusStatus(request.getStationIndex(), realTimeBusLineResult);
        if (status == RealTimeBusStatus.ArriveAfterOneMinute && !oneMinuteNotified
                && this.listener != null) {
            this.listener.getOffBusNotify(status);
            // Setting the flag makes getBusStatus skip that condition from now on, so the same
            // notice is not sent again.
            oneMinuteNotified = true;
        }
        if (status == RealTimeBusStatus.ArriveAfterOneStation && !oneStationNotified
                && this.listener != null) {
            this.listener.getOffBusNotify(status);
            oneStationNotified = true;
        }
    }

    @Override
    public void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult realTimeBusStationInfoResult) {
        // 不使用这个服务就不用处理它
        return;
    }

    @Override
    public void onGetLocationTimeOut() {
        // The timeout is reported and stopped only while a trip is running.
        if (this.listener != null) {
            this.listener.getOffBusNotify(RealTimeBusStatus.LocationTimeOut);
            stop();
        }
    }

}
