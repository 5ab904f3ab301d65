/*
 * Shows a bar chart of counts per month. The counts are fetched once through a DataRequest and a
 * PaulStatisticsTask. onCreate configures the chart, installs a touch listener and then starts the
 * request. The request callback passes the returned list to showPremiums, which builds the bars
 * and the month labels. Each bar carries its source record, so that tapping a bar opens
 * ValidCompanyActivity with that month's start and end dates. The tapped flag is shared between
 * the touch listener and onNothingSelected.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.entity.VaildCompanyChart;
import com.cs.insure.request.PaulStatisticsTask;
import com.cs.insure.view.chart.MonthAxisFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidCompanyChartActivity extends BaseToolbarActivity implements OnChartValueSelectedListener {

    /**
     * Launches the screen with a bare intent and no extras, so everything shown comes from the
     * network request.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, ValidCompanyChartActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.chart)
    BarChart chart;
    @Bind(R.id.activity_premiums_chart)
    LinearLayout activityPremiumsChart;
    @Bind(R.id.chart_layout)
    LinearLayout chartLayout;

    /**
     * chart and barChart both point at the view with id chart. barChart is filled by findViewById
     * in applyConfig, and all configuration and data go through it.
     */
    BarChart barChart;
    MonthAxisFormatter axisFormatter;
    @Bind(R.id.tv_left)
    TextView tv_left;

    /**
     * True when the most recent finger lift moved less than 5 pixels on both axes. It is reset
     * when the chart reports that nothing is selected.
     */
    private boolean tapped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiums_chart);
        // setContentView must run first so that applyConfig can find the chart. applyConfig must
        // also run before loadData, because showPremiums relies on barChart and axisFormatter
        // already existing.
        applyConfig();
        loadData();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_valid_company))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        barChart = (BarChart) findViewById(R.id.chart);
        barChart.setDrawBorders(false);
        barChart.setDoubleTapToZoomEnabled(false);
        Description description = new Description();
        description.setText("测试一下");
        barChart.setDescription(description);
        barChart.setNoDataText(getResources().getString(R.string.no_data));
        // In MPAndroidChart, value labels are drawn only while fewer than this many entries are
        // visible.
        barChart.setMaxVisibleValueCount(60);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        // The formatter is attached to the x-axis now. Its label array is filled later by
        // showPremiums once data arrives.
        axisFormatter = new MonthAxisFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(axisFormatter);
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        YAxis leftAxis = barChart.getAxisLeft();
        // Asks for up to 10 y-axis labels without forcing exactly 10. spaceTop leaves headroom of
        // 15% of the range above the tallest bar, and the minimum of 0 makes the bars grow from
        // zero.
        leftAxis.setLabelCount(10, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.enableGridDashedLine(10f, 5f, 0f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setLabelCount(10, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.enableGridDashedLine(10f, 5f, 0f);
        rightAxis.setAxisMinimum(0f);
        barChart.setFitBars(true);
        // Stores the calendar year at setup time.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        createBodyParams();
    }

    private void createBodyParams() {
        barChart.setOnTouchListener(new View.OnTouchListener() {
            public float downX;//定义手指按下时的X坐标
            public float downY;//定义手指按下时的Y坐标

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下时记录初始位置
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //手指抬起时记录最终位置
                        float upX = event.getX();
                        float moveX = upX - downX;
                        float upY = event.getY();
                        float moveY = upY - downY;
                        downX = upX;
                        downY = upY;
                        // A lift within 5 pixels of the press on both axes counts as a tap. For
                        // example, a press at (100, 200) and a lift at (103, 198) moves by 3 and
                        // -2, so tapped becomes true. A lift at (110, 200) moves by 10, so tapped
                        // becomes false.
                        if (Math.abs(moveX) < 5 && Math.abs(moveY) < 5) {
                            tapped = true;
                        } else {
                            tapped = false;
                        }
                        break;
                }

                // Returning false leaves the event unconsumed, so the chart still runs its own
                // highlight handling and fires onValueSelected.
                return false;
            }
        });
    }

    private int currentYear;

    private void loadData() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> map = new HashMap<>();
        PaulStatisticsTask task = new PaulStatisticsTask(this);
        // The request map is empty, so the task receives no extra parameters.
        dataRequest.request(map, task);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // On success the list is read from the "result" key, and the root layout is shown
                // only after the chart has been filled.
                List<VaildCompanyChart> vaildCompanyCharts = (List<VaildCompanyChart>) map.get("result");
                showPremiums(vaildCompanyCharts);
                activityPremiumsChart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> map) {
                // Among failures, only one whose ret value is 20000 draws an empty chart and shows
                // the layout. Any other failure leaves the layout's visibility unchanged.
                if (map.containsKey("ret") && map.get("ret").toString().equals("20000")) {
                    showPremiums(new ArrayList<VaildCompanyChart>());
                    activityPremiumsChart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 按月份展示柱状图
     */
    private void showPremiums(List<VaildCompanyChart> list) {

        // Each record becomes one bar. Its x value is the list index j, its height is getPaul_num,
        // and the x-axis label comes from the part of getMonth after the first "-". With an empty
        // list, no entries or labels are created and the label count is set to 0.
        int size = list.size();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        int[] colors = new int[size];
        String[] months = new String[size];
        for (int j = 0; j < size; j++) {
            VaildCompanyChart chart = list.get(j);
            String[] id = chart.getMonth().split("-");

            BarEntry barEntry = new BarEntry(j, chart.getPaul_num());
            // Attaching the record to the bar lets onValueSelected recover the record's month when
            // the bar is tapped.
            barEntry.setData(chart);
            entries.add(barEntry);
            String month = id[1];
            months[j] = month;
            // In portrait every label is just the month part. In landscape, a month that parses to
            // 1 also gets its year. For example, a value "Y-01" yields the label "Y", a line
            // break, then "01", while "Y-02" stays "02".
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {//横屏显示年月
                if (Integer.parseInt(month) == 1) {//年份1月显示
                    months[j] = id[0] + "\n" + month;
                }
            }

            // Every bar gets the same primary_default color, so the colors array only exists to
            // match setColors.
            colors[j] = ContextCompat.getColor(this, R.color.primary_default);
        }
        axisFormatter.setLabels(months);
        XAxis xAxis = barChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        // Setting the label count to the number of records requests one x-axis label per bar.
        xAxis.setLabelCount(size);
        xAxis.setTextSize(10f);
        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(colors);
        set.setBarShadowColor(Color.rgb(203, 203, 203));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);

        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The "0" pattern prints whole numbers, so 12.6 becomes "13". A value of exactly 0
                // returns an empty string, which leaves zero bars without a label.
                DecimalFormat mFormat = new DecimalFormat("0");
                if (value == 0f) {
                    return "";
                } else {
                    return mFormat.format(value);
                }
            }
        });
        // Bars sit one x unit apart, so a width of 0.7 leaves a gap of 0.3 between neighbours.
        // invalidate then redraws the chart with the new data.
        data.setBarWidth(0.7f);
        barChart.setData(data);
        barChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // Reads the record stored on the bar, then splits its month into year and month. For month
        // 3 of year Y, it calls startDate(Y, 3, 1) and endDate(Y, 4, 0), and passes both results
        // to ValidCompanyActivity.start.
        VaildCompanyChart chart = (VaildCompanyChart) entry.getData();
        if (chart.getMonth() != null) {
            String[] id = chart.getMonth().split("-");
            ValidCompanyActivity.start(this, DateUtils.startDate(Integer.parseInt(id[0]), Integer.parseInt(id[1]), 1), DateUtils.endDate(Integer.parseInt(id[0]), Integer.parseInt(id[1]) + 1, 0));
        }
    }

    @Override
    public void onNothingSelected() {
        // Clears the tap flag when a touch ends with no bar selected.
        tapped = false;
    }
}
