package com.cs.commonview.chart.component.barchart;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.cs.commonview.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 可左右拖动的柱状图：一屏最多显示 MAX_VISIBLE 根柱子，多出的部分放大后拖动查看。
 * x 轴标签取 xNames 中与柱子 x 值（序号）对应的名称。
 */
public class MoveBarChart extends BarChart {
    /**
     * 一屏最多显示的柱子数
     */
    private static final int MAX_VISIBLE = 6;

    private String[] xNames;

    public MoveBarChart(Context context) {
        super(context);
        initChart();
    }

    public MoveBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public MoveBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    private void initChart() {
        setDescription(null);
        getLegend().setEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setDragEnabled(true);
        setFitBars(true);
        setNoDataText("暂无数据");

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.font_2));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Math.round(value);
                if (xNames != null && index >= 0 && index < xNames.length && xNames[index] != null) {
                    return xNames[index];
                }
                return "";
            }
        });

        getAxisLeft().setAxisMinimum(0f);
        getAxisLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.font_2));
        getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        getAxisRight().setEnabled(false);
    }

    /**
     * 设置柱子数据
     *
     * @param colors  每根柱子的颜色，与 entries 按序号对应
     * @param size    柱子数，超过 MAX_VISIBLE 时放大到一屏 MAX_VISIBLE 根，可拖动
     * @param entries 柱子数据，null 或空时显示无数据
     * @param xNames  x 轴名称，与 entries 按序号对应
     */
    public void setBarDataSet(int[] colors, int size, List<BarEntry> entries, String[] xNames) {
        this.xNames = xNames;

        if (entries == null || entries.isEmpty()) {
            setData(null);
            invalidate();
            return;
        }

        BarDataSet dataSet = new BarDataSet(entries, "");
        if (colors != null && colors.length > 0) {
            dataSet.setColors(colors);
        }
        dataSet.setDrawValues(true);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.5f);
        setData(barData);

        // 每根柱子都标名称，放大后随柱子一起拖动
        getXAxis().setLabelCount(size);

        // 多于一屏时按比例放大 x 方向，从最左边开始显示
        Matrix matrix = new Matrix();
        matrix.setScale(size > MAX_VISIBLE ? size / (float) MAX_VISIBLE : 1f, 1f);
        getViewPortHandler().refresh(matrix, this, true);

        animateY(1000, com.github.mikephil.charting.animation.Easing.EasingOption.EaseInOutQuad);
    }
}
