package com.baidu.mapapi.realtimebus;

/**
 * 乘车提醒状态
 */
public enum RealTimeBusStatus {
    /** The line result holds no stations. */
    DataError,
    /** The station index is outside the line's stations. */
    IndexError,
    /** No vehicle is on its way to the station. */
    NoBus,
    /** A vehicle reaches the station in less than a minute. */
    ArriveAfterOneMinute,
    /** A vehicle is one station away. */
    ArriveAfterOneStation,
    /** Nothing to remind of yet. */
    NoRemind,
    /** The position was not updated for too long. */
    LocationTimeOut,
    /** The rider is off the line. */
    DeviateBusLine,
    /** The rider is on the line. */
    FitToBusLine,
    /** The rider has passed the destination station. */
    OverStationIndex
}
