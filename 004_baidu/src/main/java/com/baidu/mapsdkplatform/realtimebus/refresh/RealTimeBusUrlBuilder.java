/*
 * Validates the options of each real-time bus query and turns them into a parameter map, then into
 * a complete GET URL. Each public build method checks its option in a fixed order and throws
 * IllegalArgumentException on bad input. It then converts the caller's LatLng to Mercator through
 * CoordUtil, fills fixed query parameters and hands the map to buildUrl. buildUrl appends the auth
 * token, device information and a signature over everything before it, then prefixes the endpoint
 * chosen by the parser's request type. A null return means a coordinate could not be encoded or
 * the request type has no endpoint.
 */
package com.baidu.mapsdkplatform.realtimebus.refresh;

import android.text.TextUtils;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.mapsdkplatform.comapi.util.SyncSysInfo;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;
import com.baidu.mapsdkplatform.realtimebus.http.RealTimeBusUrls;
import com.baidu.mapsdkplatform.realtimebus.base.BusRequest;
import com.baidu.mapsdkplatform.realtimebus.base.RequestType;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;
import com.baidu.mapsdkplatform.realtimebus.util.BDSDKLog;
import com.baidu.mapsdkplatform.realtimebus.util.RequestParams;
import com.baidu.mapsdkplatform.realtimebus.util.RequestUrl;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时公交车请求地址构建
 */
public class RealTimeBusUrlBuilder {
    /**
     * Set to true in the constructor and never changed in this class, so every URL gets a sign
     * parameter.
     */
    private boolean signRequests;

    private static final String TAG = "b";

    public RealTimeBusUrlBuilder() {
        signRequests = true;
    }

    /**
     * Produces plain x,y text with the Mercator longitude first, using Double's default
     * formatting. For example, longitude 12958000.0 and latitude 4825000.0 give
     * 1.2958E7,4825000.0. Only the line query uses this form; the other queries use
     * toLocationJson.
     */
    private String formatLatLng(LatLng latLng) {
        GeoPoint mcPoint = CoordUtil.ll2mc(latLng);
        double y = mcPoint.getLatitude();
        double x = mcPoint.getLongitude();

        StringBuilder location = new StringBuilder();
        location.append(x);
        location.append(",");
        location.append(y);

        return location.toString();
    }

    private String buildUrl(RequestUrl requestUrl, RequestType requestType) {
        // Starts from the query text of the parameter map; each part appended below joins it with
        // an ampersand.
        StringBuffer baseParamsBuffer = new StringBuffer(requestUrl.getUrl());

        String token = getToken();
        // A missing or empty token leaves the parameter out instead of failing the build.
        if (!TextUtils.isEmpty(token)) {
            baseParamsBuffer.append("&");
            baseParamsBuffer.append("token");
            baseParamsBuffer.append("=");
            baseParamsBuffer.append(AppMD5.encodeUrlParamsValue(token));
        }

        // 添加手机相关的请求信息
        baseParamsBuffer.append(SyncSysInfo.getPhoneInfo());

        // 获得该url的sign
        if (signRequests) {
            // The signature covers the query as built so far, token and device info included. That
            // is why sign must be appended last: a parameter added after it would not be covered.
            String baseParams = baseParamsBuffer.toString();
            String sign = AppMD5.getSignMD5String(baseParams);

            baseParamsBuffer.append("&");
            baseParamsBuffer.append("sign");
            baseParamsBuffer.append("=");
            baseParamsBuffer.append(sign);
        }

        String url = "";
        // The endpoint depends only on the parser's request type. An unknown type returns null,
        // which the requester treats as a failed build.
        switch (requestType) {
            case REAL_TIME_BUS_LINE:
                url = RealTimeBusUrls.getLineUrl();
                break;
            case REAL_TIME_BUS_LIST:
                url = RealTimeBusUrls.getNearbyUrl();
                break;
            case REAL_TIME_BUS_STATION:
                url = RealTimeBusUrls.getStationUrl();
                break;
            default:
                BDSDKLog.e(TAG, "Error requst type, please check!");
                return null;
        }

        // The final form is the endpoint, a question mark, then the signed query.
        return new StringBuffer(url).append("?").append(baseParamsBuffer).toString();
    }

    /**
     * Tries the cached token first. Only when it is null does this run a permission check and, if
     * the check returns 0, ask once more; that second attempt can still yield null. A non-zero
     * check result returns null at once, and buildUrl then omits the token.
     */
    private String getToken() {
        // 先获取 token，获取失败时做权限校验后再获取一次
        String token = HttpClient.getAuthToken();
        if (token == null) {
            BDSDKLog.e("requestData", " get authtoken failed");
            int permissionRes = PermissionCheck.permissionCheck();
            if (permissionRes != 0) {
                BDSDKLog.e("requestData", "try permissionCheck result is: " + permissionRes);
                return null;
            }

            // 再次获取 Token
            token = HttpClient.getAuthToken();
        }

        return token;
    }

    /**
     * 构建查询附近路线信息请求参数，包含url
     */
    public String buildNearbyUrl(RealTimeNearbyBusOption realTimeNearbyBusOption, BusRequest busRequest) {

        // Checks run in the order option, city ID, coordinate, so the first problem found is the
        // one reported. A city ID of 0 is rejected as well as negative ones.
        if (realTimeNearbyBusOption == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeNearByBusOption is null or invalid, please check!");
        }

        int cityId = realTimeNearbyBusOption.getCityID();
        if (cityId <= 0) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeNearByBusOption cityID Can't be less than 0, please check!");
        }

        LatLng latlng = realTimeNearbyBusOption.getLatLng();
        if (latlng == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeNearByBusOption latLng is null or invalid, please check!");
        }

