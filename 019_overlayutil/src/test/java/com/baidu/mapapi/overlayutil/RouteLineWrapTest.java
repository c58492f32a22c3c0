/*
 * Checks that RouteLineWrap.wrap keeps the list order and takes each wrapper's type from the
 * line's class. It also checks that each line renders as numbered, labelled text of its own
 * figures, and that a null list yields an empty list.
 */
package com.baidu.mapapi.overlayutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import org.junit.Test;

import java.util.List;

public class RouteLineWrapTest {

    @Test
    public void wrapGivesEachLineItsTypeAndPositionAndLabelsItsOwnFigures() {
        DrivingRouteLine driving = new DrivingRouteLine();
        driving.setLightNum(7);
        driving.setCongestionDistance(850);
        WalkingRouteLine walking = new WalkingRouteLine();
        walking.setDuration(3725);
        walking.setDistance(4200);
        MassTransitRouteLine transit = new MassTransitRouteLine();
        transit.setArriveTime("18:40");
        transit.setPrice(12.5);
        WalkingRouteLine shortWalk = new WalkingRouteLine();
        shortWalk.setDuration(59);

        List<RouteLineWrap> wrapped = RouteLineWrap.wrap(List.<RouteLine<?>>of(driving, walking, transit, shortWalk));

        assertEquals(4, wrapped.size());
        assertEquals(RouteLineWrap.Type.DRIVING_ROUTE, wrapped.get(0).getType());
        assertEquals(RouteLineWrap.Type.WALKING_ROUTE, wrapped.get(1).getType());
        assertEquals(RouteLineWrap.Type.MASS_TRANSIT_ROUTE, wrapped.get(2).getType());
        // Position is the zero-based index in the input list, while the number in the label counts
        // from 1.
        assertEquals(2, wrapped.get(2).getPosition());
        assertEquals("线路1\n红绿灯数：7\n拥堵距离为：850米", wrapped.get(0).toString());
        // 3725 seconds is 62 minutes 5 seconds, shown as 1 hour 2 minutes, so leftover seconds are
        // dropped.
        assertEquals("路线2\n大约需要：1小时2分钟\n距离大约是：4200米", wrapped.get(1).toString());
        assertEquals("线路3\n预计达到时间：18:40\n总票价：12.5元", wrapped.get(2).toString());
        // 59 seconds rounds down to 0 minutes, and a distance that was never set prints as 0
        // metres.
        assertEquals("路线4\n大约需要：0分钟\n距离大约是：0米", wrapped.get(3).toString());
        assertTrue(RouteLineWrap.wrap(null).isEmpty());
    }
}
