/*
 * Maps x positions on a chart axis to month labels from an array that setLabels replaces. The
 * chart reference is kept only so a label change can trigger a redraw.
 */
package com.cs.insure.view.chart;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X 轴月份标签：第 i 根柱子或第 i 个点（x = i）显示 labels[i]，标签随每次加载由 setLabels 换掉。
 */
public class MonthAxisFormatter implements IAxisValueFormatter {

    private final Chart<?> chart;
    private String[] labels = new String[0];

    public MonthAxisFormatter(Chart<?> chart) {
        this.chart = chart;
    }

    public void setLabels(String[] labels) {
        // null becomes an empty array, so getFormattedValue never indexes null and simply returns
        // empty labels.
        this.labels = labels != null ? labels : new String[0];
        // Redraw so the axis picks up the new labels even if the data is unchanged.
        chart.invalidate();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Only whole x positions are bars or points; positions between or beyond them get no label.
        int index = Math.round(value);
        // With three labels: value 2 gives labels[2]; 2.5 rounds to 3 but is not equal to it, so
        // it gets ""; 3 is out of range and gets "".
        if (index != value || index < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}
