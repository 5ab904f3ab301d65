/*
 * Abstract pie-chart statistics screen: subclasses supply a data request, turn the returned list
 * into PieEntry slices, and react when a slice or list row is picked. onCreate sets up the
 * toolbar, list and chart in a fixed order, then calls loadData. On success, loadData reads the
 * list under getResultKey, passes it to loadPieEntries, redraws the chart and rebuilds the adapter
 * rows from the same entries. The two month buttons shift monthOffset, recompute startTime and
 * endTime for that month and reload. Taps on a slice and on a row both end in onItemPicked with
 * the entry's attached data object.
 */
package com.cs.insure.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.percent.PercentLinearLayout;
import com.cs.insure.R;
import com.cs.insure.adapter.item.StaticksInfoItem;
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
import java.util.List;
import java.util.Map;

/**
 * T is the element type of the result list; onValueSelected casts each slice's data object back to
 * T, so loadPieEntries should attach one T per entry.
 */
public abstract class BaseStaticksActivity<T> extends BaseToolbarActivity
        implements View.OnClickListener, OnChartValueSelectedListener, FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.time_sub)
    ImageButton timeSub;
    @Bind(R.id.time_add)
    ImageButton timeAdd;
    @Bind(R.id.time_pickers)
    LinearLayout timePickers;
    @Bind(R.id.chart)
    PieChart mChart;
    @Bind(R.id.hint_info)
    TextView hintInfo;
    @Bind(R.id.date_show)
    TextView date_show;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.other)
    LinearLayout other_layout;
    @Bind(R.id.empty_text)
    TextView tv_empty;
    @Bind(R.id.empty_view)
    LinearLayout emptyview;
    @Bind(R.id.per_layout)
    PercentLinearLayout per_layout;
    /**
     * Months relative to the current month: 0 is this month and -1 last month. Only the two
     * buttons in onClick change it.
     */
    private int monthOffset = 0;
    /**
     * startTime and endTime hold the month bounds from DateUtils for the month chosen by
     * monthOffset. They are assigned only in formatMonth, so they stay 0 until a month button is
     * first clicked.
     */
    public long startTime;

    public long endTime;
    /**
     * Last result list from a successful load, replaced on each success.
     */
    protected List<T> items;
    private ItemAdapter adapter;
    /**
     * Text for the empty view; while it is empty or unset, failures leave the screen as it is.
     */
    private String emptyMessage;
    public Legend legend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: applyConfig creates the adapter before anything uses it. createBodyParams
        // must run before loadData because updateChart uses the legend field it assigns, which is
        // null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_staticks);
        applyConfig();
        setTimeListeners();
        createBodyParams();
        loadData();
    }

    protected void applyConfig() {
        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.risk_danger));
        setToolbarConfig(config);

        // 使用通用的Adapter
        adapter = new ItemAdapter<>(this);
        recyclerview.setHasFixedSize(true); //Size of RV will not change
        // A cache size of 0 sends every off-screen row back through the adapter to be bound again.
        recyclerview.setItemViewCacheSize(0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(this); // 需要监听查看每一项时点击具体信息

        // The initial label is the current month, matching monthOffset 0; the pattern prints a
        // four-digit year, 年, a two-digit month and 月.
        SimpleDateFormat showFormat = new SimpleDateFormat("yyyy年MM月");
        date_show.setText(showFormat.format(new Date()));
        // The empty view stays hidden until a failure with code 20000 while emptyMessage is set.
        emptyview.setVisibility(View.GONE);
        emptyview.setBackgroundResource(R.color.activity_bg_default);
    }

    private void setTimeListeners() {
        timeSub.setOnClickListener(this);
        timeAdd.setOnClickListener(this);
    }

    /**
     * 设置扇形图表的基本样式和属性
     */
    public void createBodyParams() {
        mChart.setUsePercentValues(true);// 使用百分数显示，不然显示的是绝对值
        mChart.setDescription(null);
        // A right offset of 40 leaves room for the vertical legend drawn outside the chart on the
        // right. updateChart switches between 40 and 10 depending on whether the legend is shown.
        mChart.setExtraOffsets(5, 10, 40, 5);

        mChart.setDrawHoleEnabled(true);
        mChart.setTransparentCircleColor(ContextCompat.getColor(this, R.color.white));
        mChart.setTransparentCircleAlpha(110);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setHoleRadius(45f); // 中间的圆半径
        mChart.setTransparentCircleRadius(48f); // 圆圈的半径

        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(false);

        mChart.setUsePercentValues(true);
        mChart.setRotationAngle(-0); // 从左右水平认为是起点0度
        mChart.setRotationEnabled(true); // 允许手动旋转扇形饼图
        mChart.setHighlightPerTapEnabled(true); // 点击时高亮选中的扇形
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        legend = mChart.getLegend();// 设置数据项位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        legend.setXOffset(2f);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Each call creates a new DataRequest, so every month click starts its own request with
        // buildRequestParams and the provider from createRequest.
        DataRequest request = new DataRequest(this);
        request.execute(buildRequestParams(), createRequest());
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // Unchecked cast: the value under getResultKey must be a List whose elements
                // really are T, or later uses of items fail.
                items = (List<T>) data.get(getResultKey());
                // 加载原始实体集合
                List<PieEntry> entries = loadPieEntries(items);
                // 更新图表
                updateChart(entries);
                // Rows are built from the same entries as the slices, so row i and slice i share
                // label, value and data object.
                List<StaticksInfoItem<T>> infoItems = buildInfoItems(entries);
                // Clearing before inserting at 0 replaces the previous month's rows instead of
                // appending to them.
                adapter.clear();
                adapter.addItems(0, infoItems);
                adapter.notifyDataSetChanged();
                // Success hides the empty view and shows the chart area again, undoing what an
                // earlier failure may have shown.
                emptyview.setVisibility(View.GONE);
                per_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> errorResult) {
                // The error map must hold an Integer under "ret". Only code 20000 with a non-empty
                // emptyMessage swaps the chart area for the empty text; other failures change
                // nothing on screen.
                int ret = (Integer) errorResult.get("ret");
                if (!StringUtils.isEmpty(emptyMessage)
                        && ret == 20000) {
                    per_layout.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                    tv_empty.setText(emptyMessage);
                }
            }
        });
    }

    /**
     * 请求参数结果集的Key
     * 如果结果集不是"result"，请重写该方法
     *
     * @return
     */
    protected String getResultKey() {
        return "result";
    }

    /**
     * 获取指定位置条目的数据
     */
    protected T getItem(int index) {
        // The index must be a valid adapter position. Every row comes from buildInfoItems as a
        // StaticksInfoItem, so the cast holds for rows added by loadData.
        StaticksInfoItem<T> item = (StaticksInfoItem<T>) adapter.getItem(index);
        return item.getData();
    }

    /**
     * 构建统计条目
     *
     * @param entries
     * @return
     */
    public List<StaticksInfoItem<T>> buildInfoItems(List<PieEntry> entries) {
        List<StaticksInfoItem<T>> infoItems = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry pieEntry = entries.get(i);
            // The value is truncated to int, so a slice of 2.7 shows as 2 on its row while the
            // chart keeps 2.7.
            StaticksInfoItem<T> item = new StaticksInfoItem(pieEntry.getData(),
                    pieEntry.getLabel(), (int) pieEntry.getValue());
            infoItems.add(item);
        }
        return infoItems;
    }

    /**
     * 根据原始的数据实体加载统计实体
     *
     * @param items 原始的数据列表
     * @return
     */
    protected abstract List<PieEntry> loadPieEntries(List<T> items);

    /**
     * ItemPicked后进行特定的操作
     */
    protected abstract void onItemPicked(T item);

    /**
     * 构建网络请求
     *
     * @return DataProvider
     */
    protected abstract DataProvider createRequest();

    /**
     * 构建网络请求参数
     *
     * @return 请求的参数列表
     */
    protected Map<String, Object> buildRequestParams() {
        // Returns null unless overridden; the result is passed unchanged to DataRequest.execute.
        return null;
    }

    /**
     * 统计所有的选项
     *
     * @param entries
     * @return
     */
    protected int sumValues(List<PieEntry> entries) {
        // Each value is truncated before it is added, so entries 2.7 and 3.6 give 2 + 3 = 5, not
        // 6. This total chooses the placeholder branch in updateChart and becomes the center text.
        int sum = 0;
        for (PieEntry entry : entries)
            sum += (int) entry.getValue();
        return sum;
    }

    /**
     * 添加一个特定的后缀
     * 如"次"、"个"、"min"等
     *
     * @return
     */
    protected String getCenterSuffix() {
        return "";
    }

    /**
     * 设置扇形图表的颜色
     *
     * @return
     */
    public ArrayList<Integer> getChartColors() {
        // Six fixed ARGB colours; the data set cycles through them by slice index, so a seventh
        // slice reuses the first colour.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xff36cafd);
        colors.add(0xfff58632);
        colors.add(0xffef5350);
        colors.add(0xff36cded);
        colors.add(0xfff58562);
        colors.add(0xffef5580);
        return colors;
    }

    /**
     * 更新输入数据源，必须满足扇形图表的正数值
     *
     * @param entries
     */
    public void updateChart(List<PieEntry> entries) {
        // A total of 0, including an empty list or entries 0.4 and 0.5 that truncate to 0, draws
        // one grey placeholder slice of value 1 so the ring still appears. In that case the legend
        // is hidden and the center says there is no data. The placeholder has no data object, so
        // tapping it never reaches onItemPicked.
        int sum = sumValues(entries);
        PieDataSet dataSet;
        if (sum == 0) {
            ArrayList<PieEntry> entry1 = new ArrayList<>();
            entry1.add(new PieEntry(1f, ""));
            dataSet = new PieDataSet(entry1, ""); // 初始化数据集
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            legend.setEnabled(false);
            dataSet.setColors(new int[]{Color.GRAY});
            // 创建数据
            PieData data = new PieData(dataSet);
            mChart.setData(data);
            mChart.setCenterTextSize(Utils.convertDpToPixel(8f));
            mChart.setCenterText("暂无数据");
            mChart.setExtraOffsets(5, 10, 10, 5);
        } else {
            dataSet = new PieDataSet(entries, ""); // 初始化数据集
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(getChartColors()); // 添加颜色到集合
            legend.setEnabled(true);

            // 创建数据
            PieData data = new PieData(dataSet);
            // PercentFormatter pairs with setUsePercentValues so slices show shares, e.g. values 1
            // and 3 display as 25 % and 75 %.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(12f); // 设置字体大小
            data.setValueTextColor(ContextCompat.getColor(this, R.color.font_2)); // 字体颜色
            mChart.setData(data);
            mChart.setCenterTextSize(Utils.convertDpToPixel(11f));
            String suffix = getCenterSuffix();
            // The center text is the truncated total plus the subclass suffix, e.g. 5 and "次" give
            // "5次".
            mChart.setCenterText(sum + suffix);
            mChart.setExtraOffsets(5, 10, 40, 5);
        }
        // Clears any highlight left from the previous data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Only the two month buttons change monthOffset, but loadData still runs after the switch
        // for any click routed here.
        switch (v.getId()) {
            case R.id.time_sub:
                monthOffset = monthOffset - 1;
                // formatMonth also updates startTime and endTime, so it runs before the loadData
                // call below.
                date_show.setText(formatMonth(monthOffset));
                break;
            case R.id.time_add:
                monthOffset = monthOffset + 1;
                date_show.setText(formatMonth(monthOffset));
                break;
        }
        loadData();
    }

    /**
     * 每个月的起止时间
     */
    private String formatMonth(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar rolls the year when adding months, e.g. offset -1 in January yields December of
        // the previous year.
        cal.add(Calendar.MONTH, offset);
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMM");
        // The yyyyMM string of the chosen month is passed to DateUtils for that month's start and
        // end values.
        startTime = DateUtils.getMonthStart(format1.format(date));
        endTime = DateUtils.getMonthEnd(format1.format(date));
        return format.format(date);
    }

    /**
     * Adapter的点击事件
     *
     * @param position
     * @return
     */
    @Override
    public boolean onItemClick(int position) {
        // Row clicks and slice taps both reach onItemPicked with the same T.
        T item = getItem(position);
        onItemPicked(item);
        return false;
    }

    /**
     * 扇形图表的滑动事件
     *
     * @param e
     * @param h the selected Highlight.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only entries created with a data object trigger onItemPicked; the cast to T is
        // unchecked.
        Object object = e.getData();
        if (object != null) {
            T model = (T) object;
            onItemPicked(model);
        }
    }

    /**
     * 为提供空的时候提示信息
     *
     * @param message
     */
    public void setEmptyMessage(String message) {
        // Must be non-empty for the empty view to appear when a load fails with code 20000.
        this.emptyMessage = message;
    }

    /**
     * 扇形图表空白无数据区域 查看数据
     */
    @Override
    public void onNothingSelected() {

    }
}
