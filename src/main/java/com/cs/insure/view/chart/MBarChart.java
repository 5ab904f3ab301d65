/*
 * Bar chart filled by setBarDataSet with one colored data set, with x labels taken from a
 * LabelFormatter over labels. Below 10 bars, the bar width is count / 10. From 10 bars up, the
 * view port is scaled on x by count × 0.1 instead. Chart and axis styling are applied after the
 * data on every call.
 */
package com.cs.insure.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MBarChart extends BarChart {
    /**
     * Horizontal scale per bar; 20 bars give a scale of 2.0.
     */
    private float scalePerBar = 0.1f;
    /**
     * Set only by setMarkerView; setBarDataSet never creates a marker.
     */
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
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setGranularity(1f);
        // Seven x labels with granularity 1 step through whole-number indexes, which
        // LabelFormatter maps to labels.
        mXAxis.setLabelCount(7);
        mXAxis.setTextSize(12f);
        mXAxis.setTextColor(Color.parseColor("#666666"));

        mAxisLeft.setTextColor(Color.parseColor("#666666"));

        mXAxis.setLabelRotationAngle(-45f);
        // Both value axes start at zero, so bars grow from the baseline.
        mAxisLeft.setAxisMinimum(0f);
        mAxisRight.setAxisMinimum(0f);
        mAxisRight.enableGridDashedLine(10f, 10f, 10f);
        mXAxis.setDrawAxisLine(true);
        mXAxis.setDrawGridLines(false);
        mXAxis.setGridColor(0);
        mAxisRight.setDrawAxisLine(false);
        mAxisLeft.setDrawGridLines(false);
        mAxisRight.setDrawGridLines(false);
        mAxisRight.setEnabled(false);
        mLegend.setForm(Legend.LegendForm.LINE);
        // Text size 0 keeps legend entries without visible text.
        mLegend.setTextSize(0f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mDescription.setEnabled(false);
        // Forces exactly five left-axis labels, evenly spread.
        mAxisLeft.setLabelCount(5, true);
        setDescription(mDescription);
    }

    public void setBarDataSet(int barColor, int count, List<BarEntry> barEntries, String[] labels) {

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(barColor);
        barDataSet.setBarBorderWidth(0f);
        barDataSet.setValueTextSize(0f);
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(12f);

        LabelFormatter xLabelFormatter = new LabelFormatter(labels, 0);
        mXAxis.setValueFormatter(xLabelFormatter);
        // count is not checked against the number of entries; it only sets the width or the scale.
        // A count of 4 gives a bar width of 0.4.
        if (count < 10) {
            barData.setBarWidth((float) count / 10f);
            setData(barData);
        } else {
            setData(barData);
            setChartData(count);
        }
        // Styling runs after setData, on every call.
        configureChart();
        configureAxes();

    }

    private void configureChart() {
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setScaleEnabled(false);
        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        setDrawBorders(false);
        setDrawBarShadow(false);
        setHighlightFullBarEnabled(false);
        setDrawBarShadow(false);
        animateY(1000, Easing.EasingOption.Linear);
        animateX(1000, Easing.EasingOption.Linear);
    }


    public void setMarkerView(Context context) {
        markerView = new BChartMarkerView(context);
        setMarker(markerView);
    }


    private void setChartData(int count) {
        Matrix scaleMatrix = new Matrix();
        // Scales only on x; y stays at 1.
        scaleMatrix.postScale(scaleFor(count), 1F);
        // The false argument applies the matrix to the view port handler without asking for a
        // redraw here.
        getViewPortHandler().refresh(scaleMatrix, this, false);
    }

    private float scaleFor(int count) {
        return (float) count * scalePerBar;
    }
}
