/*
 * Names one bus line at a station and holds its per-direction entries, parcelling the name first
 * and then the list. Unlike the typed lists in the neighbouring station classes, this list goes
 * through writeList. writeList tags every element with its type and, for Parcelable elements, its
 * class name.
 */
package com.baidu.mapapi.realtimebus.stationbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealTimeBusStationLineInfo implements Parcelable {

    private String lineName;
    private List<RealTimeBusDirectionInfo> busDirectionInfo;

    public RealTimeBusStationLineInfo() {
    }

    protected RealTimeBusStationLineInfo(Parcel in) {
        lineName = in.readString();
        // readArrayList needs a class loader that can find RealTimeBusDirectionInfo, because each
        // element is located by the class name written with it. The returned raw ArrayList is
        // assigned unchecked to the typed field.
        busDirectionInfo = in.readArrayList(RealTimeBusDirectionInfo.class.getClassLoader());
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public List<RealTimeBusDirectionInfo> getBusDirectionInfo() {
        return busDirectionInfo;
    }

    public void setBusDirectionInfo(List<RealTimeBusDirectionInfo> busDirectionInfo) {
        this.busDirectionInfo = busDirectionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineName);
        // Must stay paired with readArrayList in the constructor; switching only one side to the
        // typed-list calls would misalign the read.
        dest.writeList(busDirectionInfo);
    }

    public static final Creator<RealTimeBusStationLineInfo> CREATOR = new Creator<RealTimeBusStationLineInfo>() {
        @Override
        public RealTimeBusStationLineInfo createFromParcel(Parcel in) {
            return new RealTimeBusStationLineInfo(in);
        }

        @Override
        public RealTimeBusStationLineInfo[] newArray(int size) {
            return new RealTimeBusStationLineInfo[size];
        }
    };
}
