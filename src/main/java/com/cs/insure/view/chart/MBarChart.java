package com.cs.insure.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Horizontal spacing depends on the bar count. Under 10 bars it is passed as count/10, and 10 or
 * more zooms the viewport by count × 0.1.
 */
public class MBarChart extends BarChart {
    private float scalePerBar = 0.1f;
    BChartMarkerView markerView;

    public MBarChart(Context context) {
        super(context);
    }

    public MBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void configureAxes() {
        I.a(XAxis.XAxisPosition.BOTTOM);
        I.a(1f);
        I.b(7);
        I.g(12f);
        I.d(Color.parseColor("#666666"));

        p.d(Color.parseColor("#666666"));

        I.h(-45f);
        p.b(0f);
        q.b(0f);
        q.a(10f, 10f, 10f);
        I.b(true);
        I.a(false);
        I.a(0);
        q.b(false);
        p.a(false);
        q.a(false);
        q.c(false);
        L.a(Legend.LegendForm.LINE);
        L.g(0f);
        L.a(Legend.LegendHorizontalAlignment.LEFT);
        L.a(Legend.LegendOrientation.HORIZONTAL);
        L.a(false);
        K.c(false);
        p.a(5, true);
        setDescription(K);
    }

    public void setBarDataSet(int barColor, int count, List<BarEntry> barEntries, String[] labels) {

        com.github.mikephil.charting.data.b barDataSet = new com.github.mikephil.charting.data.b(barEntries, "");
        barDataSet.c(barColor);
        barDataSet.c(0f);
        barDataSet.b(0f);
        barDataSet.b(false);

        com.github.mikephil.charting.data.a_2 barData = new com.github.mikephil.charting.data.a_2(barDataSet);
        barData.b(12f);

        // Every x value must be a valid index into labels.
        LabelFormatter xLabelFormatter = new LabelFormatter(labels, 0);
        I.a(xLabelFormatter);
        if (count < 10) {
            // For example, 4 bars passes 0.4.
            barData.a((float) count / 10f);
            setData(barData);
        } else {
            setData(barData);
            setChartData(count);
        }
        // Runs after setData, so these settings apply to the chart that now holds the data.
        configureChart();
        configureAxes();

    }

    private void configureChart() {
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        // Scaling is off, so the user cannot change the zoom that setChartData applies.
        setScaleEnabled(false);
        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        setDrawBorders(false);
        setDrawBarShadow(false);
        setHighlightFullBarEnabled(false);
        setDrawBarShadow(false);
        b(1000, Easing.EasingOption.Linear);
        a(1000, Easing.EasingOption.Linear);
    }


    /**
     * Markers appear only after this is called.
     */
    public void setMarkerView(Context context) {
        markerView = new BChartMarkerView(context);
        setMarker(markerView);
    }


    private void setChartData(int count) {
        Matrix scaleMatrix = new Matrix();
        // Only x is scaled and y stays 1. For example, 25 bars gives 2.5, so about 10 bars fit in
        // the view at once.
        scaleMatrix.postScale(scaleFor(count), 1F);
        getViewPortHandler().a(scaleMatrix, this, false);
    }

    private float scaleFor(int count) {
        return (float) count * scalePerBar;
    }
}
