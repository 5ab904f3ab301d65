/*
 * Shows compensation statistics under a two-tab drop-down filter: one tab picks whose cases count
 * (the account's own user id or 0), the other a time period. applyConfig inflates the tab panels
 * and the shared contentView, then starts three loads into it: a summary request that fills the
 * circle and counters, a monthly request that fills the bar chart, and a list view placed in
 * linear_list. Tab taps update userId, typeIndex or timeType and re-run the loads those fields
 * feed. initChart must run before the monthly load, because that load's callback draws into
 * barChart and axisLabelRenderer.
 */
package com.cs.insure.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CompensateGroupItem;
import com.cs.insure.adapter.item.CompensateNotItem;
import com.cs.insure.adapter.item.TimeItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.CompensateStatistics;
import com.cs.insure.entity.CompensateStatisticsMonth;
import com.cs.insure.request.CompensateStatisticsByMonthRequest;
import com.cs.insure.request.CompensateStatisticsRequest;
import com.cs.insure.view.CircularStatisticsView;
import com.cs.insure.view.CompensateGroupListView;
import com.cs.insure.view.CompensateNotListView;
import com.cs.insure.view.DropDownMenu_bak;
import com.cs.insure.view.chart.MonthAxisFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensationNewActivity extends BaseToolbarActivity implements OnChartValueSelectedListener {

    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;
    /**
     * Titles in the same order as the panels added to tabViews, so each title matches its panel.
     */
    private String[] tabTitles = {"我的赔案", "报案时间"};
    private List<View> tabViews = new ArrayList<>();
    private List<String> typeNames;
    private List<String> timeNames;
    private View contentView;
    /**
     * The account's own id while typeIndex is 0, otherwise 0; sent as user_id in every request and
     * passed to every screen opened from here.
     */
    private long userId;
    /**
     * Value read from the tapped type item; 0 selects the personal open-case list and the
     * account's id, and any other value selects the group list.
     */
    private int typeIndex = 0;
    /**
     * Value read from the tapped time item, sent as time_type; the user-list screen later uses it
     * as an index into compensation_time.
     */
    private int timeType = 0;
    BarChart barChart;
    private int currentYear;
    /**
     * Set on each touch release that moved less than 5 pixels on both axes, and cleared when the
     * chart reports nothing selected.
     */
    private boolean tapped = false;
    /**
     * Supplies the x-axis month labels; showChart replaces its labels on every load.
     */
    MonthAxisFormatter axisLabelRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensation_new);
        applyConfig();
    }

    private void applyConfig() {
        ToolbarConfig config = new ToolbarConfig()
                .setTitle(getString(R.string.compensation_manager))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(config);
        String[] _typeNames = getResources().getStringArray(R.array.compensation_type);
        String[] _timeNames = getResources().getStringArray(R.array.compensation_time);
        typeNames = Arrays.asList(_typeNames);
        timeNames = Arrays.asList(_timeNames);
        // The first type entry is the starting filter, so the account's own id is used until a
        // type is tapped.
        userId = App.getInstance().getAccount().getUserID();
        View typeView = getLayoutInflater().inflate(R.layout.item_compensate_statistics, null);
        View timeView = getLayoutInflater().inflate(R.layout.item_compensate_statistics_time, null);
        // Holds the summary, chart and list slot, and becomes the drop-down menu's content area.
        contentView = getLayoutInflater().inflate(R.layout.item_compensate_statistics_content, null);
        createBodyParams();
        // Must come before loadMonthStatistics, whose callback uses barChart and axisLabelRenderer
        // set up here.
        initChart();
        loadMonthStatistics();
        // Added in tabTitles order so each tab opens its matching panel.
        tabViews.add(typeView);
        tabViews.add(timeView);
        setupTypeList(typeView);
        setupTimeList(timeView);
        showNotList();
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), tabViews, contentView);
    }

    private void setupTypeList(View typeView) {
        RecyclerView recyclerView = (RecyclerView) typeView.findViewById(R.id.recycler_left);
        ItemAdapter adapter = new ItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addItems(0, toItems(typeNames));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // The filter and the panel choice both come from the tapped item's value rather
                // than from the position.
                typeIndex = ((TimeItem) adapter.getItem(position)).getColorRes();
                if (typeIndex == 0) {
                    userId = App.getInstance().getAccount().getUserID();
                } else userId = 0;
                String item = typeNames.get(position);
                // A type change reloads the summary, the list and the chart, because all three
                // send userId.
                createBodyParams();
                if (typeIndex == 0) {
                    showNotList();
                } else showGroupList();
                loadMonthStatistics();
                mDropDownMenu.setTabText(item);
                mDropDownMenu.closeMenu();
                return false;
            }
        });
    }

    private void setupTimeList(View timeView) {
        RecyclerView recyclerView = (RecyclerView) timeView.findViewById(R.id.recycler_time);
        ItemAdapter adapter = new ItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addItems(0, toItems(timeNames));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                timeType = ((TimeItem) adapter.getItem(position)).getColorRes();
                String item = timeNames.get(position);
                // Only the summary and the list reload here; the monthly request sends no
                // time_type, so the chart is left as is.
                createBodyParams();
                if (typeIndex == 0) {
                    showNotList();
                } else showGroupList();
                mDropDownMenu.setTabText(item);
                mDropDownMenu.closeMenu();
                return false;
            }
        });
    }


    /**
     * Pairs each name with its position in the list.
     */
    private List<TimeItem> toItems(List<String> names) {
        List<TimeItem> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            list.add(new TimeItem(name, i));
        }
        return list;
    }

    /**
     * Requests the summary for the current userId and timeType and binds it into contentView on
     * success; a failure or a null result leaves the previous figures on screen.
     */
    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("time_type", timeType);
        dataRequest.load(params, new CompensateStatisticsRequest(CompensationNewActivity.this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                CompensateStatistics compensateStatistics = (CompensateStatistics) result.get("result");
                if (compensateStatistics != null)
                    bindStatistics(contentView, compensateStatistics);
            }

            @Override
            public void onFailure(Map<String, Object> result) {

            }
        });
    }

    /**
     * Fills the amount with a 万 suffix, the closed and open counts and the closed rate, then
     * rebinds the two counter areas so closed opens the detail list with status 1 and open with
     * status 0. Their handlers read timeType and userId when tapped, so they follow filter changes
     * made before the next summary arrives.
     */
    private void bindStatistics(View view, CompensateStatistics compensateStatistics) {
        CircularStatisticsView circularStatisticsView = (CircularStatisticsView) view.findViewById(R.id.circularView);
        TextView compensate_num = (TextView) view.findViewById(R.id.compensate_num);
        TextView close_num = (TextView) view.findViewById(R.id.close_num);
        TextView no_close_num = (TextView) view.findViewById(R.id.no_close_num);
        LinearLayout layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
        LinearLayout layout_not_close = (LinearLayout) view.findViewById(R.id.layout_not_close);
        StringUtils.setText(compensate_num, compensateStatistics.getReal_money() + "万");
        StringUtils.setText(close_num, compensateStatistics.getAlready_num() + "");
        StringUtils.setText(no_close_num, compensateStatistics.getNot_num() + "");
        circularStatisticsView.setProgress(compensateStatistics.getAlready_rate());
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompensationDetailedActivity.start(CompensationNewActivity.this, timeType, 1, userId);
            }
        });
        layout_not_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompensationDetailedActivity.start(CompensationNewActivity.this, timeType, 0, userId);
            }
        });
    }

    /**
     * Replaces whatever is in linear_list with a new open-case list for the current filters and
     * case_status 1; tapping an item opens that case, and tapping the view opens the detail list
     * with status 0.
     */
    private void showNotList() {
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.linear_list);
        layout.removeAllViews();
        CompensateNotListView view = new CompensateNotListView(this);
        layout.addView(view);
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("time_type", timeType);
        bodyParams.put("user_id", userId);
        bodyParams.put("case_status", 1);
        view.load(bodyParams);
        view.setOnAdapterClickListener(new CompensateNotListView.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(CompensateNotItem item) {
                CompensationInfoActivity.start(CompensationNewActivity.this, item.getCompensation().getId(),
                        item.getCompensation().getDays_difference());
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompensationDetailedActivity.start(CompensationNewActivity.this, timeType, 0, userId);
            }
        });
    }

    /**
     * Uses the same slot as showNotList but shows a per-group list: an item opens that group's
     * user list, and the view opens the full group list.
     */
    private void showGroupList() {
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.linear_list);
        layout.removeAllViews();
        CompensateGroupListView view = new CompensateGroupListView(this);
        layout.addView(view);
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("time_type", timeType);
        bodyParams.put("user_id", userId);
        view.load(bodyParams);
        view.setOnAdapterClickListener(new CompensateGroupListView.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(CompensateGroupItem item) {
                CompensationUserListActivity.start(CompensationNewActivity.this, timeType,
                        item.getCompensateGroup().getGroup_id(), item.getCompensateGroup().getGroup_name());
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompensationGroupListActivity.start(CompensationNewActivity.this, timeType);
            }
        });
    }

    /**
     * Turns off zoom, scaling, drag highlighting, the legend, the description, the grid lines and
     * the right axis, puts month labels from axisLabelRenderer at the bottom, and starts the left
     * axis at 0 with whole-number steps.
     */
    private void initChart() {
        barChart = (BarChart) contentView.findViewById(R.id.chart);
        barChart.setDrawBorders(false);
        barChart.setDoubleTapToZoomEnabled(false);
        Description description = new Description();
        description.setText("测试一下");
        barChart.setDescription(description);
        barChart.setNoDataText(getResources().getString(R.string.no_data));
        // Value labels are drawn only while fewer than 60 entries are visible.
        barChart.setMaxVisibleValueCount(60);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setDrawBarShadow(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        Legend l = barChart.getLegend();
        l.setEnabled(false);

        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);

        axisLabelRenderer = new MonthAxisFormatter(barChart);

        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setValueFormatter(axisLabelRenderer);
        xl.enableGridDashedLine(10f, 5f, 0f);

        YAxis left = barChart.getAxisLeft();
        left.setDrawGridLines(false);
        left.setLabelCount(10, false);
        left.setSpaceTop(10f);
        left.setGranularity(1f);
        // Pinned at 0 with a step of 1 so axis labels stay whole numbers.
        left.setAxisMinimum(0f);

        YAxis right = barChart.getAxisRight();
        right.setLabelCount(10, false);
        right.setSpaceTop(10f);
        right.setAxisMinimum(0f);
        right.setGranularity(1f);
        right.setEnabled(false);

        barChart.setFitBars(true);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        setupChartTouch();
    }

    /**
     * Records the press point, and on release marks a tap when the finger moved under 5 pixels on
     * both axes; for example, down at (100,200) and up at (103,198) counts as a tap.
     */
    private void setupChartTouch() {
        barChart.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float moveX = upX - downX;
                        float upY = event.getY();
                        float moveY = upY- downY;
                        downX = upX;
                        downY =upY;
                        tapped = Math.abs(moveX) < 5 &&  Math.abs(moveY) < 5;
                        break;
                }
                return false; // 控件不拦截后续事件
            }
        });
    }

    /**
     * Requests monthly totals filtered by userId only and draws them; a failure whose ret is 20000
     * draws an empty chart, and any other failure leaves the chart unchanged.
     */
    private void loadMonthStatistics() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        dataRequest.load(params, new CompensateStatisticsByMonthRequest(CompensationNewActivity.this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // showChart calls size on this list, so a successful response must carry a list
                // under result.
                List<CompensateStatisticsMonth> list = (List<CompensateStatisticsMonth>) result.get("result");
                showChart(list);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                if (result.containsKey("ret") && result.get("ret").toString().equals("20000")) {
                    showChart(new ArrayList<CompensateStatisticsMonth>());
                }
            }
        });
    }

    /**
     * Builds one bar per entry at x equal to its index, with the entry's total as the height and
     * text_money as the color, and one x label per entry, then replaces the chart data.
     */
    private void showChart(List<CompensateStatisticsMonth> cList) {
        int days = cList.size();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        final int[] colors = new int[days];
        String[] labels = new String[days];
        for (int i = 0; i < days; i++) {
            CompensateStatisticsMonth cSM = cList.get(i);
            // getYmd needs at least two dash-separated parts with the month second, because
            // ymds[1] is read and parsed.
            String[] ymds = cSM.getYmd().split("-");
            float val = (float) cSM.getTotal();
            BarEntry barEntry = new BarEntry(i, val);
            // The entry keeps its month record so onValueSelected can read it back.
            barEntry.setData(cSM);
            yVals1.add(barEntry);

            String month = ymds[1];
            labels[i] = month;
            // In landscape a January label gets the year on the line above it, which marks the
            // start of a new year.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT
                    && Integer.parseInt(month) == 1) {
                labels[i] = ymds[0] + "\n" + month;
            }
            colors[i] = ContextCompat.getColor(this, R.color.text_money);
        }
        axisLabelRenderer.setLabels(labels);

        XAxis xAxis = barChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        // One label per bar, so every month is named.
        xAxis.setLabelCount(days);
        xAxis.setTextSize(10f);
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setColors(colors);
        set1.setBarShadowColor(Color.rgb(203, 203, 203));
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int id, ViewPortHandler entity) {
                DecimalFormat df = new DecimalFormat("0");
                // A zero total shows no value above its bar; other totals show without decimals,
                // so 12.6 shows as 13.
                return value == 0 ? "" : df.format(value);
            }
        });
        // Each bar fills half of its one-unit slot, which leaves a gap between months.
        barData.setBarWidth(0.5f);
        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Opens the month list for the tapped bar, titled with the month number plus 月 (01 gives 1月),
     * and passes the current user, time and type filters along with the full ymd.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        CompensateStatisticsMonth compensateStatisticsMonth = (CompensateStatisticsMonth) e.getData();
        // An entry whose record has no month opens nothing.
        if (compensateStatisticsMonth.getMonth() == null) return;
        String[] ymds = compensateStatisticsMonth.getYmd().split("-");
        String ymd = compensateStatisticsMonth.getYmd();
        CompensateListMonthActivity.start(this, Integer.parseInt(ymds[1]) + "月", userId, timeType, typeIndex, ymd);
    }

    /**
     * Clears tapped when a touch selects no bar.
     */
    @Override
    public void onNothingSelected() {
        tapped = false;
    }
}
