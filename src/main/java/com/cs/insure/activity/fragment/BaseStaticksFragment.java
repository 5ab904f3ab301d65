/*
 * Base fragment for a monthly statistics screen that fills a pie chart and a list from one request
 * per month. initView reads the DomainFromGrid argument, builds the list and the current month's
 * range, wires the month buttons, configures the chart, then calls loadData. loadData sends the
 * month range and domain through the subclass's DataProvider. On success the subclass turns the
 * items into pie entries, which feed both the chart and the rows. List row taps and chart slice
 * taps both end in onItemSelected, and the month buttons shift monthOffset, recompute the range
 * and reload.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseFragment;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseStaticksFragment<T> extends BaseFragment implements
        View.OnClickListener, OnChartValueSelectedListener, FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview)
    public RecyclerView recyclerview;

    @Bind(R.id.time_sub)
    public ImageButton timeSub;

    @Bind(R.id.time_add)
    public ImageButton timeAdd;

    @Bind(R.id.chart)
    public PieChart mChart;

    @Bind(R.id.hint_info)
    public TextView hintInfo;

    @Bind(R.id.date_show)
    public TextView date_show;

    /**
     * Rows built by toInfoItems from the same pie entries as the chart, so row i matches slice i;
     * cleared and refilled on each successful load.
     */
    public ItemAdapter<StaticksInfoItem<T>> adapter;

    /**
     * Holds the list taken from the "items" key of the last successful result; stays null until
     * then.
     */
    protected List<T> items;


    public int monthOffset;// monthOffset  月份差值 月份可以加减

    public Legend legend;

    /**
     * Context for the adapter, the layout manager and each DataRequest; assigned in both initView
     * and onActivityCreated.
     */
    public Activity activity;

    /**
     * buildParams reads it without a null check, so the "domainFromGrid" argument must be set
     * before loadData runs.
     */
    public DomainFromGrid domainFromGrid;

    /**
     * Bounds of the shown month as DateUtils returns them for a yyyyMM string, sent as since_at
     * and max_at; first set in initRecyclerView, then by formatMonth on each month change.
     */
    public long sinceAt;
    public long maxAt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_danger_level_staticks;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            domainFromGrid = (DomainFromGrid) arguments.getParcelable("domainFromGrid");
        }
        // Order matters: initRecyclerView creates the adapter and the month range, and initChart
        // stores the legend, and loadData and its success path need both.
        initRecyclerView();
        initClickListeners();
        initChart();
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
    }

    protected abstract DataProvider createRequest();

    public void initRecyclerView() {
        adapter = new ItemAdapter<StaticksInfoItem<T>>(activity);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(adapter);
        adapter.initializeListeners(this);
        // The first pattern gives the label shown to the user; the second gives the six-digit
        // year-month key that DateUtils turns into the month's start and end.
        SimpleDateFormat smf = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat smf1 = new SimpleDateFormat("yyyyMM");
        String format = smf1.format(new Date());
        sinceAt = DateUtils.getMonthStartTime(format);
        maxAt = DateUtils.getMonthEndTime(format);
        date_show.setText(smf.format(new Date()));

    }

    public void initClickListeners() {
        timeAdd.setOnClickListener(this);
        timeSub.setOnClickListener(this);
    }

    public void initChart() {
        // Percent values, together with the PercentFormatter set in setChartData, show each slice
        // as its share of the total rather than its raw count.
        mChart.setUsePercentValues(true);
        mChart.setDescription(null);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDrawHoleEnabled(true);
        mChart.setTransparentCircleColor(getResources().getColor(R.color.white));
        mChart.setTransparentCircleAlpha(110);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setHoleRadius(45f);
        mChart.setTransparentCircleRadius(48f);

        mChart.setDrawCenterText(true);

        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        // Kept in a field because setChartData turns it on or off on each load; it must be set
        // before the first result arrives.
        legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        legend.setXOffset(2f);
    }

    public void loadData() {
        DataRequest request = new DataRequest(activity);
        request.prepare(buildParams(), createRequest());
        request.load(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // pieEntries is built once and fed to both the chart and the list, so their order
                // and count agree; onFailure leaves both unchanged.
                items = (List<T>) result.get("items");
                List<PieEntry> pieEntries = toPieEntries(items);
                setChartData(pieEntries);
                List<StaticksInfoItem<T>> infoItemList = toInfoItems(pieEntries);
                adapter.clear();
                adapter.addItems(0, infoItemList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Map<String, Object> result) {

            }
        });
    }


    /**
     * The four keys carry the month range plus the domain's API value and grid id.
     */
    protected Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("since_at", sinceAt);
        params.put("max_at", maxAt);
        params.put("domain", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        return params;
    }

    protected T getItem(int position) {
        return adapter.getItem(position).getData();
    }

    protected abstract List<PieEntry> toPieEntries(List<T> items);

    /**
     * Produces one row per entry, in the same order, so a row's position equals its slice index.
     */
    public List<StaticksInfoItem<T>> toInfoItems(List<PieEntry> pieEntryList) {
        List<StaticksInfoItem<T>> infoItems = new ArrayList<>();
        for (int i = 0; i < pieEntryList.size(); i++) {
            PieEntry pieEntry = pieEntryList.get(i);
            // The entry's getData() value becomes the row data without a type check, and getValue() is cut to
            // an int, so 3.9 becomes 3.
            StaticksInfoItem<T> infoItem = new StaticksInfoItem<>((T) pieEntry.getData(),
                    pieEntry.getLabel(), (int) pieEntry.getValue());
            infoItems.add(infoItem);
        }
        return infoItems;
    }

    public void setChartData(List<PieEntry> entries) {
        // Example: entries 2, 3 and 5 give a sum of 10, so the center reads "10处" and the slices
        // show 20%, 30% and 50%.
        int sum = sumCounts(entries);
        // A zero sum, from no entries or all counts below 1, draws the slices in gray with "暂无数据"
        // and passes false to legend.setEnabled.
        if (sum != 0) {
            legend.setEnabled(true);
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(getColors());
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(12f);
            data.setValueTextColor(getResources().getColor(R.color.white));
            mChart.setData(data);
            mChart.setCenterTextSize(Utils.convertDpToPixel(13f));
            mChart.setCenterText(sum + "处");
        } else {
            legend.setEnabled(false);
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(new int[]{Color.GRAY});
            PieData data = new PieData(dataSet);
            mChart.setData(data);
            mChart.setCenterTextSize(Utils.convertDpToPixel(8f));
            mChart.setCenterText("暂无数据");
        }

        // Clears any slice selected under the previous data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Three ARGB ints; MPAndroidChart picks a slice's color by its index modulo the list size, so
     * a fourth slice reuses the first color.
     */
    public ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(-13186307);
        colors.add(-686542);
        colors.add(-10689);
        return colors;
    }

    protected int sumCounts(List<PieEntry> entries) {
        int sum = 0;
        for (PieEntry pieEntry : entries) {
            // Each value is truncated before it is added: 1.6 and 2.6 sum to 3, not 4, and an
            // empty list gives 0.
            sum += (int) pieEntry.getValue();
        }
        return sum;
    }

    @Override
    public boolean onItemClick(int position) {
        onItemSelected(getItem(position));
        return false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        // Only entries that carry data reach onItemSelected; a slice whose data is null is
        // ignored.
        Object object = e.getData();
        if (object != null) {
            onItemSelected((T) object);
        }
    }

    protected abstract void onItemSelected(T object);

    @Override
    public void onNothingSelected() {

    }

    /**
     * Each tap moves one month; from offset 0, time_sub gives -1, the previous month. formatMonth
     * updates sinceAt and maxAt before loadData reads them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_add:
                monthOffset++;
                String s = formatMonth(monthOffset);
                date_show.setText(s);

                break;
            case R.id.time_sub:
                monthOffset--;
                String ss = formatMonth(monthOffset);
                date_show.setText(ss);
                break;
        }
        loadData();
    }

    /**
     * Besides returning the label, sets sinceAt and maxAt as a side effect. Calendar.add rolls the
     * year, so an offset of -1 in January yields December of the prior year.
     */
    private String formatMonth(int monthp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, monthp);
        Date time = cal.getTime();
        SimpleDateFormat smf = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat smf1 = new SimpleDateFormat("yyyyMM");
        String format = smf1.format(time);
        sinceAt = DateUtils.getMonthStartTime(format);
        maxAt = DateUtils.getMonthEndTime(format);
        return smf.format(time);
    }
}
