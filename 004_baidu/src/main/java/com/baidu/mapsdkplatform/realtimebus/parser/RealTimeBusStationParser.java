/*
 * Turns a JSON response for a station query into a RealTimeBusStationInfoListResult with a
 * four-level tree: stations, lines, directions and arriving vehicles. parseSearchResult maps an
 * empty body, an unparsable body or an SDK_InnerError block to an error code, then calls the
 * inherited parseBaseResult. Only when that returns false does it run parseStationListResult over
 * bsd.content. Each level is parsed by its own helper, which returns a list in array order. Every
 * call fills its own result object.
 */
package com.baidu.mapsdkplatform.realtimebus.parser;

import android.text.TextUtils;

import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusDirectionInfo;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfo;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationLineInfo;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationVehicleInfo;
import com.baidu.mapsdkplatform.realtimebus.base.BusRequest;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeBusStationParser extends BusRequest {
    /**
     * 站点公交检索
     */
    @Override
    public SearchResult parseSearchResult(String jsonString) {
        // A new result is made for each call; each early return carries only the error code.
        RealTimeBusStationInfoListResult res= new RealTimeBusStationInfoListResult();
        if (TextUtils.isEmpty(jsonString)){
            res.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }

        try {
            JSONObject rootObject = new JSONObject(jsonString);
            if (rootObject.has("SDK_InnerError")) {
                // A non-object SDK_InnerError gives null here, so the has call below throws and
                // the catch reports RESULT_NOT_FOUND.
                JSONObject innerError = rootObject.optJSONObject("SDK_InnerError");

                // A permission error is checked first and wins when both error keys exist.
                if (innerError.has("PermissionCheckError")) {
                    res.error = RealTimeBusStationInfoListResult.ERRORNO.PERMISSION_UNFINISHED;
                    return res;
                } else if (innerError.has("httpStateError")) {
                    String error = innerError.optString("httpStateError");

                    // Only NETWORK_ERROR and REQUEST_ERROR map to their own codes; any other text
                    // falls through to SEARCH_SERVER_INTERNAL_ERROR.
                    if (error.equals("NETWORK_ERROR"))
                        res.error = RealTimeBusStationInfoListResult.ERRORNO.NETWORK_ERROR;
                    else if (error.equals("REQUEST_ERROR"))
                        res.error = RealTimeBusStationInfoListResult.ERRORNO.REQUEST_ERROR;
                    else
                        res.error = RealTimeBusStationInfoListResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;

                    return res;
                }
            }
        }catch (Exception e) {
            // 非正常结构信息
            res.error = RealTimeBusStationInfoListResult.ERRORNO.RESULT_NOT_FOUND;
            return res;
        }

        // Station content is parsed only when the base check returns false; otherwise the state
        // parseBaseResult left on res is returned.
        if (!super.parseBaseResult(jsonString, res, false)) {
            // A false return here, such as for an empty bsd.content, overrides the error with
            // RESULT_NOT_FOUND.
            if (!parseStationListResult(jsonString, res)){
                res.error = RealTimeBusStationInfoListResult.ERRORNO.RESULT_NOT_FOUND;
            }
        }
        return res;
    }

    /**
     * 站点信息返回结果解析
     */
    private boolean parseStationListResult(String jsonString,
            RealTimeBusStationInfoListResult res) {
        if (jsonString == null || "".equals(jsonString)) {
            return false;
        }
        JSONObject rootObject;

        try {
            // parseSearchResult has already parsed this same string, so on that path no exception
            // reaches this catch; a direct call with bad JSON throws an unchecked exception.
            rootObject = new JSONObject(jsonString);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        JSONObject resultOb = rootObject.optJSONObject("result");
        JSONObject contentOb = rootObject.optJSONObject("bsd");
        // Both result and bsd must be JSON objects; only bsd is read afterwards.
        if (resultOb == null || contentOb == null){
            return false;
        }

        JSONArray content = contentOb.optJSONArray("content");

        // Unlike the line parser, every entry of content is read, not just the first.
        if (content != null && content.length() > 0) {
            List<RealTimeBusStationInfo> infos = new ArrayList<RealTimeBusStationInfo>();
            for (int i = 0; i < content.length(); ++i) {
                JSONObject object = content.optJSONObject(i);
                // Entries that are not objects are skipped, so the station list can be shorter
                // than content.
                if (object == null) continue;
                RealTimeBusStationInfo info = new RealTimeBusStationInfo();
                info.setRtBusLineNum(object.optInt("rtbus_line_num"));
                info.setRtBusUpdateInterval(object.optInt("rtbus_update_interval"));
                // Each value is read with optInt, so a missing field becomes 0.
                info.setIsFPStation(object.optInt("is_fpstation"));
                JSONArray lineInfos = object.optJSONArray("lines");
                if (lineInfos != null) {
                    ArrayList<RealTimeBusStationLineInfo> lineInfoList = parseStationLineInfos(lineInfos);
                    // An empty line list is not stored, leaving the line info on that station
                    // unset.
                    if (lineInfoList.size() > 0) {
                        info.setRealTimeBusStationLineInfo(lineInfoList);
                    }
                }
                infos.add(info);
            }

            // When every content entry was skipped, the parse fails and the caller reports
            // RESULT_NOT_FOUND.
            if (infos.size() > 0) {
                res.setRealTimeBusStationInfo(infos);
            } else {
                return false;
            }

        } else {
            return false;
        }
        // NO_ERROR only needs at least one object in bsd.content; its lines and vehicles may be
        // absent.
        res.error = RealTimeBusStationInfoListResult.ERRORNO.NO_ERROR;
        return  true;
    }


    /**
     * Builds one line entry per object in the array and skips anything else, keeping array order.
     */
    private ArrayList<RealTimeBusStationLineInfo> parseStationLineInfos(JSONArray jsonArray) {
        ArrayList<RealTimeBusStationLineInfo> lineInfoList = new ArrayList<RealTimeBusStationLineInfo>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject lineInfoObject = jsonArray.optJSONObject(i);
            if (lineInfoObject != null) {
                RealTimeBusStationLineInfo lineInfo = new RealTimeBusStationLineInfo();
                lineInfo.setLineName(lineInfoObject.optString("name"));
                JSONArray directionInfos = lineInfoObject.optJSONArray("direction");
                if (directionInfos != null) {
                    ArrayList<RealTimeBusDirectionInfo> directionList = parseDirectionInfos(directionInfos);
                    if (directionList.size() > 0) {
                        // The direction list is stored only when non-empty, so a line with no
                        // usable directions keeps no direction list.
                        lineInfo.setBusDirectionInfo(directionList);
                    }
                }
                lineInfoList.add(lineInfo);
            }
        }
        return lineInfoList;
    }


    /**
     * Each direction carries its own line and station uids, plus timing and status fields read as
     * strings or ints with empty and zero defaults.
     */
    private ArrayList<RealTimeBusDirectionInfo> parseDirectionInfos(JSONArray jsonArray) {
        ArrayList<RealTimeBusDirectionInfo> directionList = new ArrayList<RealTimeBusDirectionInfo>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject directionOb = jsonArray.optJSONObject(i);
            if (directionOb != null) {
                RealTimeBusDirectionInfo directionInfo = new RealTimeBusDirectionInfo();
                directionInfo.setDirectionName(directionOb.optString("name"));
                directionInfo.setEndTime(directionOb.optString("end_time"));
                directionInfo.setStartTime(directionOb.optString("start_time"));
                directionInfo.setHeadway(directionOb.optString("headway"));
                directionInfo.setLineUid(directionOb.optString("line_uid"));
                directionInfo.setStationUid(directionOb.optString("station_uid"));
                directionInfo.setRtBusStatus(directionOb.optInt("rtbus_status"));
                directionInfo.setNextArrRange(directionOb.optString("next_arr_range"));
                JSONArray vehicleInfos = directionOb.optJSONArray("rtbus_infos");
                if (vehicleInfos != null) {
                    ArrayList<RealTimeBusStationVehicleInfo> vehicleInfoList = parseVehicleInfos(vehicleInfos);
                    if (vehicleInfoList.size() > 0) {
                        // An empty vehicle list is not stored, so the vehicle info of that
                        // direction stays unset.
                        directionInfo.setRealTimeBusInfo(vehicleInfoList);
                    }
                }
                directionList.add(directionInfo);

            }
        }
        return directionList;
    }


    /**
     * Vehicle entries here hold only remaining time, distance, stops and arrival status, with no
     * id or position, and non-object elements are skipped.
     */
    private ArrayList<RealTimeBusStationVehicleInfo> parseVehicleInfos(JSONArray jsonArray) {
        ArrayList<RealTimeBusStationVehicleInfo> vehicleInfoList = new ArrayList<RealTimeBusStationVehicleInfo>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject vehicleInfoObject = jsonArray.optJSONObject(i);
            if (vehicleInfoObject != null) {
                RealTimeBusStationVehicleInfo info = new RealTimeBusStationVehicleInfo();
                info.setRemainTime(vehicleInfoObject.optInt("remain_time"));
                info.setRemainDis(vehicleInfoObject.optInt("remain_dis"));
                info.setRemainStops(vehicleInfoObject.optInt("remain_stops"));
                info.setArriveStatus(vehicleInfoObject.optInt("arrive_status"));
                vehicleInfoList.add(info);
            }
        }
        return vehicleInfoList;
    }
}
