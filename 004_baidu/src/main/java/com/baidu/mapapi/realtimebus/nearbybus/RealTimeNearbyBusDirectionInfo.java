package com.baidu.mapapi.realtimebus.nearbybus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 实时公交周边公交线路信息，用于封装周边班次线路中的单程信息
 *
 */
public class RealTimeNearbyBusDirectionInfo implements Parcelable {

    // 单程名称
    private String directionName;
    // 班次线路 ID
    private String lineUid;
    // 距用户所在站点的剩余站数
    private int remainStops;
    // 班次线路首车发车时间
    private String startTime;
    // 班次线路末车发车时间
    private String endTime;
    // 班次线路发车间隔
    private String headway;
    // 班次线路状态
    private int rtBusStatus;
    // 车辆到达此站剩余时间范围
    private String nextArrRange;
    // 车辆的具体信息
    private List<RealTimeNearbyBusVehicleInfo> realTimeNearbyBusVehicleInfo;

    /**
     * No-arg constructor for building an instance field by field through the setters.
     */
    public RealTimeNearbyBusDirectionInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, string, int, string,
     * string, string, int, string, vehicle list. Adding or reordering a field means changing both
     * methods together.
     */
    protected RealTimeNearbyBusDirectionInfo(Parcel in) {
        directionName = in.readString();
        lineUid = in.readString();
        remainStops = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        headway = in.readString();
        rtBusStatus = in.readInt();
        nextArrRange = in.readString();
        realTimeNearbyBusVehicleInfo = in.createTypedArrayList(RealTimeNearbyBusVehicleInfo.CREATOR);
    }

    /**
     * 获取班次线路单程名称
     *
     * @return String 单程名称
     */
    public String getDirectionName() {
        return directionName;
    }

    /**
     * 设置班次线路单程名称
     *
     * @param directionName 单程名称
     */
    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    /**
     * 获取班次线路ID
     *
     * @return String 班次线路ID
     */
    public String getLineUid() {
        return lineUid;
    }

    /**
     * 设置班次线路 ID
     *
     * @param lineUid 班次线路ID
     */
    public void setLineUid(String lineUid) {
        this.lineUid = lineUid;
    }

    /**
     * 获取车辆到达此站剩余站点数
     *
     * @return int  剩余站点数
     */
    public int getRemainStops() {
        return remainStops;
    }

    /**
     * 设置车辆到达此站剩余站点数
     *
     * @param remainStops 车辆到达此站剩余站点数
     */
    public void setRemainStops(int remainStops) {
        this.remainStops = remainStops;
    }

    /**
     * 获取班次线路首车发车时间
     *
     * @return String 首车发车时间
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 设置班次线路首车发车时间
     * @param startTime 首车发车时间
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取班次线路末车发车时间
     *
     * @return String 末车发车时间
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 设置班次线路末车发车时间
     * @param endTime 末车发车时间
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取班次线路发车间隔
     *
     * @return String 发车间隔
     */
    public String getHeadway() {
        return headway;
    }

    /**
     * 设置班次线路发车间隔
     * @param headway 发车间隔
     */
    public void setHeadway(String headway) {
        this.headway = headway;
    }

    /**
     * 获取班次线路状态
     *
     * @return int 班次线路状态
     */
    public int getRtBusStatus() {
        return rtBusStatus;
    }

    /**
     * 设置班次线路状态
     * @param rtBusStatus 班次线路状态
     */
    public void setRtBusStatus(int rtBusStatus) {
        this.rtBusStatus = rtBusStatus;
    }

    /**
     * 获取车辆到达此站剩余时间范围
     *
     * @return String 剩余时间范围
     */
    public String getNextArrRange() {
        return nextArrRange;
    }

    /**
     * 设置车辆到达此站剩余时间范围
     * @param nextArrRange 剩余时间范围
     */
    public void setNextArrRange(String nextArrRange) {
        this.nextArrRange = nextArrRange;
    }

    /**
     * 获取实时公交车辆静态信息
     * @return List<RealTimeNearbyBusVehicleInfo> 车辆静态信息
     */
    public List<RealTimeNearbyBusVehicleInfo> getRealTimeNearbyBusVehicleInfo() {
        return realTimeNearbyBusVehicleInfo;
    }

    /**
     * 设置实时公交车辆静态信息
     *
     * @param realTimeNearbyBusVehicleInfo 车辆静态信息
     */
    public void setRealTimeNearbyBusVehicleInfo(List<RealTimeNearbyBusVehicleInfo>
                                                realTimeNearbyBusVehicleInfo) {
        this.realTimeNearbyBusVehicleInfo = realTimeNearbyBusVehicleInfo;
    }

    /**
     * Zero, because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. A Parcel holds values by position, not by
        // name, so a mismatch shifts values into the wrong fields without any error.
        dest.writeString(directionName);
        dest.writeString(lineUid);
        dest.writeInt(remainStops);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(headway);
        dest.writeInt(rtBusStatus);
        dest.writeString(nextArrRange);
        dest.writeTypedList(realTimeNearbyBusVehicleInfo);
    }

    /**
     * Android's Parcelable mechanism looks up this static field by the name CREATOR to rebuild
     * instances.
     */
    public static final Creator<RealTimeNearbyBusDirectionInfo> CREATOR = new
            Creator<RealTimeNearbyBusDirectionInfo>() {
        @Override
        public RealTimeNearbyBusDirectionInfo createFromParcel(Parcel in) {
            return new RealTimeNearbyBusDirectionInfo(in);
        }

        @Override
        public RealTimeNearbyBusDirectionInfo[] newArray(int size) {
            return new RealTimeNearbyBusDirectionInfo[size];
        }
    };

    /**
     * Only the name, line id, stop count and first and last times are printed. Headway, status,
     * arrival range and vehicles are left out.
     */
    @Override
    public String toString() {
        return "Direction{" +
                "directionName='" + directionName + '\'' +
                ", lineUid='" + lineUid + '\'' +
                ", remainStops=" + remainStops +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
