/*
 * Holds one pie slice: a name, a value kept as text that TPieView parses to a float, and a color.
 */
package com.cs.commonview.chart.pieView;

import android.support.annotation.ColorInt;

/**
数据项结构
 */
public class PieItem {
    /**
     数据项名称
     */
    private String name;
    /**
     * 数据项的值
     */
    private String value;
    /**
     * 数据项的颜色
     */
    private int color;

    /**
     * A color of 0 means none was set, and TPieView.setValue then fills it from the chart palette.
     */
    public int getColor() {
        return color;
    }

    /**
     * 可选，默认自动生成
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
