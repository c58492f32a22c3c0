/*
 * Runs real-time bus searches and ride reminders through one shared manager, reached through
 * getInstance. The nearby-bus, line and station searches are started and stopped in pairs, and
 * each call goes to the single RealTimeBusService the manager owns. The listener is handed to that
 * same service. updateLocation passes each non-null position to the service, to the
 * BusVehicleTracker singleton and to the BusArrivalMonitor singleton. The boarding and alighting
 * reminders each pack their arguments into a RealTimeBusRequest and start BusVehicleTracker or
 * BusArrivalMonitor respectively; the matching unregister call stops that singleton.
 */
package com.baidu.mapapi.realtimebus;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.realtimebus.arrival.BusArrivalMonitor;
import com.baidu.mapsdkplatform.realtimebus.arrival.BusVehicleTracker;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusRequest;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;
import com.baidu.mapsdkplatform.realtimebus.refresh.RealTimeBusService;
import com.baidu.mapsdkplatform.realtimebus.util.BDSDKLog;

/**
 * 实时公交管理类 (单例模式)
 */
public class RealTimeBusManager {

    /**
     * Log tag used by every guard message in this class.
     */
    private static final String REAL_TIME_BUS = "RealTimeBusManager";
    /**
     * The only service instance, created once in the constructor. Every search, stop, listener and
     * location call goes through it.
     */
    private RealTimeBusService mRealTimeBusManagerImpl;

    /**
     * Private, so the single instance can only come from InstanceHolder.
     */
    private RealTimeBusManager() {
        mRealTimeBusManagerImpl = new RealTimeBusService();
    }

    /**
     * 获取实时公交实例
     *
     * @return 实时公交管理类实例
     */
    public static RealTimeBusManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, and class
     * initialization is thread-safe. The manager is therefore created lazily, exactly once,
     * without explicit locking.
     */
    private static class InstanceHolder {
        private static RealTimeBusManager instance = new RealTimeBusManager();
    }

    /**
     * 实时公交 - 周边公交查询
     *
     * @param realTimeNearbyBusOption 周边公交检索参数类
     */
    public void realTimeNearbyBusSearch(RealTimeNearbyBusOption realTimeNearbyBusOption) {
        // Each service-backed method uses this guard: log and return. The caller gets no exception
        // and no return value to tell it the call was skipped.
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "realTimeNearbyBusSearch  RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.startNearbyBusSearch(realTimeNearbyBusOption);
    }

    /**
     * 实时公交 - 销毁周边公交查询状态
     */
    public void destroyRealTimeNearbyBus() {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "destroyRealTimeNearbyBus RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.stopNearbyBusSearch();
    }

    /**
     * 实时公交 - 班次线路查询
     *
     * @param realTimeBusLineOption 班次线路查询检索参数类
     */
    public void realTimeBusLineSearch(RealTimeBusLineOption realTimeBusLineOption) {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "realTimeBusLineSearch  RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.startBusLineSearch(realTimeBusLineOption);
    }

    /**
     * 实时公交 - 销毁班次线路状态
     */
    public void destroyRealTimeBusLine() {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "destroyRealTimeBusLine RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.stopBusLineSearch();
    }

    /**
     * 实时公交 - 实时站点信息查询
     *
     * @param realTimeBusStationOption 实时站点查询检索参数类
     */
    public void realTimeStationSearch(RealTimeBusStationOption realTimeBusStationOption) {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "realTimeStationSearch RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.startStationSearch(realTimeBusStationOption);
    }

    /**
     * 实时公交 - 销毁实时站点状态
     */
    public void destroyRealTimeBusStation() {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "destroyRealTimeBusStation RealTimeBusManagerImpl is null");
            return;
        }
        mRealTimeBusManagerImpl.stopStationSearch();
    }

    /**
     * 实时公交 - 设置监听函数
     *
     * @param listener 接收Java层数据回调的listener
     */
    public void registerRealTimeBusListener(final RealTimeBusDataListener listener) {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "registerRealTimeBusListener RealTimeBusManagerImpl is null");
            return;
        }
        // A null listener is ignored, so whatever listener the service already holds stays in
        // place.
        if (listener != null) {
            mRealTimeBusManagerImpl.setListener(listener);
        }
    }

    /**
     * 更新用户当前地理位置信息
     *
     * @param location 用户地理位置信息
     */
    public void updateLocation(LatLng location) {
        if (mRealTimeBusManagerImpl == null) {
            BDSDKLog.d(REAL_TIME_BUS, "upDateLocation RealTimeBusManagerImpl is null");
            return;
        }

        // A null location is logged and dropped before any of the three receivers below sees it.
        if (location == null) {
            BDSDKLog.d(REAL_TIME_BUS, "subscriber Location is null");
            return;
        }
        // The same LatLng goes to the service and then to both reminder singletons, so searches
        // and both reminders work from the latest position.
        mRealTimeBusManagerImpl.updateLocation(location);
        BusVehicleTracker.getInstance().updateLocation(location);
        BusArrivalMonitor.getInstance().updateLocation(location);
    }

    /**
     * 订阅乘车提醒
     *
     * @param subscriber 订阅者参数
     * @param cityId     城市标识符
     * @param lineUid    班次线路 ID
     * @param radius     指定范围
     * @param listener   回调监听，通知订阅者订阅结果
     * @return 返回订阅结果
     */
    public boolean registerGetOnBusSubscription(Subscriber subscriber, int cityId, String
            lineUid, int radius, RealtimeBusNotifyListener listener) {
        // Boarding reminder: the arguments are copied into a fresh request, and the listener is
        // passed through as given. The result is whatever BusVehicleTracker.start returns.
        RealTimeBusRequest request = new RealTimeBusRequest();
        request.setSubscriber(subscriber);
        request.setLineUid(lineUid);
        request.setRadius(radius);
        request.setCityId(cityId);
        return BusVehicleTracker.getInstance().start(request, listener);
    }

    /**
     * 取消乘车提醒
     */
    public void unregisterGetOnBusSubscription() {
        // stop takes no arguments, so it ends whatever boarding subscription the tracker singleton
        // currently holds.
        BusVehicleTracker.getInstance().stop();
    }

    /**
     * 订阅下车提醒
     *
     * @param subscriber 订阅者参数
     * @param cityId     城市标识符
     * @param lineUid    班次线路 ID
     * @param radius     指定范围
     * @param listener   回调监听，通知订阅者订阅结果
     * @return 返回订阅结果，listener 为空时返回 false
     */
    public boolean registerGetOffBusSubscription(Subscriber subscriber, int cityId, String
            lineUid, int radius, RealtimeBusNotifyListener listener) {
        // A null listener returns false before any request is built or BusArrivalMonitor is
        // touched.
        if (listener == null) {
            return false;
        }
        RealTimeBusRequest request = new RealTimeBusRequest();
        request.setSubscriber(subscriber);
        request.setLineUid(lineUid);
        request.setRadius(radius);
        request.setCityId(cityId);
        return BusArrivalMonitor.getInstance().start(request, listener);
    }

    /**
     * 取消下车提醒
     */
    public void unregisterGetOffBusSubscription() {
        // Ends whatever alighting subscription the monitor singleton currently holds; it takes no
        // arguments.
        BusArrivalMonitor.getInstance().stop();
    }

}
