/*
 * Wraps a list of station entries as a search result and carries only that list through a Parcel.
 * The Parcel constructor reads exactly what writeToParcel wrote: one typed list, rebuilt through
 * RealTimeBusStationInfo.CREATOR. This class's writeToParcel writes no state inherited from
 * SearchResult.
 */
package com.baidu.mapapi.realtimebus.stationbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

import java.util.List;

public class RealTimeBusStationInfoListResult extends SearchResult implements Parcelable {

    private List<RealTimeBusStationInfo> realTimeBusStationInfo;

    public RealTimeBusStationInfoListResult() {
    }

    /**
     * The SearchResult no-argument constructor runs implicitly before the list is read.
     */
    protected RealTimeBusStationInfoListResult(Parcel in) {
        realTimeBusStationInfo = in.createTypedArrayList(RealTimeBusStationInfo.CREATOR);
    }

    public List<RealTimeBusStationInfo> getRealTimeBusStationInfo() {
        return realTimeBusStationInfo;
    }

    public void setRealTimeBusStationInfo(List<RealTimeBusStationInfo> realTimeBusStationInfo) {
        this.realTimeBusStationInfo = realTimeBusStationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and comes back as null; an empty one comes back empty.
        dest.writeTypedList(this.realTimeBusStationInfo);
    }

    public static final Creator<RealTimeBusStationInfoListResult> CREATOR = new Creator<RealTimeBusStationInfoListResult>() {
        @Override
        public RealTimeBusStationInfoListResult createFromParcel(Parcel in) {
            return new RealTimeBusStationInfoListResult(in);
        }

        @Override
        public RealTimeBusStationInfoListResult[] newArray(int size) {
            return new RealTimeBusStationInfoListResult[size];
        }
    };
}
