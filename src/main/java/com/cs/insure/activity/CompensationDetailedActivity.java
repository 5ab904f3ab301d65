/*
 * Lists a user's claims under three drop-down filters and a keyword search, and reloads the list
 * whenever any of them changes. The base drop-down activity gets three tab titles, three inflated
 * menu pages and one content view from this class. applyConfig reads the starting filters from the
 * intent, labels the tabs, finds the list views and makes the first request. closeType, timeType,
 * durationType and keyword are shared state: each menu click or search edit updates one of them
 * and calls loadData. loadData rebuilds the request params from all four.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CompensationNewItem;
import com.cs.insure.adapter.item.TimeItem;
import com.cs.insure.request.CompensationListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensationDetailedActivity extends BaseDropDownFilterActivity implements FlexibleAdapter.OnItemClickListener {
    /**
     * Closed-state filter. buildParams sends it plus one as case_status.
     */
    private int closeType;
    private int timeType;
    /**
     * Recency filter. Only 0 maps to is_recent "Y"; any other value sends "N".
     */
    private int durationType;
    /**
     * Initial titles of the three drop-down tabs. They are in the same order as the pages
     * getMenuViews returns.
     */
    private List<String> statusTitles = Arrays.asList("未结案", "报案时间", "最近赔案");
    private List<View> pageViews = new ArrayList<>();
    private View contentView;
    SwipeRefreshview<CompensationNewItem> swipeRefreshView;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    TextView emptyText;

    /**
     * Stays null unless the intent carries user_id; buildParams then sends 0.
     */
    private Long userId;
    private String keyword;

    /**
     * closeType is stored under "not_type" and the time index under "time_type"; applyConfig reads
     * those keys back.
     */
    public static void start(Activity from, int type, int closeType, Long userId) {
        Intent intent = new Intent(from, CompensationDetailedActivity.class);
        intent.putExtra("not_type", closeType);
        intent.putExtra("time_type", type);
        intent.putExtra("user_id", userId);
        from.startActivity(intent);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                        .setTitle(getString(R.string.compensation_detail))
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );

        if (getIntent().hasExtra("not_type")) {
            closeType = getIntent().getIntExtra("not_type", 0);
        }

        if (getIntent().hasExtra("time_type")) {
            timeType = getIntent().getIntExtra("time_type", 0);
        }

        if (getIntent().hasExtra("user_id")) {
            userId = getIntent().getLongExtra("user_id", 0);
        }

        // timeTypes is indexed by timeType below, so a positive time_type extra must be a valid
        // index into R.array.compensation_time.
        String[] timeTypes = getResources().getStringArray(R.array.compensation_time);
        // Tab 0 is labelled by the closed state: 1 gets one text, and any other value, including
        // the default 0, gets the other.
        if (closeType == 1) {
            setTabText("已结案", 0);
        } else {
            setTabText("未结案", 0);
        }

        // Tab 2 is relabelled only for a positive timeType; with 0 it keeps its initial title from
        // statusTitles.
        if (timeType > 0) {
            setTabText(timeTypes[timeType], 2);
        }

        // initViews reads contentView, so getMenuContentView must already have run. It must also
        // precede loadData, which uses the views it finds.
        initViews();
        loadData();
    }

    @Override
    protected List<String> getMenuTitles() {
        return statusTitles;
    }

    @Override
    protected List<View> getMenuViews() {
        // Each page inflates the same layout. The three pages differ only in which string array
        // fills the list and which filter field a click sets.
        View rightView1 = getLayoutInflater().inflate(R.layout.item_compensate_statistics, null);
        View rightView2 = getLayoutInflater().inflate(R.layout.item_compensate_statistics, null);
        View rightView3 = getLayoutInflater().inflate(R.layout.item_compensate_statistics, null);

        // Page order matches statusTitles: closed state, then time, then duration.
        pageViews.add(rightView1);
        pageViews.add(rightView2);
        pageViews.add(rightView3);

        initCloseTypeList(rightView1);
        initTimeTypeList(rightView2);
        initDurationList(rightView3);

        return pageViews;
    }

    @Override
    protected View getMenuContentView() {
        // Kept in a field because initViews looks up the list and empty-state views inside it.
        contentView = getLayoutInflater().inflate(R.layout.activity_compensation_detailed, null);
        return contentView;
    }

    @Override
    protected Boolean isSearchEnabled() {
        return true;
    }

    @Override
    protected void onSearchTextChanged(String text) {
        // Every text change replaces keyword and issues a new request. Whatever text arrives,
        // including an empty string, is sent as q.
        keyword = text;
        loadData();
    }

    @Override
    protected String getSearchHint() {
        return "请输入客户名称关键字";
    }

    /**
     * Fills one menu page with the names from R.array.close_type. A tap updates closeType,
     * reloads, relabels tab 0 and closes the menu.
     */
    private void initCloseTypeList(View rightView) {
        final List<String> types = Arrays.asList(getResources().getStringArray(R.array.close_type));
        RecyclerView recyclerViewRight = (RecyclerView) rightView.findViewById(R.id.recycler_left);
        final ItemAdapter adapter = new ItemAdapter<>(CompensationDetailedActivity.this);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(CompensationDetailedActivity.this));
        recyclerViewRight.setAdapter(adapter);
        adapter.addItems(0, buildItems(types));
        adapter.notifyDataSetChanged();

        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Stores the tapped item's getColorRes value as the new closed-state filter before
                // loadData reads it into case_status.
                closeType = ((TimeItem) adapter.getItem(position)).getColorRes();
                loadData();
                setFirstTabText(types.get(position));
                // closeMenu runs after the new request is started, so the list is already
                // refreshing when the drop-down closes.
                closeMenu();
                return false;
            }
        });
    }

    /**
     * Same setup as the closed-state page, but over R.array.compensation_time. A tap updates
     * timeType, which is sent as time_type.
     */
    private void initTimeTypeList(View rightView) {
        final List<String> types = Arrays.asList(getResources().getStringArray(R.array.compensation_time));
        RecyclerView recyclerViewRight = (RecyclerView) rightView.findViewById(R.id.recycler_left);
        final ItemAdapter adapter = new ItemAdapter<TimeItem>(this);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setAdapter(adapter);
        adapter.addItems(0, buildItems(types));
        adapter.notifyDataSetChanged();

        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                timeType = ((TimeItem) adapter.getItem(position)).getColorRes();
                loadData();
                setFirstTabText(types.get(position));
                closeMenu();
                return false;
            }
        });
    }

    /**
     * Same setup again, over R.array.compensation_duration. A tap updates durationType, which
     * decides is_recent.
     */
    private void initDurationList(View rightView) {
        final List<String> types = Arrays.asList(getResources().getStringArray(R.array.compensation_duration));
        RecyclerView recyclerViewRight = (RecyclerView) rightView.findViewById(R.id.recycler_left);
        final ItemAdapter adapter = new ItemAdapter<TimeItem>(this);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setAdapter(adapter);
        adapter.addItems(0, buildItems(types));
        adapter.notifyDataSetChanged();

        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                durationType = ((TimeItem) adapter.getItem(position)).getColorRes();
                loadData();
                setFirstTabText(types.get(position));
                closeMenu();
                return false;
            }
        });
    }

    /**
     * Pairs each name with its position. For example, names [a, b, c] give items (a, 0), (b, 1),
     * (c, 2).
     */
    private List<TimeItem> buildItems(List<String> names) {
        List<TimeItem> items = new ArrayList<>();
        for (int index = 0; index < names.size(); index++) {
            String name = names.get(index);
            items.add(new TimeItem(name, index));
        }
        return items;
    }

    @Override
    public boolean onItemClick(int position) {
        // Positions refer to swipeRefreshView's adapter, which initViews registers this activity
        // on.
        CompensationNewItem item = swipeRefreshView.getItem(position);
        CompensationInfoActivity
                .start(this, item.getCompensation().getId(), item.getCompensation().getDays_difference());
        return false;
    }

    /**
     * Built fresh on each loadData from the current filters. Example: userId null, timeType 2,
     * closeType 0, durationType 1 and no search gives user_id 0, time_type 2, case_status 1,
     * is_recent N and q null.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId != null ? userId : 0);
        params.put("time_type", timeType);
        // case_status is one-based: closed-state value 0 is sent as 1, and 1 as 2.
        params.put("case_status", closeType + 1);
        params.put("is_recent", durationType == 0 ? "Y" : "N");
        params.put("q", keyword);
        return params;
    }

    private void initViews() {
        // Each of these views is looked up inside contentView, not in the activity's own layout.
        swipeRefreshView = (SwipeRefreshview) contentView.findViewById(R.id.swipeRefresh_search);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview_search);
        emptyView = (LinearLayout) contentView.findViewById(R.id.empty_view);
        emptyText = (TextView) contentView.findViewById(R.id.empty_text);
        swipeRefreshView.setAdapter(recyclerView);
        // Registers this activity as the row click handler, so onItemClick receives tapped positions.
        swipeRefreshView.getAdapter().initializeListeners(this);
    }

    private void loadData() {
        // Each load replaces the builder, so the request carries the latest params before refresh
        // starts it.
        swipeRefreshView
                .setBuilder(new SwipeRefreshview.Builder().setRequest(new CompensationListRequest(this))
                        .setParams(buildParams()));
        swipeRefreshView
                .refresh();
        // A new listener is set on every load. Only first-page results, not load-more pages,
        // switch between the list and the empty view.
        swipeRefreshView.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                if (!isLoadMore) {
                    // a result code of 20000 means there is nothing to show
                    if (code == 20000) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText("暂无理赔案件");
                    } else {
                        // Any other code, including error codes, shows the list and hides both
                        // empty-state views.
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
