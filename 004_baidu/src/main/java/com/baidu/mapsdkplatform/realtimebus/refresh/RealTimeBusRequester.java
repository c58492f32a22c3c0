/*
 * Turns each of three real-time bus queries (nearby lines, a single line, stations) into an HTTP
 * GET and delivers the parsed result on the main thread. Each request overload creates a parser
 * that carries the request type, asks RealTimeBusUrlBuilder for the URL, and passes both to
 * sendRequest. That parser then turns either the response body or a synthesized error payload into
 * a SearchResult. Every result goes through postResult, which posts to a main-looper Handler and
 * calls the registered RealTimeBusResultCallback under the lock, passing the caller's listener
 * along as the tag. setCallback has to be called before results arrive, because a result delivered
 * while no callback is set is dropped.
 */
package com.baidu.mapsdkplatform.realtimebus.refresh;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.realtimebus.RealTimeBusDataListener;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.mapsdkplatform.realtimebus.http.RealTimeHttpClient;
import com.baidu.mapsdkplatform.realtimebus.http.HttpResponseCallback;
import com.baidu.mapsdkplatform.realtimebus.http.error.HttpRequestError;
import com.baidu.mapsdkplatform.realtimebus.base.BusRequest;
import com.baidu.mapsdkplatform.realtimebus.base.RequestType;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.mapsdkplatform.realtimebus.parser.RealTimeBusLineParser;
import com.baidu.mapsdkplatform.realtimebus.parser.RealTimeBusStationParser;
import com.baidu.mapsdkplatform.realtimebus.parser.RealTimeNearbyBusParser;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;
import com.baidu.mapsdkplatform.realtimebus.util.BDSDKLog;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时公交车请求管理
 */
public class RealTimeBusRequester {
    private static final String TAG = "a";

    /**
     * 请求发送类
     */
    private RealTimeHttpClient httpClient;
    /**
     * 请求构建类
     */
    private RealTimeBusUrlBuilder urlBuilder;
    /**
     * 解析结果后的回调处理
     */
    private RealTimeBusResultCallback callback;

    /**
     * Held for the whole of each callback delivery in postResult; it is protected, so subclasses
     * can take the same lock.
     */
    protected final Lock lock = new ReentrantLock();

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread the HTTP client
     * answers on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both collaborators are created here; the request overloads still recreate the URL builder if
     * it is ever null.
     */
    public RealTimeBusRequester() {
        this.httpClient = new RealTimeHttpClient();
        this.urlBuilder = new RealTimeBusUrlBuilder();
    }

    /**
     * 发送实时公交数据请求
     *
     * @param sendUrl   请求地址
     * @param busRequest 具体的公交数据解析类
     */
    private void sendRequest(final String sendUrl, final RealTimeBusDataListener realTimeBusDataListener,
                             final BusRequest busRequest) {
        BDSDKLog.e(TAG, "sendRealTimeBusDataRequest");

        // Without a client the method returns before anything is posted, so the listener receives
        // no result at all.
        if (httpClient == null) {
            BDSDKLog.e(TAG, "HttpClient cannot be null");

            return;
        }

        // A null URL is reported as a permission-check error: the parser turns a fixed inner-error
        // payload into a result, so the listener is still answered.
        if (sendUrl == null) {
            BDSDKLog.e(TAG, "The sendurl is: " + sendUrl);
            SearchResult result = busRequest.parse("{SDK_InnerError:{PermissionCheckError:Error}}");
            postResult(result, realTimeBusDataListener);
            return;
        }
        httpClient.request(sendUrl, "GET", new HttpResponseCallback() {
            @Override
            public void onSuccess(String responseObj) {
                BDSDKLog.e(TAG, "Data success");
                // checkStatus runs before handleSuccess, so any permission recheck it triggers
                // happens before the result is parsed and posted.
                checkStatus(responseObj);
                handleSuccess(responseObj, busRequest, realTimeBusDataListener);
            }

            @Override
            public void onFailure(HttpRequestError httpRequestError) {
                BDSDKLog.e(TAG, "Data RequestFailed");
                handleFailure(httpRequestError, busRequest, realTimeBusDataListener);
            }
        });
    }

    /**
     * The parser builds the result, and then its status is overwritten with the code from
     * parseStatus. This makes every request type report status the same way, whichever field the
     * server used.
     */
    private void handleSuccess(String responseObj, BusRequest busRequest, Object realTimeBusDataListener) {
        SearchResult result = busRequest.parse(responseObj);

        // 解析请求返回的相应状态
        result.status = parseStatus(responseObj);

        // 把结果返回给主线程
        postResult(result, realTimeBusDataListener);
    }

    /**
     * Failures go through the same parser as a synthetic payload that embeds the error's string
     * form, so the listener gets a SearchResult of the expected type.
     */
    private void handleFailure(HttpRequestError httpRequestError, BusRequest busRequest, Object realTimeBusDataListener) {
        SearchResult result = busRequest.parse("{SDK_InnerError:{httpStateError:" + httpRequestError + "}}");

        // 把结果返回给主线程
        postResult(result, realTimeBusDataListener);
    }

