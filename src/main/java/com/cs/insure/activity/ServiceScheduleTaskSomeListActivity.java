/*
 * Shows a paged list of service schedules for one service type, filtered through a drop-down menu
 * and a debounced keyword search. The menu has a status tab, an optional follow tab and a filter
 * panel. Every filter change writes activity fields such as statusIndex, followMode, followId,
 * timeType, exeTimeType and keyword, then calls refreshList, which rebuilds the request and query
 * map from those fields. onCreate must run applyConfig first, because the later steps use the
 * serviceType, swipeRefresh and dropDownContentView that it creates. Tapping a row opens a detail
 * screen chosen by the current status.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.AccountItem;
import com.cs.insure.adapter.item.ServiceScheduleItem;
import com.cs.insure.adapter.item.ServiceTimeItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.ServiceListTime;
import com.cs.insure.entity.ServiceMainListBean;
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.entity.UserListByRole;
import com.cs.insure.request.RoleUserListTask;
import com.cs.insure.request.ServiceScheduleListTask;
import com.cs.insure.view.DropDownMenu_bak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ServiceScheduleTaskSomeListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    /**
     * Service type passed as the "data" extra. Its name titles the toolbar, and its type and
     * process model go into every list request.
     */
    private ServiceMainListBean.ServiceTypeObjBean serviceType;
    /**
     * Read from the "resulttype" extra with a false default, so it is non-null after applyConfig.
     * When true, every query adds result_type=apply.
     */
    private Boolean showApplyResult;
    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;
    RecyclerView recyclerView;
    SwipeRefreshview<ServiceScheduleItem> swipeRefresh;
    View emptyView;
    TextView emptyText;
    @Bind(R.id.search)
    EditText search;
    View dropDownContentView;
    View filterView;
    RecyclerView filterRecyclerView;
    /**
     * Pending choices in the filter panel for time, execute time and user. Confirm copies them
     * into timeType, exeTimeType and followId; until then nothing in the query changes.
     */
    ServiceTimeItem selectedTimeItem;
    /**
     * Item whose selected flag is currently set, so the next click can clear it. It also restores
     * the highlight when the time list is rebuilt.
     */
    ServiceTimeItem lastSelectedTimeItem;
    ServiceTimeItem selectedExecuteItem;
    ServiceTimeItem lastSelectedExecuteItem;
    SearchView searchView;
    AccountItem selectedRoleItem;
    AccountItem lastSelectedRoleItem;
    @Bind(R.id.delete)
    ImageView delete;


    /**
     * User whose schedules are listed, used only when followMode is 1. A value of 0 leaves
     * follow_id out of the query.
     */
    private long followId = 0;
    /**
     * Index into the compensation_time array. 0 is never sent as time_type, and the filter panel
     * first highlights the item at this index.
     */
    private int timeType = 0;

    private int exeTimeType = 0;


    /**
     * 0 lists the signed-in user's schedules and 1 lists those of the user in followId. It also
     * decides whether the second filter radio button is visible.
     */
    private int followMode = 0;
    /**
     * Key into statusNames: 0 maps to "process" and 1 to "done". It picks both the request status
     * and which details screen a row opens.
     */
    private int statusIndex = 0;
    private String keyword = "";

    private int tabIndex = 1;

    private SparseArray<RecyclerView> tabRecyclerViews = new SparseArray<>();
    private Map<Integer, String> statusNames = new HashMap<Integer, String>() {{
        put(0, "process");
        put(1, "done");
    }};

    public static void start(Activity activity, ServiceMainListBean.ServiceTypeObjBean data, long followId, int timeType) {
        Intent intent = new Intent(activity, ServiceScheduleTaskSomeListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", timeType);
        activity.startActivity(intent);
    }

    public static void startWithResult(Activity activity, ServiceMainListBean.ServiceTypeObjBean data, long followId, int timeType,Boolean showResult) {
        Intent intent = new Intent(activity, ServiceScheduleTaskSomeListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", timeType);
        intent.putExtra("resulttype", showResult);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_list);
        applyConfig();
        createBodyParams();
        initSearch();
        refreshList();
    }

    private void applyConfig() {
        Intent intent = getIntent();
        serviceType = intent.getParcelableExtra("data");
        timeType = intent.getIntExtra("timeType", 0);
        // A missing followId extra falls back to the signed-in user's ID, which createBodyParams
        // then reads as follow mode 0.
        followId = intent.getLongExtra("followId", App.getInstance().getAccount().getUserID());

        showApplyResult =intent.getBooleanExtra("resulttype",false);
        // Requires the "data" extra, since its service name is read here without a check.
        setToolbarConfig(new ToolbarConfig().setTitle(serviceType.getServiceName()).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        dropDownContentView = getLayoutInflater().inflate(R.layout.drop_down_service_request_content, null);
        recyclerView = (RecyclerView) dropDownContentView.findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshview) dropDownContentView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setAdapter(recyclerView);
        swipeRefresh.getAdapter().initializeListeners(this);
        emptyView = dropDownContentView.findViewById(R.id.empty_view);
        emptyText = (TextView) dropDownContentView.findViewById(R.id.empty_text);
    }

    private void createBodyParams() {
        // Both arrays become tab lists whose click position is stored as statusIndex or
        // followMode, so their order matters.
        String[] tabTitles = new String[]{"服务中", "已完成"};
        statusNames.put(0, "process");
        statusNames.put(1, "done");
        String[] menus = getResources().getStringArray(R.array.service_schedule_center_menus);
        String followText;
        // Picks the follow tab's initial label and mode from followId. A value equal to the
        // signed-in user gives menus[0] and mode 0; anything else gives menus[1] and mode 1, so
        // the array needs at least two entries.
        if (followId == App.getInstance().getAccount().getUserID()) {
            followText = menus[0];
            followMode = 0;
        } else {
            followText = menus[1];
            followMode = 1;
        }
        // tab list

        tabRecyclerViews.put(0, createTabList(tabTitles));
        tabRecyclerViews.put(1, createTabList(menus));
        // drop down views
        List<View> popupViews = new ArrayList<>();
        List<String> popupTitles = new ArrayList<>();
        // Personal accounts get no follow tab, so for them the filter panel becomes tab 1 instead
        // of tab 2.
        popupViews.add(0, tabRecyclerViews.get(0));
        popupTitles.add(0, tabTitles[0]);
        if (!App.getInstance().isPersonal()) {
            popupViews.add(1, tabRecyclerViews.get(1));
            popupTitles.add(1, followText);
        }
        // createFilterView assigns filterView, which updateFollowRadio looks up, so it runs before
        // any tab click can call that method.
        popupViews.add(createFilterView());
        popupTitles.add("筛选");
        mDropDownMenu.setDropDownMenu(popupTitles, popupViews, dropDownContentView);
        // Keeps tabIndex in step with the open tab, so the click handler in createTabList knows
        // whether a click sets status or follow mode.
        mDropDownMenu.setTabMenuListener(new DropDownMenu_bak.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                ServiceScheduleTaskSomeListActivity.this.tabIndex = tabIndex;
            }
        });
    }

    private void initSearch() {
        final SearchTextWatcher searchWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(searchWatcher);
        search.setHint("请输入客户名称/服务名称关键字");

        // Each text change from the watcher is emitted. debounce keeps only the last value after
        // 300 ms without changes, and observeOn returns it to the main thread, because RxJava's
        // timed debounce emits on a background scheduler. Typing "abc" quickly therefore causes a
        // single refresh with keyword "abc".
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                searchWatcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String text) {
                        subscriber.onNext(text);
                    }
                });
            }
        })
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        keyword = text;
                        refreshList();
                    }
                });
    }

    /**
     * Builds a vertical list from the given labels, each paired with its index as type. The same
     * click handler serves both tab lists and reads tabIndex to decide what the position means.
     */
    private RecyclerView createTabList(String[] items) {
        RecyclerView recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_screen_list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ItemAdapter adapter = new ItemAdapter(this);
        recyclerView.setAdapter(adapter);

        int itemsCount = items.length;
        for (int i = 0; i < itemsCount; ++i) {
            ServiceListTime timeItem = new ServiceListTime(items[i], i);
            adapter.addItem(new ServiceTimeItem(timeItem, R.color.activity_bg_default));
        }
        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                ServiceListTime time = ((ServiceTimeItem)adapter.getItem(position)).getTimeItem();
                // On tab 0, position 0 or 1 selects "process" or "done". On tab 1, position 0
                // follows the signed-in user; any other position sets followId to 0, which
                // buildQueryParams then leaves out.
                switch (tabIndex) {
                    case 0:
                        statusIndex = position;
                        break;
                    case 1:
                        followMode = position;
                        if (position == 0) {
                            followId = App.getInstance().getAccount().getUserID();
                        } else {
                            followId = 0;
                        }
                        updateFollowRadio();
                        break;
                }
                // The chosen label replaces the tab title, then the menu closes and the list
                // reloads with the new fields.
                mDropDownMenu.setTabText(time.getTimeName());
                mDropDownMenu.closeMenu();
                refreshList();
                return false;
            }
        });
        adapter.notifyDataSetChanged();
        return recyclerView;
    }

    private View createFilterView() {
        filterView = getLayoutInflater().inflate(R.layout.item_service_schedule_filtrate, null);
        RadioButton executeTimeRadio = (RadioButton) filterView.findViewById(R.id.btn_execute);
        View confirmView = filterView.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(confirmClickListener);
        View resetView = filterView.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(resetClickListener);
        final LinearLayout filterLayout = (LinearLayout) filterView.findViewById(R.id.filter_layout);
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        executeTimeRadio.setVisibility(View.VISIBLE);
        // Runs before the radio listener is attached, so checking the first button here does not
        // trigger a refill. The time list is then filled with status 0, which highlights the item
        // at timeType.
        updateFollowRadio();
        fillTimeFilter(filterLayout, 0);
        // Swaps the panel content on each radio change. The time and execute lists restore their
        // last highlighted item, and any other button shows the role list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.btn_time) {
                    fillTimeFilter(filterLayout, 1);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.btn_execute) {
                    fillExecuteFilter(filterLayout, 1);
                } else {
                    fillRoleFilter(filterLayout);
                }
            }
        });

        return filterView;
    }

    /**
     * In mode 0 it checks the first radio button and hides the second; in mode 1 it only shows the
     * second. If the check changes the selection, the listener from createFilterView refills the
     * filter layout.
     */
    private void updateFollowRadio() {
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        if (followMode == 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            radioGroup.getChildAt(1).setVisibility(View.GONE);
        } else {
            radioGroup.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    //填充筛选项
    private void fillTimeFilter(LinearLayout layout, int status) {
        // The time and execute lists share one lazily created RecyclerView. On every call it is
        // re-added to the cleared layout with a new adapter.
        layout.removeAllViews();
        if (filterRecyclerView == null) {
            filterRecyclerView = new RecyclerView(this);
        }
        // 填充选项
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(filterRecyclerView, params);
        final ItemAdapter adapter = new ItemAdapter(this);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterRecyclerView.setAdapter(adapter);
        // The items are new objects on every call, so the selection is restored by type, which
        // equals the list position, rather than by reusing the old item.
        adapter.addItems(0, buildCompensationTimes());
        // Status 0 is the initial fill and highlights position timeType, which must be a valid
        // index. Status 1 restores the last highlight, if there is one.
        if (status == 0) {
            selectedTimeItem = (ServiceTimeItem) adapter.getItem(timeType);
            selectedTimeItem.getTimeItem().setSelectTime(true);
            lastSelectedTimeItem = selectedTimeItem;
        } else if (lastSelectedTimeItem != null) {
            selectedTimeItem = (ServiceTimeItem) adapter.getItem(lastSelectedTimeItem.getTimeItem().getType());
            selectedTimeItem.getTimeItem().setSelectTime(true);
            lastSelectedTimeItem = selectedTimeItem;
        }
        adapter.notifyDataSetChanged();

        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                if (lastSelectedTimeItem != null) {
                    lastSelectedTimeItem.getTimeItem().setSelectTime(false);
                }
                selectedTimeItem = (ServiceTimeItem) adapter.getItem(position);
                selectedTimeItem.getTimeItem().setSelectTime(true);
                lastSelectedTimeItem = selectedTimeItem;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * Mirrors fillTimeFilter for the execute time, but takes no initial highlight from
     * exeTimeType. It only restores lastSelectedExecuteItem when status is 1.
     */
    private void fillExecuteFilter(LinearLayout layout, int status) {
        layout.removeAllViews();
        if (filterRecyclerView == null) {
            filterRecyclerView = new RecyclerView(this);
        }
        // 填充选项
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(filterRecyclerView, params);
        final ItemAdapter adapter = new ItemAdapter(this);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterRecyclerView.setAdapter(adapter);
        adapter.addItems(0, buildCompensationTimes());
        if (status == 1 && lastSelectedExecuteItem != null) {
            selectedExecuteItem = (ServiceTimeItem) adapter.getItem(lastSelectedExecuteItem.getTimeItem().getType());
            selectedExecuteItem.getTimeItem().setSelectTime(true);
            lastSelectedExecuteItem = selectedExecuteItem;
        }

        adapter.notifyDataSetChanged();

        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                if (lastSelectedExecuteItem != null) {
                    lastSelectedExecuteItem.getTimeItem().setSelectTime(false);
                }
                selectedExecuteItem = (ServiceTimeItem) adapter.getItem(position);
                selectedExecuteItem.getTimeItem().setSelectTime(true);
                lastSelectedExecuteItem = selectedExecuteItem;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * Creates one item per compensation_time string, with its index as type. For example, the
     * third string gets type 2, which later becomes timeType or exeTimeType.
     */
    private List<ServiceTimeItem> buildCompensationTimes() {
        String[] items = getResources().getStringArray(R.array.compensation_time);
        List<ServiceTimeItem> timeItems = new ArrayList<>();
        int itemsCount = items.length;
        for (int i = 0; i < itemsCount; ++i) {
            ServiceTimeItem timeItem = new ServiceTimeItem(new ServiceListTime(items[i], i));
            timeItems.add(timeItem);
        }
        return timeItems;
    }

    /**
     * Reuses one SearchView but reloads the user list with an empty parameter map each time it is
     * shown. Pull refresh is disabled, and the page parameters are named pageNum and pageSize.
     */
    private void fillRoleFilter(LinearLayout layout) {
        layout.removeAllViews();
        if (searchView == null) {
            searchView = new SearchView(this);
        }
        layout.addView(searchView);
        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.DISABLED);
        searchView.setShowSearch(true);
        searchView.getSwipeRefresh().setDefaultPage("pageNum");
        searchView.getSwipeRefresh().setDefaultCount("pageSize");
        searchView.loadWithParams(new RoleUserListTask(this), newEmptyParams());
        searchView.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Clears the flag on the previous user before flagging the clicked one, so at most
                // one row is marked. The whole adapter is then redrawn.
                if (lastSelectedRoleItem != null) {
                    lastSelectedRoleItem.getUser().setSelectRole(false);
                }
                selectedRoleItem = (AccountItem) searchView.getSwipeRefresh().getItem(position);
                selectedRoleItem.getUser().setSelectRole(true);
                lastSelectedRoleItem = selectedRoleItem;
                searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * Copies each pending selection into the query fields, and a null selection keeps the current
     * value. The chosen user's ID reaches the query only when followMode is 1.
     */
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedTimeItem != null) {
                ServiceListTime timeItem = selectedTimeItem.getTimeItem();
                timeType = timeItem.getType();
            }
            if (selectedExecuteItem!=null){
                ServiceListTime exeItem = selectedExecuteItem.getTimeItem();
                exeTimeType =exeItem.getType();
            }
            if (selectedRoleItem != null) {
                UserListByRole user = selectedRoleItem.getUser();
                followId = user.getUserID();
            }
            mDropDownMenu.closeMenu();
            refreshList();
        }
    };

    View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFilter();
            refreshList();
        }
    };

    /**
     * followMode is set before updateFollowRadio, so the radio group returns to its first button
     * with the second one hidden.
     */
    private void resetFilter() {
        timeType = 0;
        followMode = 0;
        updateFollowRadio();
        followId = App.getInstance().getAccount().getUserID();
    }

    /**
     * Rebuilds the request from the current status name and the service's process model, with a
     * fresh parameter map built from the fields, then reloads from the first page.
     */
    private void refreshList() {
        swipeRefresh.init(new SwipeRefreshview.Builder()
                .setRequest(new ServiceScheduleListTask(this, statusNames.get(statusIndex), serviceType.getProcessModel()))
                .setParams(buildQueryParams()))
                .setAutoLoad(true);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String message, boolean isLoadMore) {
                // Only first-page results toggle the views. A code of 20000 shows the empty view
                // with the server message or a default text, and any other code shows the list.
                if (!isLoadMore && emptyView != null) {
                    if (code == 20000) {
                        emptyText.setText(message == null ? "没有相关数据" : message);
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The local followId shadows the field: mode 0 always uses the signed-in user and mode 1 uses
     * the field. Zero values and an empty keyword are left out. For example, mode 1 with followId
     * 0, timeType 2, statusIndex 0 and no keyword gives only time_type=2, status=process and type.
     */
    private Map<String, Object> buildQueryParams() {
        Map<String, Object> params = new HashMap<>();
        long followId = 0;
        if (followMode == 0) {
            followId = App.getInstance().getAccount().getUserID();
        } else {
            followId = this.followId;
        }
        if (followId != 0) {
            params.put("follow_id", followId);
        }
        if (timeType != 0) {
            params.put("time_type", timeType);
        }
        if (exeTimeType !=0 ){
            params.put("exe_time_type",exeTimeType);
        }
        if (StringUtils.hasText(keyword)) {
            params.put("q", keyword);
        }
        if (showApplyResult){
            params.put("result_type", "apply");
        }
        params.put("status", statusNames.get(statusIndex));
        params.put("type", serviceType.getServiceType());
        return params;
    }

    private Map<String, Object> newEmptyParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void onBackPressed() {
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens details for the tapped row according to statusIndex. 0 uses the process model of the
     * row's own service type, 1 uses the screen's serviceType, and other values do nothing.
     */
    @Override
    public boolean onItemClick(int position) {
        ServiceSchedule details = swipeRefresh.getItem(position).getSchedule();
        switch (statusIndex) {
            case 0:
                ServiceScheduleExecuteDetailsActivity.start(this, details, details.getService_type_obj().getProcessModel());
                break;
            case 1:
                ServiceScheduleFinishTrainDetailsActivity.start(this, details, serviceType.getProcessModel());
                break;
        }
        return false;
    }

}
