package com.baidu.mapapi.realtimebus;

import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

/**
 * 乘车提醒回调: the get-on and get-off reminders, and the search errors behind them.
 */
public interface RealtimeBusNotifyListener {

    void getOnBusNotify(RealTimeBusStatus status);

    void getOffBusNotify(RealTimeBusStatus status);

    void errorMessage(SearchResult.ERRORNO error);
}
