/*
 * Groups the per-line entries for one station with three ints (a line count, an update interval
 * and a flag) and flattens them into a Parcel. The Parcel constructor reads the typed list first
 * and then the three ints, the same order writeToParcel wrote them. The line count is stored
 * separately, and nothing here keeps it equal to the list size.
 */
package com.baidu.mapapi.realtimebus.stationbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealTimeBusStationInfo implements Parcelable {

    private List<RealTimeBusStationLineInfo> realTimeBusStationLineInfo;
    private int rtBusLineNum;
    private int rtBusUpdateInterval;
    /**
     * Kept as an int, not a boolean, so any value passes through unchanged.
     */
    private int isFPStation;

    public RealTimeBusStationInfo() {
    }

    protected RealTimeBusStationInfo(Parcel in) {
        // Each element is rebuilt by RealTimeBusStationLineInfo.CREATOR, which reads its own
        // direction list, so this one call restores the whole station tree.
        realTimeBusStationLineInfo = in.createTypedArrayList(RealTimeBusStationLineInfo.CREATOR);
        rtBusLineNum = in.readInt();
        rtBusUpdateInterval = in.readInt();
        isFPStation = in.readInt();
    }

    public List<RealTimeBusStationLineInfo> getRealTimeBusStationLineInfo() {
        return realTimeBusStationLineInfo;
    }

    public void setRealTimeBusStationLineInfo(List<RealTimeBusStationLineInfo> realTimeBusStationLineInfo) {
        this.realTimeBusStationLineInfo = realTimeBusStationLineInfo;
    }

    public int getRtBusLineNum() {
        return rtBusLineNum;
    }

    public void setRtBusLineNum(int rtBusLineNum) {
        this.rtBusLineNum = rtBusLineNum;
    }

    public int getRtBusUpdateInterval() {
        return rtBusUpdateInterval;
    }

    public void setRtBusUpdateInterval(int rtBusUpdateInterval) {
        this.rtBusUpdateInterval = rtBusUpdateInterval;
    }

    public int getIsFPStation() {
        return isFPStation;
    }

    public void setIsFPStation(int isFPStation) {
        this.isFPStation = isFPStation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first; null is written as -1 and read back as null.
        dest.writeTypedList(this.realTimeBusStationLineInfo);
        dest.writeInt(this.rtBusLineNum);
        dest.writeInt(this.rtBusUpdateInterval);
        dest.writeInt(this.isFPStation);
    }

    public static final Creator<RealTimeBusStationInfo> CREATOR = new Creator<RealTimeBusStationInfo>() {
        @Override
        public RealTimeBusStationInfo createFromParcel(Parcel in) {
            return new RealTimeBusStationInfo(in);
        }

        @Override
        public RealTimeBusStationInfo[] newArray(int size) {
            return new RealTimeBusStationInfo[size];
        }
    };
}
