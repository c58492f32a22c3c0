package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

/**
 * A route on foot.
 */
public class WalkingRouteLine extends RouteLine<Object> {
}