    /**
     * 把解析好的结果返回给主线程
     */
    private void postResult(final SearchResult result, final Object realTimeBusDataObj) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                lock.lock();
                try {
                    // The callback field is read when the Runnable runs, not when it is posted. A
                    // callback set or cleared in between therefore decides who receives results
                    // that are already queued, and with none set the result is dropped.
                    if (callback != null) {
                        callback.onResult(result, realTimeBusDataObj);
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
    }

    /**
     * 解析 status 状态码
     * 有的接口返回字段为 status_sp，有的返回为 status ，统一成一个方法处理
     */
    private int parseStatus(String jsonStr) {
        // Kept when the body is null, empty or unparsable, has none of the three fields, or has a
        // result that is not an object.
        int status = 10204;
        if (jsonStr == null || jsonStr.equals("")) {
            return status;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Checked in the order status, status_sp, result.error, and the first one present
            // wins. For example {"status_sp":3} gives 3, and {"result":{}} gives 0 because optInt
            // defaults to 0.
            if (jsonObj.has("status")) {
                status = jsonObj.getInt("status");
            } else if (jsonObj.has("status_sp")) {
                status = jsonObj.getInt("status_sp");
            } else if (jsonObj.has("result")) {
                // 重要：解析 result 中是否有具体的错误信息
                JSONObject resultObj = jsonObj.optJSONObject("result");
                if (resultObj == null) {
                    return status;
                }
                status = resultObj.optInt("error");
            }
        } catch (JSONException e) {
            // A non-numeric status also ends up here through getInt, which leaves the default in
            // place.
            Log.e("TRBus", "Create JSONObject failed when get response result status");
        }

        return status;
    }

    /**
     * Returns true when the body parses and any status field it has is numeric, and false
     * otherwise. Only status or status_sp can trigger the recheck, never result.error.
     */
    private boolean checkStatus(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("status") || jsonObj.has("status_sp")) {
                int status = jsonObj.has("status")
                        ? jsonObj.getInt("status")
                        : jsonObj.getInt("status_sp");

                // 105、106 时重新做权限校验
                if (status == 105 ||
                        status == 106) {
                    int result = PermissionCheck.permissionCheck();
                    // A non-zero permission result is only logged; the response is still parsed
                    // and posted as usual.
                    if (result != 0) {
                        Log.e(TAG, "permissionCheck result is: " + result);
                    }
                }
            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }

    public void setCallback(RealTimeBusResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求服务端查询附近站点
     */
    synchronized
    void request(RealTimeNearbyBusOption realTimeNearbyBusOption,
                          RealTimeBusDataListener realTimeBusDataListener) {
        // Recreated if null, so the build call below always has a builder.
        if (urlBuilder == null) {
            urlBuilder = new RealTimeBusUrlBuilder();
        }
        // 解析出附近路线的结果
        RealTimeNearbyBusParser realTimeNearbyBusParser = new RealTimeNearbyBusParser();
        // buildUrl uses the request type set here to pick the endpoint.
        realTimeNearbyBusParser.setRequestType(RequestType.REAL_TIME_BUS_LIST);
        // 构建url
        String realTimeSearchUrl = urlBuilder.buildNearbyUrl(realTimeNearbyBusOption, realTimeNearbyBusParser);
        // A null URL here comes from a failed coordinate encoding or an unknown request type; the
        // method returns without posting anything.
        if (realTimeSearchUrl == null) {
            BDSDKLog.e(TAG, "send url string is null");
            return;
        }
        // 发送请求
        sendRequest(realTimeSearchUrl, realTimeBusDataListener, realTimeNearbyBusParser);
    }

    /**
     * 请求服务器查询路线信息
     */
    synchronized
    void request(RealTimeBusLineOption busLineOption,
                        RealTimeBusDataListener realTimeBusDataListener) {
        if (urlBuilder == null) {
            urlBuilder = new RealTimeBusUrlBuilder();
        }
        //赋值请求结果处理类
        RealTimeBusLineParser realTimeBusLineParser = new RealTimeBusLineParser();
        realTimeBusLineParser.setRequestType(RequestType.REAL_TIME_BUS_LINE);
        // 构建url
        String realTimeSearchUrl = urlBuilder.buildLineUrl(busLineOption, realTimeBusLineParser);
        // buildLineUrl can only return null through buildUrl's endpoint lookup; as above, no
        // result reaches the listener.
        if (realTimeSearchUrl == null) {
            BDSDKLog.e(TAG, "send url string is null");
            return;
        }

        // 发送请求
        sendRequest(realTimeSearchUrl, realTimeBusDataListener, realTimeBusLineParser);
    }


    /**
     * 请求服务端查询站点信息
     */
    synchronized
    void request(RealTimeBusStationOption stationOption,
                           RealTimeBusDataListener realTimeBusDataListener) {
        if (urlBuilder == null) {
            urlBuilder = new RealTimeBusUrlBuilder();
        }
        // 解析出站点结果
        RealTimeBusStationParser realTimeBusStationParser = new RealTimeBusStationParser();
        realTimeBusStationParser.setRequestType(RequestType.REAL_TIME_BUS_STATION);

        // 构建url
        String realTimeSearchUrl = urlBuilder.buildStationUrl(stationOption, realTimeBusStationParser);
        if (realTimeSearchUrl == null) {
            BDSDKLog.e(TAG, "send url string is null");

            return;
        }

        // 发送请求
        sendRequest(realTimeSearchUrl, realTimeBusDataListener, realTimeBusStationParser);
    }
}
