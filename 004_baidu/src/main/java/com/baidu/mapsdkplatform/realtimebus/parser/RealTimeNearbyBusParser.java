/*
 * Turns a JSON response for a nearby-bus query into a RealTimeNearbyBusResult with stations, their
 * lines, each line's directions and arriving vehicles. parseSearchResult maps an empty body, an
 * unparsable body or an SDK_InnerError block to an error code. It then calls the inherited
 * parseBaseResult and runs parseNearbyResult only when that returns false. parseNearbyResult reads
 * rtbl.content, and the parseStationInfos, parseLineInfos, parseDirectionInfos and
 * parseVehicleInfos helpers each build one level in array order. Each call fills its own result.
 */
package com.baidu.mapsdkplatform.realtimebus.parser;

import android.text.TextUtils;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusDirectionInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusStationInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusVehicleInfo;
import com.baidu.mapsdkplatform.realtimebus.base.BusRequest;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeNearbyBusParser extends BusRequest {

    /**
     * 附近公交搜索结果解析
     */
    @Override
    public SearchResult parseSearchResult(String str) {
        // A new result is made for each call, and early returns set only its error.
        RealTimeNearbyBusResult res = new RealTimeNearbyBusResult();
        if (TextUtils.isEmpty(str)) {
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }
        try {
            JSONObject rootObject = new JSONObject(str);
            if (rootObject.has("SDK_InnerError")) {
                // When SDK_InnerError is not an object this is null; the next has call throws, and
                // the catch turns that into RESULT_NOT_FOUND.
                JSONObject innerError = rootObject.optJSONObject("SDK_InnerError");

                // PermissionCheckError is checked before httpStateError, so it wins when both
                // exist.
                if (innerError.has("PermissionCheckError")) {
                    res.error = RealTimeNearbyBusResult.ERRORNO.PERMISSION_UNFINISHED;
                    return res;
                } else if (innerError.has("httpStateError")) {
                    String error = innerError.optString("httpStateError");

                    // Any httpStateError value other than NETWORK_ERROR or REQUEST_ERROR becomes
                    // SEARCH_SERVER_INTERNAL_ERROR.
                    if (error.equals("NETWORK_ERROR"))
                        res.error = RealTimeNearbyBusResult.ERRORNO.NETWORK_ERROR;
                    else if (error.equals("REQUEST_ERROR"))
                        res.error = RealTimeNearbyBusResult.ERRORNO.REQUEST_ERROR;
                    else
                        res.error = RealTimeNearbyBusResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;

                    return res;
                }
            }
        }catch (Exception e) {
            // 非正常结构信息
            res.error = RealTimeNearbyBusResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }

        // Nearby content is parsed only when parseBaseResult returns false; otherwise the state it
        // left on res is returned.
        if (!super.parseBaseResult(str, res, false)) {
            if (!parseNearbyResult(str, res)){
                res.error = RealTimeNearbyBusResult.ERRORNO.RESULT_NOT_FOUND;
            }
        }
        return res;
    }

    /**
     * This parser is public and can be called directly; unlike the line and station parsers it
     * does not need a result object, only rtbl.content.
     */
    public boolean parseNearbyResult(String jsonString, RealTimeNearbyBusResult res) {
        if (jsonString == null || "".equals(jsonString)) {
            return false;
        }
        JSONObject rootObject;

        try {
            // On the parseSearchResult path the string was already parsed, so this does not throw
            // there; a direct call with bad JSON gets an unchecked exception rather than false.
            rootObject = new JSONObject(jsonString);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        JSONObject rtblObject = rootObject.optJSONObject("rtbl");
        if (rtblObject == null) return false;
        JSONObject contentObject = rtblObject.optJSONObject("content");
        if (contentObject == null) return false;
        JSONArray stationArrays = contentObject.optJSONArray("stations");
        // A missing or empty stations array still allows success, with no station list set on res.
        if (stationArrays != null && stationArrays.length() > 0) {
            ArrayList<RealTimeNearbyBusStationInfo> stations = parseStationInfos(stationArrays);
            res.setRealTimeNearByBusStationInfo(stations);
        }
        // City id and update interval are set whenever content exists, and each becomes 0 when its
        // key is missing.
        int city_id = contentObject.optInt("city_id");
        int update_interval = contentObject.optInt("recommend_update_interval");
        res.setCityID(city_id);
        res.setUpdateInterval(update_interval);
        // Reaching here always means success, even with no stations.
        res.error = SearchResult.ERRORNO.NO_ERROR;
        return true;
    }

    /**
     * Builds one station per object in the array, keeping array order and skipping non-object
     * elements.
     */
    private ArrayList<RealTimeNearbyBusStationInfo> parseStationInfos(JSONArray array) {
        ArrayList<RealTimeNearbyBusStationInfo> arrList = new ArrayList<RealTimeNearbyBusStationInfo>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject stationObject = array.optJSONObject(i);
            if (stationObject != null) {
                RealTimeNearbyBusStationInfo info = new RealTimeNearbyBusStationInfo();
                info.setStationName(stationObject.optString("name"));
                info.setDistance(stationObject.optInt("dis"));
                // 站点坐标为墨卡托坐标，用mc2ll转换为经纬度
                double x = stationObject.optDouble("x");
                double y = stationObject.optDouble("y");
                // GeoPoint takes y before x; a missing coordinate reads as NaN from optDouble
                // before the conversion.
                GeoPoint point = new GeoPoint(y, x);
                LatLng ll = CoordUtil.mc2ll(point);
                info.setLocation(ll);
                info.setStationLabel(stationObject.optString("station_label"));
                info.setUid(stationObject.optString("uid"));
                JSONArray lineinfos = stationObject.optJSONArray("lines");
                // The line list is set only for a non-empty lines array, but an array made only of
                // non-objects still stores an empty list.
                if (lineinfos != null && lineinfos.length() > 0) {
                    ArrayList<RealTimeNearbyBusLineInfo> lineInfoList = parseLineInfos(lineinfos);
                    info.setRealTimeNearbyBusLineInfo(lineInfoList);
                }
                arrList.add(info);
            }
        }
        return arrList;
    }

    /**
     * Builds one line per object element; an info object is made for every index but is added only
     * when its element is an object.
     */
    private ArrayList<RealTimeNearbyBusLineInfo> parseLineInfos(JSONArray array) {
        ArrayList<RealTimeNearbyBusLineInfo> arrList = new ArrayList<RealTimeNearbyBusLineInfo>();
        for (int i = 0; i < array.length(); i++) {
            RealTimeNearbyBusLineInfo info = new RealTimeNearbyBusLineInfo();
            JSONObject lineObject = array.optJSONObject(i);
            if (lineObject != null) {
                info.setLineName(lineObject.optString("name"));
                JSONArray directionArray = lineObject.optJSONArray("direction");
                // As with lines, an array with no object elements leads to an empty direction list
                // being stored.
                if (directionArray != null && directionArray.length() > 0) {
                    ArrayList<RealTimeNearbyBusDirectionInfo> directionList = parseDirectionInfos(directionArray);
                    info.setRealTimeNearByBusDirectionInfo(directionList);
                }
                arrList.add(info);
            }
        }
        return arrList;
    }

    /**
     * Directions are built in array order and carry timing fields as strings and counts and status
     * as ints, each defaulting to empty or 0.
     */
    private ArrayList<RealTimeNearbyBusDirectionInfo> parseDirectionInfos(JSONArray array) {
        ArrayList<RealTimeNearbyBusDirectionInfo> arrList = new ArrayList<RealTimeNearbyBusDirectionInfo>();
        for (int i = 0; i < array.length(); i++) {
            RealTimeNearbyBusDirectionInfo info = new RealTimeNearbyBusDirectionInfo ();
            JSONObject directionObject = array.optJSONObject(i);
            if (directionObject != null) {
                info.setDirectionName(directionObject.optString("name"));
                info.setLineUid(directionObject.optString("line_uid"));
                info.setRemainStops(directionObject.optInt("remain_stops"));
                info.setStartTime(directionObject.optString("start_time"));
                info.setEndTime(directionObject.optString("end_time"));
                info.setHeadway(directionObject.optString("headway"));
                info.setNextArrRange(directionObject.optString("next_arr_range"));
                info.setRtBusStatus(directionObject.optInt("rtbus_status"));
                JSONArray vehicles = directionObject.optJSONArray("rtbus_infos");
                // Any present rtbus_infos array is stored, even when it yields no vehicles, unlike
                // the station parser, which drops empty lists.
                if (vehicles != null) {
                    ArrayList<RealTimeNearbyBusVehicleInfo> vehicleList = parseVehicleInfos(vehicles);
                    info.setRealTimeNearbyBusVehicleInfo(vehicleList);
                }

                arrList.add(info);
            }
        }
        return arrList;
    }

    /**
     * Each vehicle carries remaining time, distance, stops, arrival status and a long vehicle id,
     * but no position; non-object elements are skipped.
     */
    private ArrayList<RealTimeNearbyBusVehicleInfo> parseVehicleInfos(JSONArray array) {
        ArrayList<RealTimeNearbyBusVehicleInfo> arrList = new ArrayList<RealTimeNearbyBusVehicleInfo>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject vehicle = array.optJSONObject(i);
            if (vehicle != null) {
                RealTimeNearbyBusVehicleInfo vInfo = new RealTimeNearbyBusVehicleInfo();
                vInfo.setRemainTime(vehicle.optInt("remain_time"));
                vInfo.setRemainDis(vehicle.optInt("remain_dis"));
                vInfo.setRemainStops(vehicle.optInt("remain_stops"));
                vInfo.setArriveStatus(vehicle.optInt("arrive_status"));
                vInfo.setVehicleId(vehicle.optLong("vehicle_id"));
                arrList.add(vInfo);
            }
        }
        return arrList;
    }
}
