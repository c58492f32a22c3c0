package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

/**
 * A route by bicycle.
 */
public class BikingRouteLine extends RouteLine<Object> {
}
