/*
 * Half-ring variant of the donut chart. initChart sets a 180-degree sweep with rotation off, so
 * slices fill only the upper half. setChartData fills the chart much as PieChartView does, except
 * that slice colors come only from a fixed palette, never from the entries.
 */
package com.cs.commonview.chart.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.cs.commonview.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SemiPieChartView extends PieChart {

    private CharSequence contentText;

    public SemiPieChartView(Context context) {
        this(context, null, 0);
    }

    public SemiPieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemiPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
    }

    public void initChart() {
        // 不使用百分比
        setUsePercentValues(false);
        // 设置描述
        setDescription(null);
        // 设置偏移量
        setExtraOffsets(10f, 10f, 10f, 10f);
        // 显示饼状图中空
        setDrawHoleEnabled(true);
        // 设置透明圆圈颜色
        setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.white));
        // 饼状图中空陷透明
        setTransparentCircleAlpha(180);
        // 饼状图中空所占的半径
        setHoleRadius(80f);
        // 显示中间文本
        setDrawCenterText(true);
        // 不显示扇区标签
        setDrawEntryLabels(false);
        // 设置百分比设置
        setUsePercentValues(true);
        // 从180度开始只画半圆，不可旋转
        setRotationAngle(180);
        // The sweep runs clockwise from the left edge over the top to the right edge, which leaves
        // the lower half blank.
        setMaxAngle(180);
        setRotationEnabled(false);
        // 点击高亮
        setHighlightPerTapEnabled(true);
        // 设置饼状图不可点击
        setClickable(false);
        //设置不显示交互默认数据
        mLegend.setEnabled(false);
        // 设置动画
        animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Applied to slices in order; the second slice always gets activity_bg_drak, the same color as
     * the empty placeholder.
     */
    public ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xFFFF9700);
        colors.add(getContext().getResources().getColor(R.color.activity_bg_drak));
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFF58562);
        colors.add(0xFFEF5580);
        return colors;
    }


    /**
     * values must not be null. As in PieChartView, values are truncated to int before summing, and
     * the center text shows this call's total unless a text was set.
     */
    public void setChartData(List<PieEntry> values, Boolean hasData) {
        int dataValueTotal = getTotalValue(values);
        // 中心文本
        CharSequence centerText = contentText;
        if (centerText == null) {
            centerText = dataValueTotal + "";
        }

        // Moves the center text upward so it sits in the visible half rather than at the center of
        // the full circle.
        setCenterTextOffset(0, -20);


        if (dataValueTotal == 0) {
            values = new ArrayList<>();
            values.add(new PieEntry(1, ""));
        }

        PieDataSet pieDataSet = new PieDataSet(values, "");

        pieDataSet.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.activity_bg_drak)});

        // A single entry, real or placeholder, keeps the grey activity_bg_drak color, and any
        // other count uses the palette. For example, one entry of 30 shows a grey half ring with
        // 30 in the center, while entries of 30 and 10 get the palette's first color and then
        // grey.
        if(values.size() != 1){
            pieDataSet.setColors(getColors());
        }

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(Utils.convertDpToPixel(6f));
        //设置valueFormatter格式
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // 突出效果
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setSliceSpace(0f);
        setData(pieData);
        // 设置中间文字
        setCenterText(centerText);

        highlightValues(null);
        invalidate();


    }

    /**
     * Worked case of the truncating sum: 2.6 and 3.7 give 2 + 3 = 5, not 6.
     */
    protected int getTotalValue(List<PieEntry> values) {
        int total = 0;
        for (PieEntry mValues : values) {
            total += (int) mValues.getValue();
        }
        return total;
    }

}
