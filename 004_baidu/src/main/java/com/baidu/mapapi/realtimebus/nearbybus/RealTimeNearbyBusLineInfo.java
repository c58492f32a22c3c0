/*
 * Groups one bus line's name with its per-direction entries and moves them across a Parcel.
 * writeToParcel writes the name, then the list through writeList. The Parcel constructor reads
 * them back in that same order, and CREATOR calls that constructor. The list is read with
 * readArrayList, which is why direction entries come back as RealTimeNearbyBusDirectionInfo
 * objects.
 */
package com.baidu.mapapi.realtimebus.nearbybus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 实时公交周边班次线路信息，用于封装周边班次线路的单程信息
 *
 */
public class RealTimeNearbyBusLineInfo implements Parcelable {

    // 班次线路名称
    private String lineName;
    // 班次线路单程信息
    private List<RealTimeNearbyBusDirectionInfo> realTimeNearbyBusDirectionInfo;

    public RealTimeNearbyBusLineInfo() {
    }

    /**
     * The read order must match writeToParcel: first the name string, then the list. Reordering
     * either side corrupts every field after the change.
     */
    protected RealTimeNearbyBusLineInfo(Parcel in) {
        lineName = in.readString();
        // readArrayList needs the element class's loader to find RealTimeNearbyBusDirectionInfo by
        // the class name that writeList stored with each element. A null list written by writeList
        // reads back as null.
        realTimeNearbyBusDirectionInfo = in.readArrayList(
                RealTimeNearbyBusDirectionInfo.class.getClassLoader());
    }

    public static final Creator<RealTimeNearbyBusLineInfo> CREATOR = new Creator<RealTimeNearbyBusLineInfo>() {
        @Override
        public RealTimeNearbyBusLineInfo createFromParcel(Parcel in) {
            return new RealTimeNearbyBusLineInfo(in);
        }

        @Override
        public RealTimeNearbyBusLineInfo[] newArray(int size) {
            return new RealTimeNearbyBusLineInfo[size];
        }
    };

    /**
     * 获取班次线路名称
     *
     * @return String 班次线路名称
     */
    public String getLineName() {
        return lineName;
    }

    /**
     * 设置班次线路名称
     *
     * @param lineName 班次线路名称
     */
    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * 获取班次线路的单程信息
     *
     * @return List<RealTimeNearbyBusDirectionInfo>  班次线路的单程信息
     */
    public List<RealTimeNearbyBusDirectionInfo> getRealTimeNearByBusDirectionInfo() {
        return realTimeNearbyBusDirectionInfo;
    }

    /**
     * 设置公交线路中途径某站的所有单程信息
     *
     * @param realTimeNearbyBusDirectionInfo 班次线路中途径某站的单程信息
     */
    public void setRealTimeNearByBusDirectionInfo(List<RealTimeNearbyBusDirectionInfo>
                                                  realTimeNearbyBusDirectionInfo) {
        this.realTimeNearbyBusDirectionInfo = realTimeNearbyBusDirectionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineName);
        // writeList writes each element as a tagged value, with its class name before its
        // Parcelable contents. This pairs with readArrayList in the constructor.
        dest.writeList(realTimeNearbyBusDirectionInfo);
    }

    @Override
    public String toString() {
        return "NearbyBusLine{" +
                "lineName='" + lineName + '\'' +
                ", realTimeNearbyBusDirectionInfo=" + realTimeNearbyBusDirectionInfo +
                '}';
    }

}
