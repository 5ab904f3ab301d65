/*
 * Shows a refreshable list of service schedules for one service type passed in the launch intent,
 * narrowed by a drop-down menu and a debounced search box. The menu holds a status list, a role
 * list (left out in personal mode) and a filter panel that offers either time ranges or users.
 * Every choice writes into shared fields such as statusIndex, tabIndex, followId, timeType and
 * keyword. refreshList then rebuilds the list's provider and query map from those fields, so each
 * filter path ends in the same call. Tapping a schedule opens a details screen chosen by the
 * current status.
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 服务日程其他详情划分
 */
public class ServiceScheduleOtherListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    /**
     * The list and its swipe-refresh container live in contentView, which initViews inflates and
     * the drop-down menu later shows as its body.
     */
    RecyclerView recyclerView;
    SwipeRefreshview<ServiceScheduleItem> swipeRefresh;
    View emptyView;
    TextView emptyText;

    View contentView;
    /**
     * Set by createFilterView; syncRadioGroup reads the radio group through it, so it must exist
     * before any tab-list click or reset.
     */
    View filterView;
    RecyclerView timeRecyclerView;
    @Bind(R.id.delete)
    ImageView delete;
    /**
     * Time row picked in the filter panel; it reaches timeType only when the confirm button is
     * pressed.
     */
    ServiceTimeItem selectedTime;
    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;
    /**
     * Previously picked row, kept so its selected flag can be cleared when another row is picked,
     * leaving one marked row.
     */
    ServiceTimeItem lastSelectedTime;
    /**
     * Created on first use in fillRoleList and reused on every later switch to the role list.
     */
    SearchView searchView;
    /**
     * User picked in the filter panel's role list; its user ID becomes followId on confirm.
     */
    AccountItem selectedRole;
    AccountItem lastSelectedRole;
    @Bind(R.id.search)
    EditText search;

    private ServiceMainListBean.ServiceTypeObjBean serviceType;
    /**
     * A value of 0 sends no follow_id, except while tabIndex is 0, when the current user's ID is
     * sent instead.
     */
    private long followId = 0;
    /**
     * Sent as time_type, and left out of the query when it is 0; the filter panel sets it to the
     * index of the picked row.
     */
    private int timeType = 0;
    /**
     * 0 when viewing the current user's own schedules, 1 otherwise; decides whether followId is
     * used and whether the role radio button is shown.
     */
    private int tabIndex = 0;
    /**
     * Index of the picked status row, looked up in statusMap, which has keys 0 to 2.
     */
    private int statusIndex = 0;
    private String keyword = "";
    /**
     * Position of the last selected menu tab; starts at 1 and tells a tab-list click whether it
     * changes the status or the role.
     */
    private int dropDownTab = 1;

    //是否是进行结算
    private Boolean resultType;
    /**
     * Key 0 holds the status list, key 1 the role list.
     */
    private SparseArray<RecyclerView> tabViews = new SparseArray<>();
    /**
     * Maps statusIndex to the status string sent in the query and passed to
     * ServiceScheduleListTask.
     */
    private HashMap<Integer, String> statusMap = new HashMap<Integer, String>() {{
        put(0, "unService");
        put(1, "process");
        put(2, "done");
    }};

    /**
     * Launches without the resulttype extra, so initViews reads it as false and no result_type is
     * sent.
     */
    public static void start(Activity activity, ServiceMainListBean.ServiceTypeObjBean data, long followId, int timeType) {
        Intent intent = new Intent(activity, ServiceScheduleOtherListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", timeType);
        activity.startActivity(intent);
    }

    /**
     * @param resulttype 是否需要进行结算
     */

    public static void startWithResult(Activity activity, ServiceMainListBean.ServiceTypeObjBean data, long followId, int timeType, Boolean resulttype) {
        // Same extras as start plus resulttype; true adds result_type=apply to every query.
        Intent intent = new Intent(activity, ServiceScheduleOtherListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", timeType);
        intent.putExtra("resulttype", resulttype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_list);
        // Order matters: initViews sets serviceType, contentView and swipeRefresh,
        // createBodyParams hands contentView to the menu, and refreshList needs swipeRefresh and
        // serviceType.
        initViews();
        createBodyParams();
        initSearch();
        refreshList();
    }

    private void initViews() {
        Intent intent = getIntent();
        serviceType = intent.getParcelableExtra("data");
        timeType = intent.getIntExtra("timeType", 0);
        // When the extra is absent the current user's ID is used, which createBodyParams treats as
        // the user's own view.
        followId = intent.getLongExtra("followId", App.getInstance().getAccount().getUserID());
        resultType = intent.getBooleanExtra("resulttype", false);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(serviceType.getServiceName())
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // Inflated with no parent because the drop-down menu takes it as its content view later.
        contentView = getLayoutInflater().inflate(R.layout.drop_down_service_request_content, null);
        recyclerView = ((RecyclerView) contentView.findViewById(R.id.recyclerview));
        swipeRefresh = (SwipeRefreshview<ServiceScheduleItem>) contentView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setAdapter(recyclerView);
        // List taps are reported to this activity's onItemClick.
        swipeRefresh.getAdapter().initializeListeners(this);
        emptyView = contentView.findViewById(R.id.empty_view);
        emptyText = ((TextView) contentView.findViewById(R.id.empty_text));

    }

    private void createBodyParams() {
        String[] leftMenus = getResources().getStringArray(R.array.service_schedule_left_menus);

        String[] centerMenus = getResources().getStringArray(R.array.service_schedule_center_menus);

        String currentRole;
        //followId 等于当前用户id 的时候 显示本人的
        if (followId == App.getInstance().getAccount().getUserID()) {
            currentRole = centerMenus[0];
            tabIndex = 0;
        } else {
            currentRole = centerMenus[1];
            tabIndex = 1;
        }

        // The role list is built even in personal mode, where it is not added to the menu.
        tabViews.put(0, createTabList(leftMenus));
        tabViews.put(1, createTabList(centerMenus));

        List<View> tabContents = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        tabContents.add(0, tabViews.get(0));
        tabTitles.add(0, leftMenus[0]);
        // In personal mode only the status tab and the filter tab exist, so the filter tab takes
        // position 1.
        if (!App.getInstance().isPersonal()) {
            tabContents.add(1, tabViews.get(1));
            tabTitles.add(1, currentRole);
        }
        // createFilterView also assigns filterView, which syncRadioGroup reads.
        tabContents.add(createFilterView());
        tabTitles.add("筛选");
        mDropDownMenu.setDropDownMenu(tabTitles, tabContents, contentView);
        // Records the tab position so a later tab-list click knows which field to change.
        mDropDownMenu.setTabMenuListener(new DropDownMenu_bak.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                dropDownTab = position;
            }
        });

    }

    //初始化搜索框
    private void initSearch() {
        final SearchTextWatcher textWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(textWatcher);
        search.setHint("请输入客户名称/服务名称关键字");
        // Each text change from the watcher is emitted; the callback is registered only when
        // subscribe runs below. debounce keeps only the last text after 300 ms without change, so
        // typing a word triggers one refresh, and observeOn brings the result back to the main
        // thread, since debounce emits on another scheduler.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                textWatcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String s) {
                        subscriber.onNext(s);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Stored before refreshing because buildQueryParams reads it; an empty string
                // leaves q out of the query.
                keyword = s;
                refreshList();
            }
        });
    }

    private RecyclerView createTabList(String[] names) {
        // Each row is a ServiceListTime whose type is its index in names.
        RecyclerView contentView = ((RecyclerView) getLayoutInflater().inflate(R.layout.layout_screen_list, null));
        contentView.setLayoutManager(new LinearLayoutManager(this));
        final ItemAdapter adapter = new ItemAdapter<ServiceTimeItem>(this);
        contentView.setAdapter(adapter);
        int count = names.length;
        for (int i = 0; i < count; i++) {
            ServiceListTime timeItem = new ServiceListTime(names[i], i);
            adapter.addItem(new ServiceTimeItem(timeItem, R.color.activity_bg_default));
        }
        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                ServiceListTime timeItem = ((ServiceTimeItem) adapter.getItem(position)).getTimeItem();
                // dropDownTab, not the list, decides what the click changes: tab 0 sets the
                // status, tab 1 the role; any other position only renames the tab and refreshes.
                switch (dropDownTab) {
                    case 0:
                        statusIndex = position;
                        break;
                    case 1:
                        tabIndex = position;
                        // Row 0 means the current user; any other row sets followId to 0, so no
                        // follow_id is sent while tabIndex is non-zero. Example: picking row 1
                        // gives tabIndex 1 and followId 0.
                        if (position == 0) {
                            followId = App.getInstance().getAccount().getUserID();
                        } else {
                            followId = 0;
                        }
                        // Shows the role radio button only when the view is not the user's own
                        // schedules.
                        syncRadioGroup();
                        break;
                }
                //setTab text
                mDropDownMenu.setTabText(timeItem.getTimeName());
                mDropDownMenu.closeMenu();
                //refresh list
                refreshList();
                return false;
            }
        });
        adapter.notifyDataSetChanged();

        return contentView;
    }

    private View createFilterView() {
        // Kept in the field because syncRadioGroup and later tab clicks find the radio group
        // through it.
        filterView = getLayoutInflater().inflate(R.layout.item_service_schedule_filtrate, null);
        filterView.findViewById(R.id.tv_confirm).setOnClickListener(confirmListener);
        filterView.findViewById(R.id.tv_reset).setOnClickListener(resetListener);
        final LinearLayout filterLayout = (LinearLayout) filterView.findViewById(R.id.filter_layout);
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        // Runs before the change listener is set, so checking the first button here does not
        // refill the panel.
        syncRadioGroup();
        // The panel opens showing the time list.
        fillTimeList(filterLayout, 0);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than btn_time shows the role list.
                if (group.getCheckedRadioButtonId() == R.id.btn_time) {
                    fillTimeList(filterLayout, checkedId);
                } else {
                    fillRoleList(filterLayout);
                }
            }
        });
        return filterView;
    }

    private void syncRadioGroup() {
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        // Checking the first button fires the change listener when its state changes, which swaps
        // the panel back to the time list.
        if (tabIndex == 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            radioGroup.getChildAt(1).setVisibility(View.GONE);
        } else {
            radioGroup.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null selection keeps the current value. A picked role sets followId, but
            // buildQueryParams ignores followId while tabIndex is 0.
            if (selectedTime != null) {
                ServiceListTime timeItem = selectedTime.getTimeItem();
                timeType = timeItem.getType();
            }
            if (selectedRole != null) {
                UserListByRole user = selectedRole.getUser();
                followId = user.getUserID();
            }
            mDropDownMenu.closeMenu();
            refreshList();

        }
    };
    View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // resetFilter resets only timeType, tabIndex and followId; the status, the keyword and
            // the panel's picked rows stay as they are.
            resetFilter();
            refreshList();
        }
    };

    private void fillTimeList(LinearLayout filterLayout, int menuId) {
        // One RecyclerView is reused across switches, but each call attaches a new adapter with
        // freshly built items.
        filterLayout.removeAllViews();
        if (timeRecyclerView == null) {
            timeRecyclerView = new RecyclerView(this);
        }
        // Re-added after removeAllViews because the layout is shared with the role list.
        filterLayout.addView(timeRecyclerView, new RadioGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        final ItemAdapter adapter = new ItemAdapter<ServiceTimeItem>(this);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timeRecyclerView.setAdapter(adapter);
        adapter.addItems(0, createTimeItems());
        adapter.notifyDataSetChanged();
        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // lastSelectedTime may belong to an earlier adapter; clearing its flag keeps a
                // single marked row.
                if (lastSelectedTime != null) {
                    lastSelectedTime.getTimeItem().setSelectTime(false);
                }
                // Example: picking row 2 sets timeType to 2 on confirm, since createTimeItems uses
                // each row's index as its type; row 0 gives 0 and sends no time_type.
                selectedTime = (ServiceTimeItem) adapter.getItem(position);
                selectedTime.getTimeItem().setSelectTime(true);
                lastSelectedTime = selectedTime;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    private List<ServiceTimeItem> createTimeItems() {
        String[] times = getResources().getStringArray(R.array.compensation_time);
        List<ServiceTimeItem> items = new ArrayList<>();
        for (int i = 0, size = times.length; i < size; i++) {
            items.add(new ServiceTimeItem(new ServiceListTime(times[i], i)));
        }
        return items;
    }

    private void fillRoleList(LinearLayout filterLayout) {
        filterLayout.removeAllViews();
        // Each call reloads the user list with no query parameters, swipe refresh disabled, and
        // pageNum and pageSize as the paging parameter names.
        if (searchView == null) {
            searchView = new SearchView(this);
        }
        filterLayout.addView(searchView);
        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.DISABLED);
        searchView.setShowSearch(true);
        searchView.getSwipeRefresh().setDefaultPage("pageNum");
        searchView.getSwipeRefresh().setDefaultCount("pageSize");
        searchView.loadWithParams(new RoleUserListTask(this), emptyParams());

        // Re-registered on each call; like the time list, it keeps one user flagged as selected by
        // clearing the previous one.
        searchView.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int i) {
                if (lastSelectedRole != null) {
                    lastSelectedRole.getUser().setSelectRole(false);
                }
                selectedRole = (AccountItem) searchView.getSwipeRefresh().getItem(i);
                selectedRole.getUser().setSelectRole(true);
                lastSelectedRole = selectedRole;
                searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
                return false;
            }
        });
    }

    private void resetFilter() {
        // Returns to the current user's own schedules with no time range; syncRadioGroup runs
        // after tabIndex is 0, so the role button is hidden.
        timeType = 0;
        tabIndex = 0;
        syncRadioGroup();
        followId = App.getInstance().getAccount().getUserID();
    }

    private void refreshList() {
        // A new provider and query map are built on each call from the current status, process
        // model and filter fields, so a field changed later only takes effect on the next
        // refreshList.
        swipeRefresh.setConfig(new SwipeRefreshview.Builder().setProvider(new ServiceScheduleListTask(this, statusMap.get(statusIndex), serviceType.getProcessModel())).setParams(buildQueryParams())).setAutoRefresh(true);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String message, boolean isLoadMore) {
                // Visibility changes only for the first page (isLoadMore false). Code 20000 shows
                // the message, or a default text, in place of the list.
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

    private Map<String, Object> buildQueryParams() {
        Map<String, Object> queryParams = new HashMap<>();
        long fi;
        // Example: tabIndex 0 sends the current user's ID even if confirm changed followId;
        // tabIndex 1 with followId 0 sends no follow_id.
        if (tabIndex == 0) {
            fi = App.getInstance().getAccount().getUserID();
        } else {
            fi = followId;
        }
        if (fi != 0) {
            queryParams.put("follow_id", fi);
        }
        if (timeType != 0) {
            queryParams.put("time_type", timeType);
        }
        if (StringUtils.isNotEmpty(keyword)) {
            queryParams.put("q", keyword);
        }
        // initViews sets resultType from getBooleanExtra with a false default.
        if (resultType) {
            queryParams.put("result_type", "apply");
        }
        // status and type are added on every call, whatever the other filters hold.
        queryParams.put("status", statusMap.get(statusIndex));
        queryParams.put("type", serviceType.getServiceType());
        return queryParams;
    }

    private Map<String, Object> emptyParams() {
        // A new map on each call.
        return new HashMap<>();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first and leaves the screen only when no menu is shown.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onItemClick(int i) {
        ServiceScheduleItem item = swipeRefresh.getItem(i);
        ServiceSchedule schedule = item.getSchedule();
        // The status tab chooses the screen: 0 opens the not-started view, 1 the execution view
        // with the schedule's own process model, 2 the finished view with this screen's service
        // type; any other index opens nothing.
        switch (statusIndex) {
            case 0:
                ServiceScheduleNoDetailsActivity.start(this, schedule);
                break;
            case 1:
                ServiceScheduleExecuteDetailsActivity.start(this, schedule, schedule.getService_type_obj().getProcessModel());
                break;
            case 2:
                ServiceScheduleFinishDetailsActivity.start(this, schedule, serviceType.getProcessModel());
                break;
        }
        return false;
    }
}