        BDSDKLog.e(TAG, "latitude is: " + latlng.toString());
        // pos is sent as a JSON array holding one Mercator point. If it cannot be built, the
        // method returns null instead of throwing.
        String initialPoint = toLocationJson(latlng);
        if (TextUtils.isEmpty(initialPoint)) {
            BDSDKLog.e(TAG, "Failed to parse latitude and longitude ");
            return null;
        }

        RequestParams busPropMap = new RequestParams();
        busPropMap.put("pos", initialPoint);
        // The same city ID is sent as both c and roam_c; the values below are fixed for every
        // nearby query.
        busPropMap.put("c", "" + cityId);
        busPropMap.put("roam_c", "" + cityId);
        busPropMap.put("qt", "rtbl");
        busPropMap.put("version", "1");
        busPropMap.put("merge_type", "2");
        busPropMap.put("engine_version", "50600");
        busPropMap.put("ori", "1");
        busPropMap.put("is_recommend", "1");
        busPropMap.put("return_all", "2");
        busPropMap.put("rp_format", "json");
        busPropMap.put("src", "homeBar");

        return buildUrl(busPropMap, busRequest.getRequestType());
    }

    /**
     * 构建查询公交路线信息请求参数，包含url
     */
    public String buildLineUrl(RealTimeBusLineOption busLineOption, BusRequest busRequest) {
        // Checks run in the order option, uid, city ID, coordinate, and the first failure throws.
        if (busLineOption == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusLineOption is null or invalid, please check!");
        }

        String uid = busLineOption.getUid();
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusLineOption uid is null or invalid, please check!");
        }

        int cityId = busLineOption.getCityID();
        if (cityId <= 0) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusLineOption cityID Can't be less than 0, please check!");
        }

        LatLng localPt = busLineOption.getLatLng();
        if (localPt == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusLineOption latLng is null or invalid, please check!");
        }

        // Unlike the nearby and station queries, pos here is the plain x,y text from formatLatLng.
        // So this method has no null return of its own; only buildUrl can yield null.
        RequestParams busPropMap = new RequestParams();
        busPropMap.put("c", "" + cityId);
        busPropMap.put("uid", uid);
        busPropMap.put("qt", "bsl");
        busPropMap.put("ie", "utf-8");
        busPropMap.put("rt_info", "1");
        busPropMap.put("sub_version", "170100");
        busPropMap.put("rp_format", "json");
        busPropMap.put("sdk_rtbus_version", "v1");
        // 经纬度转化为墨卡托
        busPropMap.put("pos", formatLatLng(localPt));

        return buildUrl(busPropMap, busRequest.getRequestType());
    }

    /**
     * 构建查询附近站点和公交车请求参数，包含url
     */
    public String buildStationUrl(RealTimeBusStationOption stationOption, BusRequest busRequest) {
        if (stationOption == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusStationOption is null or invalid, please check!");
        }

        List<String> uids = stationOption.getStationUid();
        // Checked right after the option itself, so uid errors are reported ahead of city or
        // coordinate errors.
        if (uids == null || uids.size() <= 0) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusStationOption uid is null or invalid, please check!");
        }

        // 多个站点 uid 用逗号隔开一起传输
        StringBuilder uidsSb = new StringBuilder();
        // Joins with commas and adds no trailing comma: a, b, c becomes a,b,c, and a single uid is
        // sent unchanged.
        for (int i = 0; i < uids.size(); i++) {
            uidsSb.append(uids.get(i));
            if ((uids.size() - 1) == i) {
                break;
            }
            uidsSb.append(",");
        }

        int cityId = stationOption.getCityID();
        if (cityId <= 0) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusStationOption cityID Can't be less than 0, please check!");
        }

        LatLng localPt = stationOption.getLatLng();
        if (localPt == null) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusStationOption latLng is null or invalid, please check!");
        }

        // 本地点坐标数据
        String locateLine = toLocationJson(localPt);
        // A coordinate that cannot be encoded makes the method return null, unlike the
        // invalid-input cases, which throw.
        if (TextUtils.isEmpty(locateLine)) {
            BDSDKLog.e(TAG, "Failed to parse latitude and longitude ");
            return null;
        }

        String uidStr = uidsSb.toString();
        // Catches a join that comes out empty. For example, a list holding one empty string yields
        // an empty join and is rejected, while two empty strings yield a lone comma and pass.
        if (TextUtils.isEmpty(uidStr)) {
            throw new IllegalArgumentException("BDMapSDKException: realTimeBusStationOption uid is null or invalid, please check!");
        }

        RequestParams busPropMap = new RequestParams();
        busPropMap.put("c", "" + cityId);
        busPropMap.put("uids", uidStr);
        busPropMap.put("loc", locateLine);
        busPropMap.put("qt", "bsd");
        busPropMap.put("ie", "utf-8");
        busPropMap.put("poi_type", "1");
        busPropMap.put("protocol", "1");
        busPropMap.put("rp_format", "json");

        return buildUrl(busPropMap, busRequest.getRequestType());
    }

    /**
     * 将坐标转换为墨卡托坐标后用json数组拼接
     */
    public String toLocationJson(LatLng localPoint) {
        // Yields a one-element array such as [{"x":...,"y":...}], with the Mercator longitude as x
        // and the latitude as y. org.json's put throws JSONException for NaN or infinite doubles,
        // and that case makes this method return null.
        JSONArray jsonArr = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            GeoPoint mcPoint = CoordUtil.ll2mc(localPoint);
            jsonObject.put("x", mcPoint.getLongitude());
            jsonObject.put("y", mcPoint.getLatitude());
            jsonArr.put(jsonObject);
        } catch (JSONException e) {
            BDSDKLog.e(TAG, "Failed to parse latitude and longitude ");
            return null;
        }

        return jsonArr.toString();
    }
}
