/*
 * Holds four ints about one approaching vehicle (remaining time, distance, stops and an arrival
 * status code) and copies them to and from a Parcel as four consecutive ints. Instances are
 * rebuilt inside RealTimeBusDirectionInfo's typed list through the CREATOR below, so writeToParcel
 * and the Parcel constructor must keep the same order.
 */
package com.baidu.mapapi.realtimebus.stationbus;

import android.os.Parcel;
import android.os.Parcelable;

public class RealTimeBusStationVehicleInfo implements Parcelable {

    private int remainTime;
    private int remainDis;
    private int remainStops;
    private int arriveStatus;

    public RealTimeBusStationVehicleInfo() {
    }

    /**
     * All four fields share one type, so swapping two reads still compiles and runs but silently
     * exchanges values. For example, an entry written with remainDis 300 and remainStops 5 would
     * come back with remainDis 5 and remainStops 300.
     */
    protected RealTimeBusStationVehicleInfo(Parcel in) {
        remainTime = in.readInt();
        remainDis = in.readInt();
        remainStops = in.readInt();
        arriveStatus = in.readInt();
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getRemainDis() {
        return remainDis;
    }

    public void setRemainDis(int remainDis) {
        this.remainDis = remainDis;
    }

    public int getRemainStops() {
        return remainStops;
    }

    public void setRemainStops(int remainStops) {
        this.remainStops = remainStops;
    }

    public int getArriveStatus() {
        return arriveStatus;
    }

    public void setArriveStatus(int arriveStatus) {
        this.arriveStatus = arriveStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remainTime);
        dest.writeInt(this.remainDis);
        dest.writeInt(this.remainStops);
        dest.writeInt(this.arriveStatus);
    }

    public static final Creator<RealTimeBusStationVehicleInfo> CREATOR = new Creator<RealTimeBusStationVehicleInfo>() {
        @Override
        public RealTimeBusStationVehicleInfo createFromParcel(Parcel in) {
            return new RealTimeBusStationVehicleInfo(in);
        }

        @Override
        public RealTimeBusStationVehicleInfo[] newArray(int size) {
            return new RealTimeBusStationVehicleInfo[size];
        }
    };
}
