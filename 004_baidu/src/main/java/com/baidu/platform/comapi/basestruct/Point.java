/*
 * Immutable x, y pair in Mercator metres; CoordUtil.ll2point builds x from longitude and y from
 * latitude.
 */
package com.baidu.platform.comapi.basestruct;

/**
 * A point in Mercator metres.
 */
public class Point {

    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
