package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.entity.MonthChart;
import com.cs.insure.request.PremiumStatisticsLoader;
import com.cs.insure.view.chart.MonthAxisFormatter;
import com.github.mikephil.charting.charts.BarChart;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bar chart of the premium total per month; tapping a bar opens the policies of that month.
 */
public class PremiumsChartActivity extends BaseToolbarActivity implements OnChartValueSelectedListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, PremiumsChartActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.chart)
    BarChart barChart;
    @Bind(R.id.activity_premiums_chart)
    LinearLayout activityPremiumsChart;
    @Bind(R.id.chart_layout)
    LinearLayout chartLayout;
    @Bind(R.id.tv_left)
    TextView tv_left;

    MonthAxisFormatter axisFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiums_chart);
        applyConfig();
        loadData();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_premiums_chart))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        tv_left.setText(R.string.unit_ten_thousand_yuan);
        barChart.setDrawBorders(false);
        barChart.setNoDataText(getResources().getString(R.string.no_data));
        barChart.setMaxVisibleValueCount(60);
        barChart.setOnChartValueSelectedListener(this);
        // No zooming, so the whole year stays in view and a touch only selects a bar.
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        axisFormatter = new MonthAxisFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(axisFormatter);
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        YAxis leftAxis = barChart.getAxisLeft();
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
    }

    private void loadData() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        dataRequest.request(params, new PremiumStatisticsLoader(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                List<MonthChart> months = (List<MonthChart>) map.get("result");
                showPremiums(months != null ? months : new ArrayList<MonthChart>());
                activityPremiumsChart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> map) {
                // 20000 means no data: an empty chart is shown.
                if (map.containsKey("ret") && map.get("ret").toString().equals("20000")) {
                    showPremiums(new ArrayList<MonthChart>());
                    activityPremiumsChart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Bar j shows list item j; its month ("2018-03") labels the x axis.
     */
    private void showPremiums(List<MonthChart> list) {
        int size = list.size();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        int[] colors = new int[size];
        String[] months = new String[size];
        for (int j = 0; j < size; j++) {
            MonthChart chart = list.get(j);
            String[] id = chart.getMonth().split("-");
            BarEntry barEntry = new BarEntry(j, chart.getMoney_total());
            // Kept on the bar so onValueSelected can read its month back.
            barEntry.setData(chart);
            entries.add(barEntry);
            months[j] = id[1];
            // In landscape January also shows its year.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (Integer.parseInt(id[1]) == 1) {
                    months[j] = id[0] + "\n" + id[1];
                }
            }
            colors[j] = ContextCompat.getColor(this, R.color.primary_default);
        }
        axisFormatter.setLabels(months);
        XAxis xAxis = barChart.getXAxis();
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
                // A zero bar has no label; others show two decimals, e.g. 12.5 as "12.50".
                if (value == 0f) {
                    return "";
                }
                return new DecimalFormat("0.00").format(value);
            }
        });
        data.setBarWidth(0.7f);
        barChart.setData(data);
        barChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        MonthChart chart = (MonthChart) entry.getData();
        if (chart.getMonth() != null) {
            String[] id = chart.getMonth().split("-");
            // From day 1 of the month to day 0 of the next one, as the insured-company chart does.
            Intent intent = new Intent(this, InsuranceInformationActivity.class);
            intent.putExtra("title", getString(R.string.title_insurance_information));
            intent.putExtra("since_at", DateUtils.startDate(Integer.parseInt(id[0]), Integer.parseInt(id[1]), 1));
            intent.putExtra("max_at", DateUtils.endDate(Integer.parseInt(id[0]), Integer.parseInt(id[1]) + 1, 0));
            startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
