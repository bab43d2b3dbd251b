/*
 * Holds one touch report: a point count, an action code and a list of points. The class has
 * setters only, so the values are written here but read nowhere in it.
 */
package com.renvivex.sdk.touch;

import android.graphics.Point;

import java.util.List;

/**
 * 触摸数据: 点数, 动作, 各点坐标
 */
public class TouchData {
    private int touchPointCount;
    private int touchActionType;
    /**
     * Despite the name, each entry is a whole Point with both x and y.
     */
    private List<Point> touchCoordinateX;

    public void setTouchPointCount(int touchPointCount) {
        this.touchPointCount = touchPointCount;
    }

    public void setTouchActionType(int touchActionType) {
        this.touchActionType = touchActionType;
    }

    public void setTouchCoordinateX(List<Point> touchCoordinateX) {
        this.touchCoordinateX = touchCoordinateX;
    }
}
