package com.cs.commonview.chart.component.horizontalView;

/**
 * 横向条形图的一行数据：名称和数值
 */
public class HData {
    /**
     * 行名称
     */
    private String name;
    /**
     * 行数值，决定条的长度
     */
    private float value;

    public HData(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }
}
