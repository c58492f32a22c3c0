/*
 * Turns a JSON response for a single bus line into a RealTimeBusLineResult. parseSearchResult
 * first maps an empty body, an unparsable body or an SDK_InnerError block to an error code. It
 * then calls the inherited parseBaseResult and runs parseLineResult only when that returns false.
 * parseLineResult reads the first entry of bsl.content for the line fields, its optional
 * pair_line, its shape and its stations. parseStationInfos and parseVehicleInfos build the nested
 * station and vehicle lists. Each call creates its own result object, so calls share no state.
 */
package com.baidu.mapsdkplatform.realtimebus.parser;

import android.text.TextUtils;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLinePairLineInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineVehicleInfo;
import com.baidu.mapsdkplatform.realtimebus.base.BusRequest;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeBusLineParser extends BusRequest {
    @Override
    public SearchResult parseSearchResult(String jsonString) {
        // A new result is made for each call, and every early return below hands it back with only
        // error set.
        RealTimeBusLineResult res= new RealTimeBusLineResult();
        if (TextUtils.isEmpty(jsonString)){
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }

        try {
            JSONObject rootObject = new JSONObject(jsonString);
            // The inner-error check runs before any content parsing. When both keys are present,
            // PermissionCheckError wins over httpStateError.
            if (rootObject.has("SDK_InnerError")) {
                JSONObject innerError = rootObject.optJSONObject("SDK_InnerError");

                // If SDK_InnerError exists but is not a JSON object, optJSONObject gives null and
                // this has call throws; the catch below turns that into RESULT_NOT_FOUND.
                if (innerError.has("PermissionCheckError")) {
                    res.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
                    return res;
                } else if (innerError.has("httpStateError")) {
                    String error = innerError.optString("httpStateError");

                    // Only the exact strings NETWORK_ERROR and REQUEST_ERROR get their own codes;
                    // any other value, including an empty string for a non-string entry, becomes
                    // SEARCH_SERVER_INTERNAL_ERROR.
                    if (error.equals("NETWORK_ERROR"))
                        res.error = SearchResult.ERRORNO.NETWORK_ERROR;
                    else if (error.equals("REQUEST_ERROR"))
                        res.error = SearchResult.ERRORNO.REQUEST_ERROR;
                    else
                        res.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;

                    return res;
                }
            }
        }catch (Exception e) {
            // 非正常结构信息
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }

        // Line content is parsed only when parseBaseResult returns false; when it returns true,
        // whatever error it left on res is returned unchanged.
        if (!super.parseBaseResult(jsonString, res, false)) {
            if (!parseLineResult(jsonString, res)){
                res.error = RealTimeBusLineResult.ERRORNO.RESULT_NOT_FOUND;
            }
        }
        return res;
    }

    /**
     * 线路信息检索结果处理函数
     */
    private boolean parseLineResult(String jsonString, RealTimeBusLineResult res) {
        if (jsonString == null || "".equals(jsonString)) {
            return false;
        }
        JSONObject rootObject;

        try {
            // On the parseSearchResult path this string was already parsed once, so this cannot
            // throw there; a direct call with bad JSON gets an unchecked exception rather than
            // false.
            rootObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        JSONObject resultOb = rootObject.optJSONObject("result");
        JSONObject contentOb = rootObject.optJSONObject("bsl");
        // Both result and bsl must be JSON objects, although only bsl is read further.
        if (resultOb == null || contentOb == null){
            return false;
        }
        JSONArray lineInfo = contentOb.optJSONArray("content");
        if (lineInfo == null || lineInfo.length() <= 0) {
            return false;
        }
        // Only the first line entry is read; later entries in content are ignored.
        JSONObject jsonObject = lineInfo.optJSONObject(0);
        res.setStartTime(jsonObject.optString("startTime"));
        res.setEndTime(jsonObject.optString("endTime"));
        res.setBusLineName(jsonObject.optString("name"));
        res.setBusLineDirection(jsonObject.optString("line_direction"));
        // Prices are read as ints and divided with integer division, so 250 becomes 2 and 99
        // becomes 0; a missing key reads as 0.
        res.setBasicPrice(jsonObject.optInt("ticketPrice") / 100);
        res.setTotalPrice(jsonObject.optInt("maxPrice") / 100);
        res.setHeadway(jsonObject.optString("headway"));
        res.setUid(jsonObject.optString("uid"));
        res.setUpdateInterval(jsonObject.optInt("rtbus_update_interval"));
        res.setNearestStationIdx(jsonObject.optString("nearest_station_idx"));

        // The paired line is optional; without it the pair info on the result is not set.
        JSONObject linePairOb = jsonObject.optJSONObject("pair_line");
        if (linePairOb != null) {
            RealTimeBusLinePairLineInfo pairLine = new RealTimeBusLinePairLineInfo();
            pairLine.setBusName(linePairOb.optString("name"));
            pairLine.setPairLineDirection(linePairOb.optString("direction"));
            pairLine.setStartTime(linePairOb.optString("startTime"));
            pairLine.setEndTime(linePairOb.optString("endTime"));
            pairLine.setUid(linePairOb.optString("uid"));
            res.setRealTimeBusLinePairLineInfo(pairLine);
        }

        // Only the first decoded point list becomes the line shape; a null or empty decode leaves
        // the points unset.
        List<List<LatLng>> points = CoordUtil.decodeLocationList2D(jsonObject.optString("geo"));
        if (points != null && points.size() > 0) {
            res.setPoints(points.get(0));
        }
        JSONArray array = jsonObject.optJSONArray("stations");
        if (array != null) {
            List<RealTimeBusLineStationInfo> stations = parseStationInfos(array);
            // An empty station list is not stored, yet the parse still counts as a success below.
            if (stations.size() > 0) {
                res.setRealTimeBusLineStationInfo(stations);
            }
        }
        // Success only needs a non-empty bsl.content; missing times, prices, shape or stations
        // still give NO_ERROR.
        res.error = RealTimeBusLineResult.ERRORNO.NO_ERROR;
        return true;
    }


    /**
     * Stations are kept in array order and non-object entries are skipped, so when any are skipped
     * the list positions differ from the raw array's.
     */
    private List<RealTimeBusLineStationInfo> parseStationInfos(JSONArray jsonArray) {
        List<RealTimeBusLineStationInfo> stations = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object == null) {
                continue;
            }
            RealTimeBusLineStationInfo station = new RealTimeBusLineStationInfo();
            station.setStationName(object.optString("name"));

            // Station positions come from an encoded geo string, while vehicle positions below
            // come from separate x and y numbers.
            station.setLocation(CoordUtil.decodeLocation(object.optString("geo")));
            station.setUid(object.optString("uid"));
            station.setRtBusStatus(object.optInt("rtbus_status"));
            // Vehicle data is optional per station; with no tri_rt_info, no vehicle_info or an
            // empty vehicle list, the station keeps no vehicle list.
            JSONObject rtOb = object.optJSONObject("tri_rt_info");
            if (rtOb != null) {
                JSONArray arr = rtOb.optJSONArray("vehicle_info");
                if (arr != null) {
                    ArrayList<RealTimeBusLineVehicleInfo> vehicleInfoList = parseVehicleInfos(arr);
                    if (vehicleInfoList.size() > 0) {
                        station.setVehicleInfo(vehicleInfoList);
                    }
                }

            }
            stations.add(station);
        }
        return stations;
    }
    /**
     * Builds one vehicle entry per array element, in array order, with no filtering.
     */
    private ArrayList<RealTimeBusLineVehicleInfo> parseVehicleInfos(JSONArray jsonArray) {
        ArrayList<RealTimeBusLineVehicleInfo> vehicles =
                new ArrayList<RealTimeBusLineVehicleInfo>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.optJSONObject(i);
            RealTimeBusLineVehicleInfo info = new RealTimeBusLineVehicleInfo();
            info.setRemainTime(object.optInt("remain_time"));
            info.setRemainStop(object.optInt("remain_stop"));
            info.setRemainDistance(object.optInt("remain_distance"));
            info.setRemainTip(object.optString("remain_tip"));
            info.setVehicleId(object.optLong("vehicle_id"));
            double x = object.optDouble("vehicle_x");
            double y = object.optDouble("vehicle_y");
            // GeoPoint takes y first and then x, and mc2ll converts the point to a LatLng;
            // optDouble gives NaN for a missing coordinate.
            GeoPoint point = new GeoPoint(y, x);
            LatLng ll = CoordUtil.mc2ll(point);
            info.setLocation(ll);
            vehicles.add(info);
        }
        return vehicles;
    }
}
