/*
 * Shows a pull-to-refresh list of enterprise companies, loaded by EnterpriseCompanyList and
 * filtered by a search keyword and a time range. onCreate wires the list, then applyConfig turns
 * typing into debounced reloads, createBodyParams builds the collapsible time-range dropdown, and
 * loadData runs the first load. Each reload sets up the SwipeRefreshview again with a new loader
 * and with params from buildParams, which reads the search box and the timeType field that the
 * dropdown's click handler writes. Tapping a company opens EnterpriseServiceCreateActivity with
 * that company.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.EnterpriseCreateItem;
import com.cs.insure.adapter.item.TimeItem;
import com.cs.insure.request.EnterpriseCompanyList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @description 选择服务企业界面
 */

public class ChooseServiceEnterpriseActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.swipeRefresh_choose)
    SwipeRefreshview mSwipeRefresh;
    @Bind(R.id.recyclerview_choose)
    RecyclerView mRecyclerviewChoose;
    @Bind(R.id.choose_left)
    TextView mChoose;
    @Bind(R.id.backView_choose)
    View mBackView;
    @Bind(R.id.layout_choose)
    LinearLayout mLayout;
    @Bind(R.id.service_recycler_choose)
    RecyclerView mRecyclerView;
    /**
     * True while the time dropdown mLayout is hidden; the mChoose toggle flips it, and choosing a
     * time sets it back to true.
     */
    public Boolean isCollapsed = true;
    /**
     * A row's index in this list is the time_type value sent to the server, and index 0 (all time)
     * is never sent.
     */
    private List<String> timeOptions = Arrays.asList("全部时间", "近30天", "近90天", "近180天", "今年");
    /**
     * Adapter position of the chosen time option; it starts at 0, which buildParams leaves out of
     * the request.
     */
    private int timeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_new);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_choose_company))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // The adapter must exist before the next line registers this activity for item taps, which
        // arrive in onItemClick below.
        mSwipeRefresh.setAdapter(mRecyclerviewChoose);
        mSwipeRefresh.getAdapter().initializeListeners(this);
        setCloseOnBack(true);
        applyConfig();
        createBodyParams();
        loadData();
    }
    private void applyConfig() {
        final SearchTextWatcher searchWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(searchWatcher);

        search.setHint("请输入客户名称关键字");
        // 搜索文字变化后刷新列表
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                searchWatcher.setCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String text) {
                        subscriber.onNext(text);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        reload(text);
                    }
                });
    }
    private void createBodyParams() {
        mChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on mChoose toggles the dropdown and swaps the background to match its
                // open or closed state.
                if (isCollapsed) {
                    mLayout.setVisibility(View.VISIBLE);
                    mChoose.setBackgroundResource(R.drawable.background_item_test2);
                    isCollapsed = false;
                } else {
                    mLayout.setVisibility(View.GONE);
                    isCollapsed = true;
                    mChoose.setBackgroundResource(R.drawable.background_item_test);
                }
            }
        });
        ItemAdapter itemAdapter = new ItemAdapter<>(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(itemAdapter);

        // Items are added in timeOptions order, so an adapter position is also an index into
        // timeOptions.
        for (int i = 0; i < timeOptions.size(); i++) {
            String option = timeOptions.get(i);
            itemAdapter.addItem(new TimeItem(option));
        }
        itemAdapter.notifyDataSetChanged();
        itemAdapter.setItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                mLayout.setVisibility(View.GONE);
                isCollapsed = true;
                String time = timeOptions.get(position);
                mChoose.setText(time);
                mChoose.setBackgroundResource(R.drawable.background_item_test);
                timeType = position;
                reload("");
                return false;
            }
        });
    }
    private void loadData() {
        reload("");
    }
    /**
     * Builds a new SwipeRefreshview setup with a fresh loader and fresh params on each call, shows
     * the refresh spinner, and then starts the load.
     */
    private void reload(String text) {
        mSwipeRefresh.setup(new SwipeRefreshview.Builder()
                .setLoader(createLoader())
                .setParams(buildParams(text)))
                .setRefreshing(true);
        mSwipeRefresh.refresh();
    }
    /**
     * q is the passed text when it is non-empty, and otherwise the current search box text, so
     * both reload("") and a cleared box send whatever the box holds. time_type is added only when
     * timeType > 0: timeType 0 sends no key, and timeType 3 sends time_type=3.
     */
    private Map<String, Object> buildParams(String text) {
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotEmpty(text)) {
            params.put("q", text);
        } else {
            params.put("q", search.getText().toString());
        }
        if (timeType > 0) {
            params.put("time_type", timeType);
        }
        return params;
    }
    private DataProvider createLoader() {
        return new EnterpriseCompanyList(this);
    }

    /**
     * Request code 10000 is the code the caller's onActivityResult receives for this screen.
     */
    public static void start(Activity activity){
        activity.startActivityForResult((new Intent(activity,ChooseServiceEnterpriseActivity.class)),10000);
    }

    @Override
    public void onNavigateBack() {
        finish();
    }

    @Override
    public boolean onItemClick(int position) {
        EnterpriseServiceCreateActivity.start(this,((EnterpriseCreateItem) mSwipeRefresh.getItem(position)).getEnterpriseCreate());
        return false;
    }
}
