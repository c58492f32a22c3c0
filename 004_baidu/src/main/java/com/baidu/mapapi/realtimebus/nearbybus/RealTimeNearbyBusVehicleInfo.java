/*
 * Holds one vehicle's live figures relative to a stop: the time, distance and stops remaining, an
 * arrival status code and a vehicle id. All five fields are primitives, so the parcel layout is
 * four ints followed by one long, with no class names or nested lists. The Parcel constructor
 * reads them back in that same order, and CREATOR calls it. These objects sit inside
 * RealTimeNearbyBusDirectionInfo's typed list.
 */
package com.baidu.mapapi.realtimebus.nearbybus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实时公交车辆静态信息，用于封装车辆信息
 *
 */
public class RealTimeNearbyBusVehicleInfo implements Parcelable {
    // 车辆还有多长时间到达此站点
    private int remainTime;
    // 车辆距离此站点的距离
    private int remainDis;
    // 车辆距离此站点的站点数
    private int remainStops;
    // 车辆到站状态
    private int arriveStatus;
    // 车辆唯一标识ID
    private long vehicleId;

    public RealTimeNearbyBusVehicleInfo() {
    }

    /**
     * The order must match writeToParcel exactly: remainTime, remainDis, remainStops,
     * arriveStatus, then vehicleId. The four ints are untyped on the wire, so swapping two reads
     * gives wrong values with no error.
     */
    protected RealTimeNearbyBusVehicleInfo(Parcel in) {
        remainTime = in.readInt();
        remainDis = in.readInt();
        remainStops = in.readInt();
        arriveStatus = in.readInt();
        vehicleId = in.readLong();
    }

    /**
     * 获取车辆到达此站点剩余时间
     *
     * @return int  剩余时间
     */
    public int getRemainTime() {
        return remainTime;
    }

    /**
     * 设置车辆到达此站点剩余时间
     *
     * @param remainTime  剩余时间
     */
    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * 获取车辆到达此站点剩余距离
     *
     * @return int  剩余距离
     */
    public int getRemainDis() {
        return remainDis;
    }

    /**
     * 设置车辆到达此站点剩余距离
     *
     * @param remainDis  剩余距离
     */
    public void setRemainDis(int remainDis) {
        this.remainDis = remainDis;
    }

    /**
     * 获取车辆到达此站点剩余站点数
     *
     * @return int  剩余站点数
     */
    public int getRemainStops() {
        return remainStops;
    }

    /**
     * 设置车辆到达此站点剩余站点数
     *
     * @param remainStops  剩余站点数
     */
    public void setRemainStops(int remainStops) {
        this.remainStops = remainStops;
    }

    /**
     * 获取车辆到站状态
     *
     * @return int  车辆到站状态
     */
    public int getArriveStatus() {
        return arriveStatus;
    }

    /**
     * 设置车辆到站状态
     *
     * @param arriveStatus  车辆到站状态
     */
    public void setArriveStatus(int arriveStatus) {
        this.arriveStatus = arriveStatus;
    }

    /**
     * 获取车辆唯一标识ID
     *
     * @return long  车辆唯一标识ID
     */
    public long getVehicleId() {
        return vehicleId;
    }

    /**
     * 设置车辆唯一标识ID
     *
     * @param vehicleId  车辆唯一标识ID
     */
    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints of 4 bytes each, then one 8-byte long, 24 bytes of payload in all. Nothing
     * here can be null, so there are no null markers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(remainTime);
        dest.writeInt(remainDis);
        dest.writeInt(remainStops);
        dest.writeInt(arriveStatus);
        // vehicleId is a long and must be read back with readLong. Reading it with readInt would
        // misalign any data that follows it in an enclosing parcel.
        dest.writeLong(vehicleId);
    }

    public static final Creator<RealTimeNearbyBusVehicleInfo> CREATOR = new
            Creator<RealTimeNearbyBusVehicleInfo>() {
        @Override
        public RealTimeNearbyBusVehicleInfo createFromParcel(Parcel in) {
            return new RealTimeNearbyBusVehicleInfo(in);
        }

        @Override
        public RealTimeNearbyBusVehicleInfo[] newArray(int size) {
            return new RealTimeNearbyBusVehicleInfo[size];
        }
    };

}
