/*
 * Data for one vehicle on a line (a tip string, remaining time, distance and stops, a location and
 * a long vehicle id), moved through a Parcel in declaration order. It sits inside
 * RealTimeBusLineStationInfo's vehicle list and is rebuilt there by class name, which leads to the
 * CREATOR below. writeToParcel and the Parcel constructor must keep the same six steps in the same
 * order.
 */
package com.baidu.mapapi.realtimebus.uidlinebus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class RealTimeBusLineVehicleInfo implements Parcelable {

    private String remainTip;
    private int remainTime;
    private int remainDistance;
    private int remainStop;
    private LatLng location;
    /**
     * A long written with writeLong and read with readLong. Both sides must use the same width,
     * since writeLong puts eight bytes into the Parcel.
     */
    private long vehicleId;

    public RealTimeBusLineVehicleInfo() {
    }

    protected RealTimeBusLineVehicleInfo(Parcel in) {
        remainTip = in.readString();
        remainTime = in.readInt();
        remainDistance = in.readInt();
        remainStop = in.readInt();
        // A null location is preserved: writeParcelable writes a null marker and readParcelable
        // returns null for it.
        location = in.readParcelable(LatLng.class.getClassLoader());
        vehicleId = in.readLong();
    }

    public String getRemainTip() {
        return remainTip;
    }

    public void setRemainTip(String remainTip) {
        this.remainTip = remainTip;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getRemainStop() {
        return remainStop;
    }

    public void setRemainStop(int remainStop) {
        this.remainStop = remainStop;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remainTip);
        dest.writeInt(remainTime);
        dest.writeInt(remainDistance);
        dest.writeInt(remainStop);
        // Forwards flags to the nested LatLng write so it uses the same flags as this object.
        dest.writeParcelable(location, flags);
        dest.writeLong(vehicleId);
    }

    public static final Creator<RealTimeBusLineVehicleInfo> CREATOR = new Creator<RealTimeBusLineVehicleInfo>() {
        @Override
        public RealTimeBusLineVehicleInfo createFromParcel(Parcel in) {
            return new RealTimeBusLineVehicleInfo(in);
        }

        @Override
        public RealTimeBusLineVehicleInfo[] newArray(int size) {
            return new RealTimeBusLineVehicleInfo[size];
        }
    };
}
