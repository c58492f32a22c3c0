/*
 * Holds one direction of a bus line at a station (names, uids, service times, headway, a list of
 * per-vehicle arrival entries, a status code and a range string) and moves it through an Android
 * Parcel. A Parcel stores raw values without field names, so writeToParcel and the Parcel
 * constructor must walk the nine fields in the same order. CREATOR sends every read to that
 * constructor. The vehicle list is written as a typed list, so its elements carry no class names
 * and are rebuilt through RealTimeBusStationVehicleInfo.CREATOR.
 */
package com.baidu.mapapi.realtimebus.stationbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealTimeBusDirectionInfo implements Parcelable {

    private String directionName;
    private String stationUid;
    private String lineUid;
    private String startTime;
    private String endTime;
    private String headway;
    /**
     * A null list survives a round trip: writeTypedList writes -1 for null and
     * createTypedArrayList turns that back into null. An empty list comes back empty.
     */
    private List<RealTimeBusStationVehicleInfo> realTimeBusInfo;
    /**
     * Travels as a plain int, so an instance that was never set arrives as 0.
     */
    private int rtBusStatus;
    private String nextArrRange;

    public RealTimeBusDirectionInfo() {
    }

    /**
     * Read order mirrors writeToParcel line for line. Inserting, dropping or reordering a field on
     * only one side shifts every later read onto the wrong bytes.
     */
    protected RealTimeBusDirectionInfo(Parcel in) {
        directionName = in.readString();
        stationUid = in.readString();
        lineUid = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        headway = in.readString();
        // Depends on the writer using writeTypedList; a list written with writeList would carry
        // per-element type headers that this call does not read.
        realTimeBusInfo = in.createTypedArrayList(RealTimeBusStationVehicleInfo.CREATOR);
        rtBusStatus = in.readInt();
        nextArrRange = in.readString();
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getStationUid() {
        return stationUid;
    }

    public void setStationUid(String stationUid) {
        this.stationUid = stationUid;
    }

    public String getLineUid() {
        return lineUid;
    }

    public void setLineUid(String lineUid) {
        this.lineUid = lineUid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHeadway() {
        return headway;
    }

    public void setHeadway(String headway) {
        this.headway = headway;
    }

    public List<RealTimeBusStationVehicleInfo> getRealTimeBusInfo() {
        return realTimeBusInfo;
    }

    public void setRealTimeBusInfo(List<RealTimeBusStationVehicleInfo> realTimeBusInfo) {
        this.realTimeBusInfo = realTimeBusInfo;
    }

    public int getRtBusStatus() {
        return rtBusStatus;
    }

    public void setRtBusStatus(int rtBusStatus) {
        this.rtBusStatus = rtBusStatus;
    }

    public String getNextArrRange() {
        return nextArrRange;
    }

    public void setNextArrRange(String nextArrRange) {
        this.nextArrRange = nextArrRange;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.directionName);
        dest.writeString(this.stationUid);
        dest.writeString(this.lineUid);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.headway);
        dest.writeTypedList(this.realTimeBusInfo);
        dest.writeInt(this.rtBusStatus);
        dest.writeString(this.nextArrRange);
    }

    /**
     * Used by createTypedArrayList and readParcelable to rebuild instances; newArray supplies
     * arrays when a Parcel reads an array of this type.
     */
    public static final Creator<RealTimeBusDirectionInfo> CREATOR = new Creator<RealTimeBusDirectionInfo>() {
        @Override
        public RealTimeBusDirectionInfo createFromParcel(Parcel in) {
            return new RealTimeBusDirectionInfo(in);
        }

        @Override
        public RealTimeBusDirectionInfo[] newArray(int size) {
            return new RealTimeBusDirectionInfo[size];
        }
    };
}
