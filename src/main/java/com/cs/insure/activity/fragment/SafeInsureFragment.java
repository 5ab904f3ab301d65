/*
 * Draws a bar chart, with a title above it, from a JSON array of ChartDataBean passed to the
 * constructor. onCreateView binds the views, sets the title and parses the JSON. Each element
 * becomes one bar at index i labelled with its grid name. The bar height comes from insure_money
 * when chartType is 0 and from comp_money otherwise.
 */
package com.cs.insure.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.ChartDataBean;
import com.cs.insure.view.chart.MBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SafeInsureFragment extends Fragment {

    TextView barTitle;     //标题
    MBarChart barChart;

    private String title = "";   //标题
    private int chartType = 0;  //0-取insure_money  其他-取comp_money
    private String chartJson = ""; //图表数据JSON
    private List<ChartDataBean> chartData = new ArrayList<>();   //图表数据


    /**
     * With this constructor, title and chartJson stay at their empty defaults. The values are kept
     * only in fields and not in the arguments bundle.
     */
    public SafeInsureFragment() {
    }

    @SuppressLint("ValidFragment")
    public SafeInsureFragment(String title, String chartJson, int chartType) {
        this.title = title;
        this.chartType = chartType;
        this.chartJson = chartJson;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_safeinsure, container, false);
        barTitle = (TextView) contentView.findViewById(R.id.bar_title);
        barChart = (MBarChart) contentView.findViewById(R.id.bar_chart);
        barTitle.setText(title);
        loadChartData();
        return contentView;
    }

    private void loadChartData() {
        Type listType = new TypeToken<List<ChartDataBean>>() {
        }.getType();
        Gson gson = new Gson();
        // fromJson may give null; showChart treats null and an empty list alike and leaves the
        // chart untouched.
        chartData = gson.fromJson(chartJson, listType);
        showChart(chartData);
    }

    private void showChart(List<ChartDataBean> chartData) {
        if (chartData == null || chartData.size() == 0) return;
        List<BarEntry> chartvalues = new ArrayList<BarEntry>();
        String[] xAxisValues = new String[chartData.size()];
        for (int i = 0; i < chartData.size(); i++) {
            ChartDataBean bean = chartData.get(i);
            Double y = 0.0;
            if (chartType == 0)
                y = bean.getInsure_money();
            else
                y = bean.getComp_money();
            // Example: with chartType 0 and beans (A, insure 12.5, comp 3) and (B, insure 8, comp
            // 1), the bars are (0, 12.5) and (1, 8), labelled A and B.
            BarEntry clive = new BarEntry(i, y.floatValue());
            xAxisValues[i] = bean.getGridName();
            chartvalues.add(clive);
        }
        drawBarChart(chartvalues, xAxisValues);
    }


    private void drawBarChart(List<BarEntry> entries, String[] xAcisData) {
        // The chart receives the colour, the bar count, the entries and the labels, whose array
        // positions match the entries' x values.
        barChart.setBarDataSet(getContext().getResources().getColor(R.color.accident_color), entries.size(),
                entries, xAcisData);
        barChart.setMarkerView(getContext());
    }
}
