/*
 * Draws a two-line chart of a company's monthly self-check figures for the organization passed
 * under "organ". onCreate styles the toolbar and chart, then requests data keyed by the
 * organization id. On success, each returned record becomes one point per line, with month labels
 * on the x axis, and the containing layout is shown. Failure code 20000 draws an empty chart and
 * shows the empty view; other failures change nothing on screen. Styling happens once up front
 * because setChartData only adds the formatter and the datasets.
 */
package com.cs.insure.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.SelfCheckChart;
import com.cs.insure.request.HiddenDangerTask;
import com.cs.insure.view.chart.MonthAxisFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySelfCheckChartActivity extends BaseToolbarActivity implements OnChartValueSelectedListener {

    @Bind(R.id.chart)
    LineChart chart;

    /**
     * Read in applyConfig and used by createBodyParams for the company_id parameter.
     */
    private Organ organ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_selfcheck);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_self_check)));
        // Null if the extra is missing, in which case createBodyParams throws on getOrganID.
        organ = getIntent().getParcelableExtra("organ");

        setupChart(chart);
    }

    private void setupChart(LineChart chart) {
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("当前企业尚未进行日常巡查和设备点检，请督促企业尽快进行企业自查！");
        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(Color.argb(112, 255, 255, 255));
        chart.setTouchEnabled(true);
        // Touch stays on for value highlighting, while drag, scale and pinch are off so every
        // point stays in view.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextSize(14f);
        legend.setTextColor(getResources().getColor(R.color.font_3));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        chart.setPinchZoom(false);
        chart.getAxisLeft().setDrawGridLines(false);

        // this.chart is the same LineChart that applyConfig passes in as the parameter.
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Dashes are 10 px segments with 5 px gaps, starting at phase 0.
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        YAxis yAxis = chart.getAxisLeft();
        // spaceTop 15 leaves 15 percent headroom above the highest value, and the minimum of 0
        // anchors counts at zero on both axes.
        yAxis.setSpaceTop(15f);
        yAxis.setAxisMinimum(0f);
        yAxis.enableGridDashedLine(10f, 5.0f, 0f);
        YAxis yAxis2 = chart.getAxisRight();
        yAxis2.setSpaceTop(15f);
        yAxis2.setAxisMinimum(0f);
        yAxis2.enableGridDashedLine(10f, 5.0f, 0f);
    }

    private void createBodyParams() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        request.setRequest(params, new HiddenDangerTask(this));
        request.execute(new RequestCallback() {

            @Override
            public void onSuccess(Map<String, Object> result) {
                // This request returns its list under "result", not the "items" key used by the
                // other screens.
                List<SelfCheckChart> charts = (List<SelfCheckChart>) result.get("result");
                findViewById(R.id.layout).setVisibility(View.VISIBLE);
                setChartData(charts);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                // Comparing via toString matches both an Integer and a String 20000; containsKey
                // guards a missing key, but a present null value would still throw.
                if (result.containsKey("ret") && result.get("ret").toString().equals("20000")) {
                    // An empty list gives zero entries and zero labels, so the chart gets two
                    // empty datasets.
                    setChartData(new ArrayList<SelfCheckChart>());
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds one entry per record at x equal to its index: hidden totals for one line, task totals
     * for the other, and month labels aligned to the same index. A null list is treated as empty.
     */
    private void setChartData(List<SelfCheckChart> charts) {
        int contentCount = charts != null ? charts.size() : 0;
        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<Entry> barChartEntries = new ArrayList<>();
        String[] months = new String[contentCount];
        for (int i = 0; i < contentCount; i++) {
            SelfCheckChart chart = charts.get(i);
            // Example: records with hidden totals 2, 0 and 5 give line entries (0,2), (1,0) and
            // (2,5).
            Entry lineEntry = new Entry(i, (float) chart.getHidden_total());
            Entry barChartEntry = new Entry(i, (float) chart.getTask_total());
            // Only the hidden-total entries carry their record as data; task-total entries carry
            // none.
            lineEntry.setData(chart);
            lineEntries.add(lineEntry);
            barChartEntries.add(barChartEntry);

            chart.getHidden_total();
            months[i] = chart.getMonth();
        }

        MonthAxisFormatter formatter = new MonthAxisFormatter(this.chart);
        formatter.setLabels(months);
        XAxis xAxis = this.chart.getXAxis();
        // Requests one label fewer than the number of points, so 12 months ask for 11 labels and a
        // single month asks for 0.
        xAxis.setLabelCount(contentCount > 1 ? contentCount - 1 : 0);
        xAxis.setValueFormatter(formatter);
        // createLineData assigns the data to the chart itself, so the returned LineData is not
        // needed here.
        createLineData(lineEntries, barChartEntries);
    }

    /**
     * Builds two filled, horizontally smoothed lines and sets them on the chart. The task totals
     * come first in the primary color, and the hidden totals second in light blue. The 700 ms
     * x-axis animation is requested before the data is set.
     */
    private LineData createLineData(ArrayList<Entry> lineEntries, ArrayList<Entry> barChartEntries) {
        chart.animateX(700);
        LineDataSet dataSet = new LineDataSet(barChartEntries, "自查次数");
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2f);
        // Fill alpha 65 out of 255 keeps the shaded area mostly transparent so the two fills
        // overlap visibly.
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(getResources().getColor(R.color.primary_default));
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(getResources().getColor(R.color.primary_default));
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(true);
        dataSet.setDrawValues(true);
        dataSet.setCircleColor(getResources().getColor(R.color.material_color_red_500));
        dataSet.setLabel("自查次数");

        LineDataSet dataSet2 = new LineDataSet(lineEntries, "自查隐患");
        dataSet2.setDrawFilled(true);
        dataSet2.setLineWidth(2f);
        dataSet2.setFillAlpha(65);
        dataSet2.setFillColor(getResources().getColor(R.color.material_color_light_blue_A200));
        dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet2.setColor(getResources().getColor(R.color.material_color_light_blue_A200));
        dataSet2.setDrawCircles(true);
        dataSet2.setDrawCircleHole(true);
        dataSet2.setDrawValues(true);
        dataSet2.setCircleColor(getResources().getColor(R.color.material_color_blue_500));
        dataSet2.setLabel("自查隐患");

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        dataSets.add(dataSet2);
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // Truncates every drawn value to an int, so 3.0 shows as 3 and 2.7 as 2.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });
        // set data
        chart.setData(data);
        return data;
    }

    /**
     * Required by OnChartValueSelectedListener; selection has no effect here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
