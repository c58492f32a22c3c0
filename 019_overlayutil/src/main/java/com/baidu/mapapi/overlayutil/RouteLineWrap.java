/*
 * Wraps a list of route search results so each line carries a route kind and its zero-based place
 * in the list, then turns one wrapped line into a short multi-line Chinese summary. The static
 * wrap method picks the kind from each line's runtime class, and toString relies on that pairing,
 * since it casts the stored line according to the stored kind.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.IndoorRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a route line together with its type and its index in the result list.
 */
public class RouteLineWrap {

    /**
     * toString casts this to the subclass named by mType, so the two must agree.
     */
    private RouteLine<?> mRouteLine;
    private RouteLineWrap.Type mType;
    /**
     * Zero-based place in the wrapped list; the summary shows it plus one, so position 0 reads as
     * route 1.
     */
    private int position;

    /**
     * Null input yields an empty list. The counter rises once per element, so positions run 0 to
     * n-1 in input order. Any element matching none of the five checked classes, null included, is
     * tagged TRANSIT_ROUTE.
     */
    public static final List<RouteLineWrap> wrap(List<? extends RouteLine<?>> lines) {
        List<RouteLineWrap> list = new ArrayList<RouteLineWrap>();
        if (lines == null) {
            return list;
        }
        int position = 0;
        for (RouteLine<?> routeLine : lines) {
            if (routeLine instanceof DrivingRouteLine) {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.DRIVING_ROUTE, position++));
            } else if (routeLine instanceof MassTransitRouteLine) {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.MASS_TRANSIT_ROUTE, position++));
            } else if (routeLine instanceof WalkingRouteLine) {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.WALKING_ROUTE, position++));
            } else if (routeLine instanceof BikingRouteLine) {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.BIKING_ROUTE, position++));
            } else if (routeLine instanceof IndoorRouteLine) {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.INDOOR_ROUTE, position++));
            } else {
                list.add(new RouteLineWrap(routeLine, RouteLineWrap.Type.TRANSIT_ROUTE, position++));
            }
        }
        return list;
    }

    public RouteLine<?> getRouteLine() {
        return mRouteLine;
    }

    public void setRouteLine(RouteLine<?> routeLine) {
        this.mRouteLine = routeLine;
    }

    public RouteLineWrap.Type getType() {
        return mType;
    }

    /**
     * Setting a kind that does not match the stored line's class makes toString's cast fail.
     */
    public void setType(RouteLineWrap.Type type) {
        this.mType = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RouteLineWrap(RouteLine<?> routeLine, RouteLineWrap.Type type, int position) {
        this.mRouteLine = routeLine;
        this.mType = type;
        this.position = position;
    }

    /**
     * Leaves both references null, so mType and the route line must be set before toString, which
     * switches on mType.
     */
    public RouteLineWrap() {

    }

    public enum Type {
        MASS_TRANSIT_ROUTE,
        TRANSIT_ROUTE,
        /**
         * 驾车路线
         */
        DRIVING_ROUTE,
        /**
         * 步行路线
         */
        WALKING_ROUTE,
        /**
         * 骑行路线
         */
        BIKING_ROUTE,
        /**
         * 室内路线
         */
        INDOOR_ROUTE,
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // INDOOR_ROUTE reaches the default branch, so its summary is an empty string.
        switch (mType) {
            case DRIVING_ROUTE: {
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) mRouteLine;
                // For driving, the summary shows traffic-light count and congested distance in
                // metres.
                builder.append("线路" + (position + 1));
                builder.append("\n红绿灯数：" + drivingRouteLine.getLightNum());
                builder.append("\n拥堵距离为：" + drivingRouteLine.getCongestionDistance() + "米");
                break;
            }
            case MASS_TRANSIT_ROUTE: {
                MassTransitRouteLine transitRouteLine = (MassTransitRouteLine) mRouteLine;
                builder.append("线路" + (position + 1));
                // For mass transit, the summary shows arrival time and total fare in yuan.
                builder.append("\n预计达到时间：" + transitRouteLine.getArriveTime());
                builder.append("\n总票价：" + transitRouteLine.getPrice() + "元");
                break;
            }
            case BIKING_ROUTE:
            case TRANSIT_ROUTE:
            case WALKING_ROUTE: {
                builder.append("路线" + (position + 1));
                // Duration is split into whole hours and minutes and leftover seconds are dropped:
                // 5430 gives 1 hour and 1830 % 3600 / 60 = 30 minutes.
                int time = mRouteLine.getDuration();
                int hour = time / 3600;
                int minute = time % 3600 / 60;
                // Under an hour, only minutes are shown, so 3599 reads as 59 minutes.
                if (hour == 0) {
                    builder.append("\n大约需要：" + minute + "分钟");
                } else {
                    builder.append("\n大约需要：" + hour + "小时" + minute + "分钟");
                }
                builder.append("\n距离大约是：" + mRouteLine.getDistance() + "米");
                break;
            }
            default:
                break;
        }
        return builder.toString();
    }
}
