/*
 * Pie chart with a center hole, styled once in the constructor and filled by setChartData. When
 * the entries' truncated integer sum is nonzero, it shows colored slices with percent labels, no
 * legend, and the center text or the sum. When the sum is zero, it shows one slice colored from
 * activity_bg_default, the "暂无数据" center text, and a legend only if hasData is true.
 */
package com.cs.insure.view.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.cs.insure.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CircularChart extends PieChart {
    /**
     * Shown in the center in place of the sum. It only takes effect when setChartData runs again.
     */
    private CharSequence centerText;

    public CircularChart(Context context) {
        this(context, null);
    }

    public CircularChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    public void setContentText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public void initChart(){
        setUsePercentValues(false);
        setDescription(null);
        setExtraOffsets(10.f, 10.f, 10.f, 10.f);
        setDrawHoleEnabled(true);
        setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.white));
        setTransparentCircleAlpha(110);
        setHoleRadius(55f);
        setTransparentCircleRadius(58f);
        setDrawCenterText(true);
        setDrawEntryLabels(false);
        // This later call overrides the earlier false one, so values are drawn as percentages of
        // the total.
        setUsePercentValues(true);
        setRotationAngle(0);
        setRotationEnabled(true);
        setHighlightPerTapEnabled(true);
        animateY(1000, Easing.EasingOption.EaseInOutQuad);
        // Stores the legend in the inherited field so setChartData can turn it on or off.
        mLegend = getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(7f);
        mLegend.setYOffset(5f);
        mLegend.setXOffset(0f);
    }

    /**
     * Six colors; the data set cycles through them when there are more than six slices.
     */
    public ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xFFFF9700);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFF58562);
        colors.add(0xFFEF5580);
        return colors;
    }

    public void setChartData(List<PieEntry> entries,Boolean hasData) {
        // The sum chooses between real slices and the placeholder slice.
        final int sum = sumValues(entries);
        // A text set through setContentText is kept; otherwise the current sum is shown.
        final CharSequence text = centerText != null ? centerText : sum + "";
        if (sum != 0) {
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(getColors());
            PieData data = new PieData(dataSet);
            // PercentFormatter adds a percent sign to each value, which setUsePercentValues(true)
            // has already turned into a share of the total.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(Utils.convertDpToPixel(6f));
            // hasData only chooses between white and transparent for the value text color.
            if(hasData){
                data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else {
                data.setValueTextColor(ContextCompat.getColor(getContext(),R.color.transparent));
            }

            setData(data);
            // The legend is hidden whenever real data is shown.
            mLegend.setEnabled(false);
            setCenterText(text);
        } else {
            // No values: draw a single grey placeholder slice
            ArrayList<PieEntry> placeHoldEntries = new ArrayList<>();
            placeHoldEntries.add(new PieEntry(1, ""));
            PieDataSet dataSet = new PieDataSet(placeHoldEntries, "");
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            // Only in the empty case does hasData decide whether the legend shows.
            mLegend.setEnabled(hasData);
            dataSet.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.activity_bg_default)});
            PieData pieData = new PieData(dataSet);
            setData(pieData);
            setCenterTextSize(Utils.convertDpToPixel(6f));
            setCenterText("暂无数据");
            // These offsets stay in effect for later calls with data, since that branch does not
            // reset them.
            setExtraOffsets(5f, 10f, 10f, 5f);
        }
        // Clears any highlight left over from earlier data before the redraw.
        highlightValues(null);
        invalidate();
    }

    protected int sumValues(List<PieEntry> entryValues) {
        int sum = 0;

        for (PieEntry entryValue : entryValues) {
            // Each value is truncated before adding, so entries 0.4 and 0.5 sum to 0 and take the
            // placeholder branch.
            sum += (int) entryValue.getValue();
        }
        return sum;
    }
}
