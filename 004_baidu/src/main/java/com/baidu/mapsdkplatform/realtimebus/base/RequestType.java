package com.baidu.mapsdkplatform.realtimebus.base;

/**
 * The three real-time bus searches; each has its own endpoint.
 */
public enum RequestType {
    REAL_TIME_BUS_LINE,
    REAL_TIME_BUS_LIST,
    REAL_TIME_BUS_STATION
}
