/*
 * Top-level result of a nearby-bus search: a list of nearby stations, a suggested refresh interval
 * and a city identifier. It also extends SearchResult, and only this class's own three fields are
 * parcelled. writeToParcel writes them as list, int, int, and the Parcel constructor reads them
 * back in that order. Each station in the list parcels its own lines, and each line parcels its
 * directions, so a single writeToParcel call serializes the whole station, line and direction
 * tree.
 */
package com.baidu.mapapi.realtimebus.nearbybus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

import java.util.List;

/**
 * 实时公交周边公交信息，用于封装周边公交信息及周边公交结构体
 * updateInterval 每次返回建议的刷新时间
 *
 */
public final class RealTimeNearbyBusResult extends SearchResult implements Parcelable {

    // 周边公交站点信息
    private List<RealTimeNearbyBusStationInfo> realTimeNearbyBusStationInfo;
    // 每次返回建议的刷新时间
    private int updateInterval;
    // 城市标识符
    private int cityID;

    public RealTimeNearbyBusResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The station list is read with
     * that class's loader so each element is rebuilt from the class name stored with it.
     */
    protected RealTimeNearbyBusResult(Parcel in) {
        realTimeNearbyBusStationInfo = in.readArrayList(
                RealTimeNearbyBusStationInfo.class.getClassLoader());
        // Two ints follow the list. Swapping these reads would silently exchange updateInterval
        // and cityID, because both are plain ints.
        updateInterval = in.readInt();
        cityID = in.readInt();
    }

    /**
     * 获取周边公交站点信息
     *
     * @return List<RealTimeNearbyBusStationInfo> 周边公交站点信息
     */
    public List<RealTimeNearbyBusStationInfo> getRealTimeNearByBusStationInfo() {
        return realTimeNearbyBusStationInfo;
    }

    /**
     * 设置周边公交站点信息
     *
     * @param realTimeNearbyBusStationInfo 周边公交站点信息
     */
    public void setRealTimeNearByBusStationInfo(List<RealTimeNearbyBusStationInfo>
                                                realTimeNearbyBusStationInfo) {
        this.realTimeNearbyBusStationInfo = realTimeNearbyBusStationInfo;
    }

    /**
     * 获取每次返回建议的刷新时间
     *
     * @return int 刷新时间
     */
    public int getUpdateInterval() {
        return updateInterval;
    }

    /**
     * 设置每次返回建议的刷新时间
     * @param updateInterval 刷新时间
     */
    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    /**
     * 获取城市标识符
     * @return 城市标识符
     */
    public int getCityID() {
        return cityID;
    }

    /**
     * 设置城市标识符
     * @param cityID  城市标识符
     */
    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // written with writeList so that readArrayList in the constructor can read it back
        dest.writeList(realTimeNearbyBusStationInfo);
        dest.writeInt(updateInterval);
        dest.writeInt(cityID);
    }

    public static final Creator<RealTimeNearbyBusResult> CREATOR = new
            Creator<RealTimeNearbyBusResult>() {
        @Override
        public RealTimeNearbyBusResult createFromParcel(Parcel in) {
            return new RealTimeNearbyBusResult(in);
        }

        @Override
        public RealTimeNearbyBusResult[] newArray(int size) {
            return new RealTimeNearbyBusResult[size];
        }
    };

    @Override
    public String toString() {
        // The label text differs from the class name, so search logs for
        // "RealTimeListBusResponseResult" to find this output.
        return "RealTimeListBusResponseResult{" +
                "realTimeNearbyBusStationInfo=" + realTimeNearbyBusStationInfo +
                ", updateInterval=" + updateInterval +
                ", cityID=" + cityID +
                '}';
    }
}
