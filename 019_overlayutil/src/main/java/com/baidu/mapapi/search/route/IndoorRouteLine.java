package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

/**
 * A route inside a building.
 */
public class IndoorRouteLine extends RouteLine<Object> {
}
