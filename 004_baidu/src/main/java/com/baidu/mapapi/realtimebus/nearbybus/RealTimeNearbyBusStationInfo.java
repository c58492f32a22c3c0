/*
 * Describes one nearby bus stop: its name, its distance from the user, the lines serving it, its
 * coordinates and two identifier strings. The stop is parcelled in the order name, distance, line
 * list, location, label, uid. The Parcel constructor reads the same sequence back, and CREATOR
 * builds instances from it. The line list is nested: each RealTimeNearbyBusLineInfo writes its own
 * direction list, so parcelling a station carries its whole line and direction subtree. toString
 * covers only the name, the distance and the lines.
 */
package com.baidu.mapapi.realtimebus.nearbybus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 公交站点信息，用于封装公交车站点信息
 *
 */
public class RealTimeNearbyBusStationInfo implements Parcelable {
    //站点名称
    private String stationName;
    //站点距离用户位置距离
    private int distance;
    //报站公交线路信息
    private List<RealTimeNearbyBusLineInfo> realTimeNearbyBusLineInfo;
    //站点坐标
    private LatLng location;
    //站点标识符
    private String stationLabel;
    //站点标识符
    private String uid;

    public RealTimeNearbyBusStationInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. For example, moving distance after
     * location would make readInt consume bytes that belong to the parcelled LatLng.
     */
    protected RealTimeNearbyBusStationInfo(Parcel in) {
        stationName = in.readString();
        distance = in.readInt();
        // readArrayList uses the line class's loader to find RealTimeNearbyBusLineInfo by the
        // class name that writeList stored with each element.
        realTimeNearbyBusLineInfo = in.readArrayList(
                RealTimeNearbyBusLineInfo.class.getClassLoader());
        // readParcelable reads the class name written by writeParcelable, then the LatLng
        // contents. A null location is written as a null name and reads back as null.
        location = in.readParcelable(LatLng.class.getClassLoader());
        stationLabel = in.readString();
        uid = in.readString();
    }

    /**
     * 获取站点地理坐标
     * @return LatLng 地理坐标
     */
    public LatLng getLocation() {
        return location;
    }

    /**
     * 设置站点地理坐标
     * @param location 地理坐标
     */
    public void setLocation(LatLng location) {
        this.location = location;
    }

    /**
     * 获取站点标识符
     *
     * @return String  站点标识符
     */
    public String getStationLabel() {
        return stationLabel;
    }

    /**
     * 设置站点标识符
     *
     * @param stationLabel  站点标识符
     */
    public void setStationLabel(String stationLabel) {
        this.stationLabel = stationLabel;
    }

    /**
     * 获取站点标识符
     *
     * @return String  站点标识符
     */
    public String getUid() {
        return uid;
    }

    /**
     * 设置站点标识符
     *
     * @param uid  站点标识符
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 获取站点名称
     * @return String 站点名称
     */
    public String getStationName() {
        return stationName;
    }

    /**
     * 设置站点名称
     * @param stationName 站点名称
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * 获取站点距用户站点距离
     * @return int 站点距离
     */
    public int getDistance() {
        return distance;
    }

    /**
     * 设置站点距用户站点距离
     * @param distance 站点距离
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * 获取周边公交线路数据
     * @return List<RealTimeNearbyBusLineInfo> 周边公交线路数据
     */
    public List<RealTimeNearbyBusLineInfo> getRealTimeNearbyBusLineInfo() {
        return realTimeNearbyBusLineInfo;
    }

    /**
     * 设置周边公交线路数据
     * @param realTimeNearbyBusLineInfo 周边公交线路数据
     */
    public void setRealTimeNearbyBusLineInfo(
            List<RealTimeNearbyBusLineInfo> realTimeNearbyBusLineInfo) {
        this.realTimeNearbyBusLineInfo = realTimeNearbyBusLineInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationName);
        dest.writeInt(distance);
        // The line list is written with writeList so it pairs with readArrayList in the
        // constructor. Elements are tagged with their class names, which costs some bytes per
        // element.
        dest.writeList(realTimeNearbyBusLineInfo);
        // The flags argument is passed on unchanged to LatLng's own writeToParcel.
        dest.writeParcelable(location, flags);
        dest.writeString(stationLabel);
        dest.writeString(uid);
    }

    public static final Creator<RealTimeNearbyBusStationInfo> CREATOR = new
            Creator<RealTimeNearbyBusStationInfo>() {
        @Override
        public RealTimeNearbyBusStationInfo createFromParcel(Parcel in) {
            return new RealTimeNearbyBusStationInfo(in);
        }

        @Override
        public RealTimeNearbyBusStationInfo[] newArray(int size) {
            return new RealTimeNearbyBusStationInfo[size];
        }
    };

    @Override
    public String toString() {
        // Only the name, the distance and the lines appear here. Location, stationLabel and uid
        // are left out of the log text.
        return "BusStation{" +
                "stationName='" + stationName + '\'' +
                ", distance=" + distance +
                ", realTimeNearbyBusLineInfo=" + realTimeNearbyBusLineInfo +
                '}';
    }

}
