/*
 * Shows a searchable list of compensation cases, filtered by three drop-down tabs: case status,
 * report time and recency. onCreate reads the entry type, grid id and optional year from the
 * Intent, inflates the list content hosted by the drop-down menu, builds one option list per tab,
 * wires the search box and makes the first load. Each filter choice or settled search text updates
 * shared fields and calls loadList, which rebuilds the request parameters from them. Entry type 1
 * never sends a request and only shows the empty message. Tapping a case opens
 * CompensationInfoActivity with its id.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CompensationPersonItem;
import com.cs.insure.adapter.item.ServiceTimeItem;
import com.cs.insure.entity.ServiceListTime;
import com.cs.insure.request.CompensationSearchTask;
import com.cs.insure.view.DropDownMenu_bak;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/*
    赔案清单界面
 */

public class CompensateListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;
    @Bind(R.id.search)
    EditText search;

    /**
     * These four views are not bound by annotation; applyConfig finds them inside dropDownContent,
     * which createBodyParams later hands to the drop-down menu.
     */
    RecyclerView recyclerview;

    SwipeRefreshview<CompensationPersonItem> swipeRefresh;
    View emptyView;
    TextView emptyText;

    /**
     * Option lists keyed by tab index 0 to 2, in the same order as the tab labels.
     */
    private SparseArray<RecyclerView> screenViews = new SparseArray<>();

    private String keyword = "";
    //入口类型
    private int type = 0;
    /**
     * Updated by the menu's tab listener; the option click handler uses it to decide which filter
     * a clicked position changes.
     */
    private int selectedTab = 1;


    //参数列表
    private long gridId = 0;
    /**
     * The defaults caseStatus 2, isRecent Y and timeType 0 match the initial tab labels, and
     * timeType 0 means no time_type parameter is sent.
     */
    private int caseStatus = 2;
    private int timeType = 0;
    private String isRecent = "Y";

    /**
     * Set only when the Intent carries a year; choosing any report-time option clears it, so that
     * time_type alone applies.
     */
    private String year = null; //年份

    //下拉列表
    View dropDownContent;

    public static void start(Context context, int type,long gridId,String year) {
        Intent intent = new Intent(context, CompensateListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("grid",gridId);
        intent.putExtra("year",year);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compensate_list);

        applyConfig();

        createBodyParams();

        initSearch();

        loadList();
    }

    private void applyConfig() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        gridId = intent.getLongExtra("grid",0);
        if (getIntent().hasExtra("year")){
            year = intent.getStringExtra("year");
        }
        setToolbarConfig(new ToolbarConfig()
                .setTitle("赔案清单")
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        dropDownContent = getLayoutInflater()
                .inflate(R.layout.drop_down_service_request_content,null);
        recyclerview = (RecyclerView) dropDownContent.findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshview<CompensationPersonItem>) dropDownContent.findViewById(R.id.swipeRefresh);
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);
        emptyView = dropDownContent.findViewById(R.id.empty_view);
        emptyText = (TextView) dropDownContent.findViewById(R.id.empty_text);
    }

    private void createBodyParams() {
        String[] headers = getResources().getStringArray(R.array.close_type);
        String[] time = getResources().getStringArray(R.array.compensation_time);
        String[] recent = getResources().getStringArray(R.array.compensation_duration);

        //各menu下拉列表的view
        screenViews.put(0,createScreenList(headers));
        screenViews.put(1,createScreenList(time));
        screenViews.put(2, createScreenList(recent));


        List<View> views = new ArrayList<>();
        //标签列表
        List<String> screenTabs = new ArrayList<>();

        views.add(0, screenViews.get(0));
        views.add(1, screenViews.get(1));
        views.add(2, screenViews.get(2));

        // Each tab label starts at the option matching its default: headers[1] corresponds to
        // caseStatus 2 and recent[0] to isRecent Y. headers therefore needs at least two entries
        // and recent at least one.
        screenTabs.add(0,headers[1]);
        screenTabs.add(1,"报案时间");
        screenTabs.add(2,recent[0]);

        //按钮菜单设置
        mDropDownMenu.setDropDownMenu(screenTabs,views,dropDownContent);

        mDropDownMenu.setTabMenuListener(new DropDownMenu_bak.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedTab = position;
            }
        });
    }

    /*
        封装展示下拉列表
     */
    private RecyclerView createScreenList(String[] list) {
        RecyclerView recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_screen_list,null);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        final ItemAdapter adapter = new ItemAdapter(this);
        recyclerView.setAdapter(adapter);

        int len = list.length;
        // Items are added in array order, so an adapter position equals the option's index in the
        // string array.
        for (int i = 0; i < len; i++ ) {
            ServiceListTime timeItem = new ServiceListTime(list[i],i);
            ServiceTimeItem item = new ServiceTimeItem(timeItem,R.color.activity_bg_default);
            adapter.addItem(item);
        }
        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int i) {
                ServiceTimeItem item = (ServiceTimeItem) adapter.getItem(i);
                ServiceListTime listTime = item.getTimeItem();
                // The meaning of position i comes from selectedTab, not from which list was
                // tapped. On tab 0, position 0 gives caseStatus 1 and any other position gives 2.
                // On tab 1, i becomes timeType and year is cleared. On tab 2, position 0 gives Y
                // and any other gives N. For example, picking the third report-time option sets
                // timeType to 2.
                switch (selectedTab) {
                    case 0:
                        if (i == 0) {
                            caseStatus = 1;
                            break;
                        }
                        caseStatus = 2;
                        break;
                    case 1:
                        year = null; //清除year
                        timeType = i;
                        break;
                    case 2:
                        if (i == 0) {
                            isRecent = "Y";
                        } else {
                            isRecent = "N";
                        }
                        break;
                }
                mDropDownMenu.setTabText(listTime.getTimeName());

                mDropDownMenu.closeMenu();
                loadList();
                return false;
            }
        });
        adapter.notifyDataSetChanged();
        return recyclerView;
    }

    /*
        添加搜索框
     */
    private void initSearch() {
        final SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        search.setHint("请输入客户名称关键字");

        // The watcher callback pushes each text change into the subscriber. debounce then emits a
        // text only after 300 ms without another change, so typing a word triggers a single
        // reload. observeOn moves delivery to the main thread, because debounce emits on a
        // background scheduler and loadList touches views.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                watcher.setCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String string) {
                        subscriber.onNext(string);
                    }
                });
            }
        })
         .debounce(300, TimeUnit.MILLISECONDS)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Action1<String>() {
             @Override
             public void call(String string) {
                 // An empty string clears the filter, because buildParams leaves out q when
                 // keyword is empty.
                 keyword = string;
                 loadList();
             }
         });

    }

    /*
        加载保险列表
     */
    private void loadList() {
        // Entry type 1 shows the empty message without sending any request.
        if (type == 1) {
            showEmpty();
        } else {
            // A new CompensationSearchTask and a fresh parameter map are built on each call, so
            // the current filters and keyword are what gets sent; load more is enabled for paging.
            swipeRefresh.setConfig(new SwipeRefreshview.Builder()
                    .setDataProvider(new CompensationSearchTask(this,type))
                    .setParams(buildParams()))
                    .setLoadMoreEnabled(true);
            swipeRefresh.refresh();
            swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
                @Override
                public void onComplete(int code, String msg, boolean isLoadMore) {
                    // Only first-page completions (isLoadMore false) are handled here, and a code
                    // of 20000 switches to the empty message.
                    if (!isLoadMore) {
                        if (emptyView == null) {
                            return;
                        }
                        if (code == 20000) {
                            showEmpty();
                        } else {
                            // Any other code hides the empty view and shows the list again,
                            // undoing an earlier showEmpty.
                            emptyView.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Relies on emptyText, emptyView and recyclerview from dropDownContent, so it works only after
     * applyConfig has run.
     */
    private void showEmpty() {
        emptyText.setText("暂无赔案信息");
        emptyView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
    }

    /**
     * Besides case_status and is_recent, only set values are added: time_type when not 0, q when
     * keyword is non-empty, grid_id when not 0 and year when non-empty. With all defaults the map
     * is {case_status=2, is_recent=Y}. After picking the second time option and typing abc, it
     * becomes {case_status=2, is_recent=Y, time_type=1, q=abc}.
     */
    private Map<String, Object> buildParams() {
        Map<String,Object> param = new HashMap<>();
        param.put("case_status",caseStatus);
        param.put("is_recent",isRecent);

        if (timeType != 0) {
            param.put("time_type",timeType);
        }
        if (StringUtils.isNotEmpty(keyword)) {
            param.put("q",keyword);
        }
        if (gridId != 0) {
            param.put("grid_id",gridId);
        }
        if (!TextUtils.isEmpty(year)) {
            param.put("year",year);
        }

        return param;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down; only when the drop-down is closed does the activity
        // handle back normally.
        if (mDropDownMenu.isShowing()){
            mDropDownMenu.closeMenu();
        }else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onItemClick(int i) {
        Long id = swipeRefresh.getItem(i).getCompensation().getId();
        CompensationInfoActivity.start(this,id,0,true);
        return false;
    }

}
