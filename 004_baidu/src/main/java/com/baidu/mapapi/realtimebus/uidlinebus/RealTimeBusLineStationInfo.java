/*
 * One station on a bus line (name, location, uid, a status code and the vehicles heading to it),
 * parcelled in an order that differs from the field declarations. writeToParcel puts the vehicle
 * list last, after the status int, and the Parcel constructor reads it last too. Declaration order
 * has no effect on the Parcel layout. Instances are rebuilt inside RealTimeBusLineResult's
 * readArrayList, which finds the CREATOR below through the written class name.
 */
package com.baidu.mapapi.realtimebus.uidlinebus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RealTimeBusLineStationInfo implements Parcelable {

    private List<RealTimeBusLineVehicleInfo> vehicleInfo;
    private String stationName;
    private LatLng location;
    private String uid;
    private int rtBusStatus;

    public RealTimeBusLineStationInfo() {
    }

    protected RealTimeBusLineStationInfo(Parcel in) {
        stationName = in.readString();
        // readParcelable reads the class name that writeParcelable wrote, and returns null if a
        // null location was written.
        location = in.readParcelable(LatLng.class.getClassLoader());
        uid = in.readString();
        rtBusStatus = in.readInt();
        // Read last to match the writeList call at the end of writeToParcel; moving it to match
        // the field declarations would break the layout.
        vehicleInfo = in.readArrayList(RealTimeBusLineVehicleInfo.class.getClassLoader());
    }

    public List<RealTimeBusLineVehicleInfo> getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(List<RealTimeBusLineVehicleInfo> vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRtBusStatus() {
        return rtBusStatus;
    }

    public void setRtBusStatus(int rtBusStatus) {
        this.rtBusStatus = rtBusStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationName);
        dest.writeParcelable(location, flags);
        dest.writeString(uid);
        dest.writeInt(rtBusStatus);
        // Each vehicle is written with its class name, which readArrayList later uses to reach
        // RealTimeBusLineVehicleInfo.CREATOR.
        dest.writeList(vehicleInfo);
    }

    public static final Creator<RealTimeBusLineStationInfo> CREATOR = new Creator<RealTimeBusLineStationInfo>() {
        @Override
        public RealTimeBusLineStationInfo createFromParcel(Parcel in) {
            return new RealTimeBusLineStationInfo(in);
        }

        @Override
        public RealTimeBusLineStationInfo[] newArray(int size) {
            return new RealTimeBusLineStationInfo[size];
        }
    };
}
