/*
 * Receives each parsed SearchResult together with the caller's listener, passed as an untyped tag.
 */
package com.baidu.mapsdkplatform.realtimebus.refresh;

import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

/**
 * 实时公交车结果回调
 */
public interface RealTimeBusResultCallback {
    void onResult(SearchResult result, Object tag);
}
