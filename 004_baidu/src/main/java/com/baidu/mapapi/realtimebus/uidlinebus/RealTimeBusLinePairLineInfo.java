/*
 * Describes the line paired with a bus line result (bus name, line uid, start and end times and a
 * direction) and parcels these five strings. The public accessors rename two fields: getUid/setUid
 * read and write lineUid, and getPairLineDirection/setPairLineDirection read and write direction.
 * Code inside the class and the parcel order use the field names, while callers see the accessor
 * names.
 */
package com.baidu.mapapi.realtimebus.uidlinebus;

import android.os.Parcel;
import android.os.Parcelable;

public class RealTimeBusLinePairLineInfo implements Parcelable {

    private String busName;
    private String lineUid;
    private String endTime;
    private String startTime;
    private String direction;//字段名为direction,对外方法使用pairLineDirection


    public RealTimeBusLinePairLineInfo() {
    }

    protected RealTimeBusLinePairLineInfo(Parcel in) {
        busName = in.readString();
        lineUid = in.readString();
        // endTime is read before startTime, matching writeToParcel; keep both sides in that order
        // if either changes.
        endTime = in.readString();
        startTime = in.readString();
        direction = in.readString();
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    /**
     * Returns lineUid; the class has no separate uid field.
     */
    public String getUid() {
        return lineUid;
    }

    public void setUid(String uid) {
        this.lineUid = uid;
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

    public String getPairLineDirection() {
        return direction;
    }

    public void setPairLineDirection(String pairLineDirection) {
        this.direction = pairLineDirection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings in a fixed order; a null string is written so that readString returns null
        // for it.
        dest.writeString(busName);
        dest.writeString(lineUid);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(direction);
    }

    public static final Creator<RealTimeBusLinePairLineInfo> CREATOR = new Creator<RealTimeBusLinePairLineInfo>() {
        @Override
        public RealTimeBusLinePairLineInfo createFromParcel(Parcel in) {
            return new RealTimeBusLinePairLineInfo(in);
        }

        @Override
        public RealTimeBusLinePairLineInfo[] newArray(int size) {
            return new RealTimeBusLinePairLineInfo[size];
        }
    };
}
