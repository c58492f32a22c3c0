package com.baidu.mapsdkplatform.comjni.tools;

import com.baidu.platform.comapi.basestruct.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geometry on Mercator paths.
 */
public class JNITools {

    /**
     * Projects "pt" ([x, y]) onto the "path" of the first of "steps" (x, y pairs, one a station).
     * Answers {"index", "outX", "outY"}: the station that starts the nearest segment and the
     * projected point; null when the path is farther than "max_dist" metres or the request does
     * not read.
     */
    public static String getProjectionPt(String request) {
        try {
            JSONObject args = new JSONObject(request);
            JSONArray pt = args.getJSONArray("pt");
            JSONArray path = args.getJSONArray("steps").getJSONObject(0).getJSONArray("path");
            double px = pt.getDouble(0);
            double py = pt.getDouble(1);
            int points = path.length() / 2;
            int best = -1;
            double bestDistance = Double.MAX_VALUE;
            double outX = 0;
            double outY = 0;
            for (int i = 0; i < points; i++) {
                // The last point's segment ends at itself; a tie keeps the earlier segment.
                int next = Math.min(i + 1, points - 1);
                double ax = path.getDouble(2 * i);
                double ay = path.getDouble(2 * i + 1);
                double bx = path.getDouble(2 * next);
                double by = path.getDouble(2 * next + 1);
                double lengthSquared = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
                double t = lengthSquared == 0 ? 0
                        : Math.max(0, Math.min(1, ((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / lengthSquared));
                double x = ax + t * (bx - ax);
                double y = ay + t * (by - ay);
                double distance = AppTools.getDistanceByMc(new Point(px, py), new Point(x, y));
                if (distance < bestDistance) {
                    best = i;
                    bestDistance = distance;
                    outX = x;
                    outY = y;
                }
            }
            if (best < 0 || bestDistance > args.optDouble("max_dist", Double.MAX_VALUE)) {
                return null;
            }
            return new JSONObject().put("index", best).put("outX", outX).put("outY", outY).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
