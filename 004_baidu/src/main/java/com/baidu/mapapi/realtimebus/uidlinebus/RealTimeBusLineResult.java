/*
 * Search result for one bus line: its stations, route points, prices, times, headway,
 * nearest-station index and an optional paired line, all carried through a Parcel. writeToParcel
 * and the Parcel constructor walk thirteen fields in the same order, using three pairs of calls.
 * The two lists use writeList/readArrayList, the two time strings use writeValue/readValue, and
 * the paired line uses writeParcelable/readParcelable. Station elements are rebuilt through their
 * written class names, and each station then reads its own vehicle list. Only fields declared here
 * are written; no SearchResult state goes into the Parcel.
 */
package com.baidu.mapapi.realtimebus.uidlinebus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

import java.util.List;

public class RealTimeBusLineResult extends SearchResult implements Parcelable {

    private List<RealTimeBusLineStationInfo> realTimeBusLineStationInfo;
    private String busLineName;
    private int updateInterval;
    private String uid;
    /**
     * Written with writeList, so each LatLng is tagged with its class name and read back with
     * LatLng's class loader.
     */
    private List<LatLng> points;
    private int totalPrice;
    private String endTime;
    private String startTime;
    private int basicPrice;
    private String busLineDirection;
    private String headway;
    /**
     * Kept as a String even though it holds an index, so no number parsing happens in this class.
     */
    private String nearestStationIdx;
    private RealTimeBusLinePairLineInfo realTimeBusLinePairLineInfo;

    public RealTimeBusLineResult() {
    }

    protected RealTimeBusLineResult(Parcel in) {
        // readArrayList returns a raw list filled by class name, so the element type is unchecked.
        // A class loader that cannot find an element's class makes the read fail.
        realTimeBusLineStationInfo = in.readArrayList(RealTimeBusLineStationInfo.class.getClassLoader());
        busLineName = in.readString();
        updateInterval = in.readInt();
        uid = in.readString();
        points = in.readArrayList(LatLng.class.getClassLoader());
        totalPrice = in.readInt();
        // readValue first reads the type tag that writeValue wrote, so these two reads must stay
        // matched with writeValue, not writeString. A null time comes back as null.
        endTime = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        basicPrice = in.readInt();
        busLineDirection = in.readString();
        headway = in.readString();
        nearestStationIdx = in.readString();
        // Returns null when writeParcelable was given a null pair line.
        realTimeBusLinePairLineInfo = in.readParcelable(RealTimeBusLinePairLineInfo.class.getClassLoader());
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<RealTimeBusLineStationInfo> getRealTimeBusLineStationInfo() {
        return realTimeBusLineStationInfo;
    }

    public void setRealTimeBusLineStationInfo(List<RealTimeBusLineStationInfo> realTimeBusLineStationInfo) {
        this.realTimeBusLineStationInfo = realTimeBusLineStationInfo;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(int basicPrice) {
        this.basicPrice = basicPrice;
    }

    public String getBusLineDirection() {
        return busLineDirection;
    }

    public void setBusLineDirection(String busLineDirection) {
        this.busLineDirection = busLineDirection;
    }

    public String getHeadway() {
        return headway;
    }

    public void setHeadway(String headway) {
        this.headway = headway;
    }

    public String getNearestStationIdx() {
        return nearestStationIdx;
    }

    public void setNearestStationIdx(String nearestStationIdx) {
        this.nearestStationIdx = nearestStationIdx;
    }

    public RealTimeBusLinePairLineInfo getRealTimeBusLinePairLineInfo() {
        return realTimeBusLinePairLineInfo;
    }

    public void setRealTimeBusLinePairLineInfo(RealTimeBusLinePairLineInfo realTimeBusLinePairLineInfo) {
        this.realTimeBusLinePairLineInfo = realTimeBusLinePairLineInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(realTimeBusLineStationInfo);
        dest.writeString(busLineName);
        dest.writeInt(updateInterval);
        dest.writeString(uid);
        dest.writeList(points);
        dest.writeInt(totalPrice);
        dest.writeValue(endTime);
        dest.writeValue(startTime);
        dest.writeInt(basicPrice);
        dest.writeString(busLineDirection);
        dest.writeString(headway);
        dest.writeString(nearestStationIdx);
        // Passes flags down so the nested pair line is written with the same flags as this result.
        dest.writeParcelable(realTimeBusLinePairLineInfo, flags);
    }

    public static final Creator<RealTimeBusLineResult> CREATOR = new Creator<RealTimeBusLineResult>() {
        @Override
        public RealTimeBusLineResult createFromParcel(Parcel in) {
            return new RealTimeBusLineResult(in);
        }

        @Override
        public RealTimeBusLineResult[] newArray(int size) {
            return new RealTimeBusLineResult[size];
        }
    };
}
