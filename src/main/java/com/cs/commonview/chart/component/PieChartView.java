/*
 * Full-ring donut chart on MPAndroidChart's PieChart: initChart sets its look once in the
 * constructor. setChartData turns a list of PieEntry values into a PieDataSet, picks the slice
 * colors and puts either a caller-supplied text or the integer total in the hole. A zero total is
 * drawn as a single grey ring.
 */
package com.cs.commonview.chart.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.cs.commonview.R;
import com.cs.commonview.chart.pieView.PieItem;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends PieChart {

    private CharSequence contentText;


    public PieChartView(Context context) {
        this(context, null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    /**
     * Stored only; from the next setChartData call it replaces the numeric total as the center
     * text, and null brings the total back.
     */
    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
    }

    /**
     * setUsePercentValues is called twice, and the later true is the one in effect. The
     * transparent circle at 58 sits just outside the hole at 55, giving a thin translucent band at
     * the inner edge.
     */
    public void initChart() {
        //不使用百分比
        setUsePercentValues(false);
        //设置描述
        setDescription(null);
        //设置偏移量
        setExtraOffsets(10f, 10f, 10f, 10f);
        //显示饼状图中空
        setDrawHoleEnabled(true);
        //设置透明圆圈颜色
        setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.white));
        //饼状图中空陷透明
        setTransparentCircleAlpha(110);
        //饼状图中空所占的半径
        setHoleRadius(55f);
        //饼状图中间空半径，即透明圆圈的半径
        setTransparentCircleRadius(58f);
        //显示中间文本
        setDrawCenterText(true);
        //不显示扇区标签
        setDrawEntryLabels(false);
        //设置百分比设置
        setUsePercentValues(true);
        //使饼状图可以旋转
        setRotationEnabled(true);
        //点击高亮
        setHighlightPerTapEnabled(true);
        //设置中间文字大小
        setCenterTextSize(18f);
        //设置中间文字颜色
        setCenterTextColor(ContextCompat.getColor(getContext(), R.color.font_1));
        //设置不显示交互默认数据
        mLegend.setEnabled(false);
        //设置动画
        animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Fallback palette of 27 ARGB values, used by getEntryColors when no entry carries a PieItem.
     */
    public ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xFFFF9700);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFF58562);
        colors.add(0xFFEF5580);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFFF9700);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFF58562);
        colors.add(0xFFEF5580);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFFF9700);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        colors.add(0xFFF58562);
        colors.add(0xFFEF5580);
        colors.add(0xFF4A90E2);
        colors.add(0xFF7ED321);
        colors.add(0xFFF8C41C);
        return colors;
    }


    public void setChartData(List<PieEntry> values) {
        // Iterating a null list throws here, so callers must pass a list, which may be empty.
        int dataValueTotal = getTotalValue(values);
        // 中心文本
        CharSequence centerText = contentText;
        if (centerText == null) {
            centerText = dataValueTotal + "";
        }

        // A zero total, including an empty list or values like 0.4 and 0.5 that each truncate to
        // 0, gets one placeholder entry of value 1, so a full ring in activity_bg_drak is drawn.
        // The center text was taken before this step, so it still shows 0.
        if(dataValueTotal == 0){
            values = new ArrayList<>();
            values.add(new PieEntry(1,""));
        }


        //数据设置
        PieDataSet pieDataSet = new PieDataSet(values, "");

        pieDataSet.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.activity_bg_drak)});

        // Only real data gets entry colors; the placeholder keeps the single grey color set just
        // above.
        if(dataValueTotal != 0){
            pieDataSet.setColors(getEntryColors(values));
        }


        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(Utils.convertDpToPixel(6f));
        //设置valueFormatter格式
        pieData.setValueFormatter(new PercentFormatter());
        // Values are formatted as percentages but drawn in a transparent color, so no numbers
        // appear on the slices.
        pieData.setValueTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // 突出效果
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setSliceSpace(0f);
        setData(pieData);
        // 设置中间文字
        setCenterText(centerText);

        // Clears any highlight left over from the previous data before redrawing.
        highlightValues(null);
        invalidate();
    }


    protected int getTotalValue(List<PieEntry> values) {
        int total = 0;
        for (PieEntry mValues : values) {
            total += (int) mValues.getValue();
        }
        return total;
    }

    /**
     * Colors are collected by position, only from entries whose data is a PieItem, so they line up
     * with the slices only when every entry has one. If no entry has one, the palette is used.
     */
    private List<Integer> getEntryColors(List<PieEntry> values){
        List<Integer> colors = new ArrayList<>();

        int accountSize = values.size();

        for (int i = 0; i < accountSize; i++) {
            Object object = values.get(i).getData();
            if(object!= null && object instanceof PieItem){
                PieItem item = (PieItem)object;
                colors.add(item.getColor());
            }
        }

        if(colors.isEmpty()){
            colors = getColors();
        }

        return colors;

    }



}
