/*
 * Shows a searchable list of service schedules for one service type, with a drop-down menu for
 * status, follower and a filter panel, and opens a detail screen chosen by status when a row is
 * tapped. onCreate reads the intent, builds the drop-down panels and the debounced search, then
 * loads once. Every tab pick, filter confirm or reset, and settled search edits shared fields
 * (statusIndex, isSelfFollow, followId, timeType, keyword) and calls loadData. loadData rebuilds
 * the request from buildQueryParams each time. Personal accounts get no follower tab.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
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

/**
 * Also serves as the click listener for the schedule list, through onItemClick(position) below.
 */
public class ServiceScheduleTaskListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;

    /**
     * Created by the first showRoleFilter call and reused on every later switch to the role
     * option.
     */
    SearchView roleSearchView;

    /**
     * User whose schedules are asked for while isSelfFollow is non-zero; 0 makes buildQueryParams
     * send no follow_id.
     */
    private long followId = 0;

    /**
     * Type of the picked compensation_time row, which is its array index; 0 sends no time_type.
     */
    private int timeType = 0;
    /**
     * 0 means own schedules: buildQueryParams then uses the logged-in user's ID whatever followId
     * holds, and refreshFilterState hides the role option.
     */
    private int isSelfFollow = 0;
    /**
     * Position picked in the status tab; it picks the statusNames key for the query and task, and
     * the detail screen onItemClick opens.
     */
    private int statusIndex = 0;

    private String keyword = "";

    private ServiceMainListBean.ServiceTypeObjBean serviceType;

    /**
     * Index of the drop-down tab last selected, kept up to date by the menu listener; the shared
     * tab-list click handler reads it to decide which field a picked position sets.
     */
    private int currentTab = 1;

    /**
     * Key 0 holds the status list and key 1 the follower list, both built by createTabList.
     */
    private SparseArray<RecyclerView> tabViews = new SparseArray<>();
    /**
     * Read from the resulttype extra with a default of false, so it is true only when
     * startWithResultType was given true.
     */
    private Boolean resultTypeApply;
    // Status keys, indexed by the position chosen in the first tab
    private HashMap<Integer, String> statusNames= new HashMap<Integer, String>(){{
        put(0, "unService");
        put(1, "process");
        put(2, "done");
    }};
    /**
     * Holds the schedule list and its empty view; passed to the drop-down menu as its content
     * area.
     */
    View dropDownContent;
    View emptyView;
    TextView emptyText;
    View filterView;

    /**
     * Puts no resulttype extra, so applyConfig reads false and result_type is never sent.
     */
    public static void start(Activity activity, ServiceMainListBean.ServiceTypeObjBean serviceTypeObjBean, long follow_id, int time){
        Intent intent = new Intent(activity, ServiceScheduleTaskListActivity.class);
        intent.putExtra("data", serviceTypeObjBean);
        intent.putExtra("followId", follow_id);
        intent.putExtra("timeType", time);
        activity.startActivity(intent);
    }

    /**
     * Same extras as start plus resulttype; true adds result_type=apply to every query.
     */
    public static void startWithResultType(Activity activity, ServiceMainListBean.ServiceTypeObjBean serviceTypeObjBean, long follow_id, int time, Boolean resulttype){
        Intent intent = new Intent(activity, ServiceScheduleTaskListActivity.class);
        intent.putExtra("data", serviceTypeObjBean);
        intent.putExtra("followId", follow_id);
        intent.putExtra("timeType", time);
        intent.putExtra("resulttype", resulttype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_list);

        // Must run first: createBodyParams compares the followId set here, and loadData needs
        // swipeRefresh and serviceType.
        applyConfig();
        createBodyParams();
        setupSearch();
        loadData();
    }

    private void applyConfig() {
        Intent intent = getIntent();
        serviceType = intent.getParcelableExtra("data");
        timeType = intent.getIntExtra("timeType", 0);
        // With no followId extra, the logged-in user is followed.
        followId = intent.getLongExtra("followId", App.getInstance().getAccount().getUserID());
        resultTypeApply = intent.getBooleanExtra("resulttype",false);
        setToolbarConfig(new ToolbarConfig().setTitle(serviceType.getServiceName()).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        dropDownContent = getLayoutInflater().inflate(R.layout.drop_down_service_request_content,null);
        recyclerView = (RecyclerView) dropDownContent.findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshview<ServiceScheduleItem>) dropDownContent.findViewById(R.id.swipeRefresh);
        swipeRefresh.setAdapter(recyclerView);
        // Item clicks on the main list land in this activity's onItemClick(position).
        swipeRefresh.getAdapter().initializeListeners(this);

        emptyView = dropDownContent.findViewById(R.id.empty_view);
        emptyText = (TextView) dropDownContent.findViewById(R.id.empty_text);
    }
    /**
     * The follower tab's first label shows whether the start followId is the user's own, e.g.
     * another user's ID gives tabs2[1] and isSelfFollow 1. Personal accounts skip that tab, so the
     * filter panel becomes tab 1 instead of tab 2. The tab listener only records the selected
     * index in currentTab.
     */
    private void createBodyParams() {
        List<View> popupViews = new ArrayList<>();
        List<String> items = new ArrayList<>();
        String[] tabs = getResources().getStringArray(R.array.service_schedule_left_menus);
        String[] tabs2 = getResources().getStringArray(R.array.service_schedule_center_menus);
        String tabText;
        if(followId == App.getInstance().getAccount().getUserID()){
            tabText =  tabs2[0];
            isSelfFollow = 0;
        }else{
            tabText = tabs2[1];
            isSelfFollow = 1;
        }
        tabViews.put(0, createTabList(tabs));
        tabViews.put(1, createTabList(tabs2));

        popupViews.add(0, tabViews.get(0));
        items.add(0, tabs[0]);
        if (!App.getInstance().isPersonal()) {
            popupViews.add(1, tabViews.get(1));
            items.add(1, tabText);
        }

        // The filter panel is always added last, after the one or two list tabs.
        View screenView = createFilterView();
        popupViews.add(screenView);
        items.add("筛选");

        mDropDownMenu.setDropDownMenu(items, popupViews, dropDownContent);
        mDropDownMenu.setTabMenuListener(new DropDownMenu_bak.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                currentTab = position;
            }
        });
    }

    private void setupSearch() {
        SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        search.setHint("请输入客户名称/服务名称关键字");

        // Links the watcher to an Observable: each text change is emitted, and debounce passes on
        // only text left unchanged for 300 ms, so typing two letters quickly loads once. observeOn
        // moves delivery to the main thread because debounce emits on a background scheduler and
        // loadData touches views.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                watcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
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
                        loadData();
                    }
                });
    }

    /**
     * Builds one drop-down list with a row per label, each row's ServiceListTime carrying its
     * array index, equal to the click position. The shared handler uses currentTab to decide what
     * the position means, then relabels the tab, closes the menu and reloads.
     */
    private RecyclerView createTabList(String[] tabs) {
        RecyclerView tabList = (RecyclerView) this.getLayoutInflater().inflate(R.layout.layout_screen_list,null);
        tabList.setLayoutManager(new LinearLayoutManager(this));
        final ItemAdapter<ServiceTimeItem> adapter = new ItemAdapter<>(this);
        tabList.setAdapter(adapter);
        int length = tabs.length;
        for (int i = 0; i < length; i++) {
            ServiceListTime serviceListTime =new ServiceListTime(tabs[i],i);
            ServiceTimeItem serviceTimeItem = new ServiceTimeItem(serviceListTime, R.color.activity_bg_default);
            adapter.addItem(serviceTimeItem);
        }
        adapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                ServiceListTime serviceListTime = adapter.getItem(position).getTimeItem();
                switch (currentTab) {
                    case 0:
                        // The position is used as the key into statusNames for the status param
                        // and the list task.
                        statusIndex = position;
                        break;
                    case 1:
                        // Position 0 means own schedules. Any other position sets followId to 0,
                        // so no follow_id is sent until a role is confirmed in the filter panel.
                        isSelfFollow = position;
                        if(position==0){
                            followId = App.getInstance().getAccount().getUserID();
                        }else{
                            followId = 0;
                        }
                        // Shows or hides the role option to match the new isSelfFollow.
                        refreshFilterState();
                        break;
                }


                mDropDownMenu.setTabText(serviceListTime.getTimeName());
                mDropDownMenu.closeMenu();
                loadData();
                return false;
            }
        });
        adapter.notifyDataSetChanged();
        return tabList;
    }


    /**
     * Picks in the filter panel take effect only here: the chosen time row's type becomes
     * timeType, and the chosen role's user ID becomes followId. buildQueryParams uses followId
     * only while isSelfFollow is non-zero.
     */
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(selectedTime!=null){
                ServiceListTime serviceListTime = selectedTime.getTimeItem();
                timeType = serviceListTime.getType();
            }
            if(selectedRole!=null){
                UserListByRole userListByRole = selectedRole.getUser();
                followId = userListByRole.getUserID();
            }
            mDropDownMenu.closeMenu();
            loadData();
        }
    };
    /**
     * Reset clears the query fields and reloads at once. selectedTime and selectedRole keep their
     * values, so the next confirm applies them again.
     */
    View.OnClickListener resetClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            resetFilter();
            loadData();
        }
    };

    /**
     * filterView must be set before refreshFilterState, which finds the radio group through it.
     * refreshFilterState runs before the checked-change listener is attached, so its setChecked
     * switches no panel, and showTimeFilter is called directly to show the time list first.
     */
    private View createFilterView() {
        LayoutInflater inflater = getLayoutInflater();
        filterView = inflater.inflate(R.layout.item_service_schedule_filtrate,null);
        filterView.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
        filterView.findViewById(R.id.tv_reset).setOnClickListener(resetClickListener);
        final LinearLayout filterLayout = (LinearLayout) filterView.findViewById(R.id.filter_layout);
        final RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        refreshFilterState();
        showTimeFilter(filterLayout, 0);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The time button shows the time list; any other checked button shows the role
                // list.
                if (group.getCheckedRadioButtonId() == R.id.btn_time) {
                    showTimeFilter(filterLayout, checkedId);
                } else {
                    showRoleFilter(filterLayout);
                }
            }
        });

        return filterView;
    }

    private void refreshFilterState() {
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        // While isSelfFollow is 0 the role button (child 1) is hidden and child 0 is checked, so
        // the panel falls back to the time list once the listener is attached.
        if(isSelfFollow==0){
            radioGroup.getChildAt(1).setVisibility(View.GONE);
            RadioButton first = (RadioButton) radioGroup.getChildAt(0);
            first.setChecked(true);

        }else{
            radioGroup.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    RecyclerView timeRecyclerView;
    ServiceTimeItem selectedTime;
    ServiceTimeItem lastSelectedTime;
    /**
     * Reuses one RecyclerView but gives it a new adapter and new items on each call, so a row
     * highlighted earlier is not highlighted again. selectedTime still points at the earlier pick
     * until a new row is tapped.
     */
    private void showTimeFilter(LinearLayout layout, int checkedId) {

        layout.removeAllViews();
        if(timeRecyclerView==null){
            timeRecyclerView = new RecyclerView(this);
        }
        // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so it fits the LinearLayout
        // host.
        layout.addView(timeRecyclerView, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT));
        final ItemAdapter<ServiceTimeItem> timeAdapter = new ItemAdapter<>(this);

        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.addItems(0,createTimeItems());
        timeAdapter.notifyDataSetChanged();
        timeAdapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Keeps one highlighted row: clear the previous row's flag, set the new one, then
                // redraw all rows.
                if(lastSelectedTime!=null){
                    ServiceListTime oldServiceListTime = lastSelectedTime.getTimeItem();
                    oldServiceListTime.setSelectTime(false);
                }
                selectedTime = timeAdapter.getItem(position);
                ServiceListTime serviceListTime = selectedTime.getTimeItem();
                serviceListTime.setSelectTime(true);
                lastSelectedTime = selectedTime;
                timeAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * Type equals array index, so the first entry gives timeType 0 (no time_type sent) and the
     * third gives time_type=2.
     */
    private List<ServiceTimeItem> createTimeItems() {
        String[] tabText = getResources().getStringArray(R.array.compensation_time);
        List<ServiceTimeItem> items = new ArrayList<>();
        int length = tabText.length;
        for (int i = 0; i < length; i++) {
            items.add(new ServiceTimeItem(new ServiceListTime(tabText[i],i)));
        }
        return items;
    }

    AccountItem selectedRole;
    AccountItem lastSelectedRole;
    /**
     * Each time the role option is checked, the role user list is reloaded with no extra params.
     * Pull-to-refresh is disabled, and the paging params are named pageNum and pageSize.
     */
    private void showRoleFilter(LinearLayout layout) {
         layout.removeAllViews();
        if(roleSearchView==null){
            roleSearchView = new SearchView(this);
        }
        layout.addView(roleSearchView);
        roleSearchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.DISABLED);
        roleSearchView.setShowSearch(true);
        roleSearchView.getSwipeRefresh().setDefaultPage("pageNum");
        roleSearchView.getSwipeRefresh().setDefaultCount("pageSize");
        roleSearchView.loadWithParams(new RoleUserListTask(this),createEmptyParams());
        roleSearchView.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int i) {
                // Same single-highlight pattern as the time list, applied to the UserListByRole
                // flags.
                if(lastSelectedRole!=null){
                    UserListByRole oldUserListByRole = lastSelectedRole.getUser();
                    oldUserListByRole.setSelectRole(false);
                }
                selectedRole = (AccountItem) roleSearchView.getSwipeRefresh().getItem(i);
                UserListByRole userListByRole = selectedRole.getUser();
                userListByRole.setSelectRole(true);
                lastSelectedRole = selectedRole;
                roleSearchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
                return false;
            }
        });
    }
    /**
     * statusIndex and keyword stay as they are; refreshFilterState hides the role option again and
     * checks the time option.
     */
    private void resetFilter(){
        timeType = 0;
        isSelfFollow = 0;
        refreshFilterState();
        followId = App.getInstance().getAccount().getUserID();
    }

    SwipeRefreshview<ServiceScheduleItem> swipeRefresh;
    RecyclerView recyclerView;
    private void loadData() {

        // Replaces the list config on every call, so each change restarts from the first page with
        // a task built from the current status key and process model.
        swipeRefresh.setConfig(new SwipeRefreshview.Builder()
            .setTask(new ServiceScheduleListTask(this, statusNames.get(statusIndex),serviceType.getProcessModel()))
            .setParams(buildQueryParams()))
            .setFirstLoad(true);
        swipeRefresh.startRefresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(final int code, final String msg, boolean isLoadMore) {
                // Only first-page completions (isLoadMore false) toggle the empty view.
                if (isLoadMore || emptyView == null) return;
                // Code 20000 switches to the empty view
                if (code == 20000) {
                    emptyText.setText(msg == null ? "没有相关数据" : msg);
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the query from the shared fields, leaving out zero or empty values. Example:
     * isSelfFollow 0, timeType 2, keyword "abc" and statusIndex 1 give follow_id as the own ID,
     * time_type=2, q=abc, status=process and type. With isSelfFollow 1 and followId 0, follow_id
     * is left out.
     */
    private Map<String, Object> buildQueryParams() {

        Map<String, Object> params = new HashMap<>();

        long follow_id;
        if(isSelfFollow==0){
            follow_id = App.getInstance().getAccount().getUserID();
        }else{
            follow_id = followId;
        }
        if (follow_id != 0) {
            params.put("follow_id", follow_id);
        }

        if(timeType!=0){
            params.put("time_type", timeType);
        }
        if (StringUtils.isNotEmpty(keyword)) {
            params.put("q", keyword);
        }
        // Auto-unboxed; applyConfig always sets it from getBooleanExtra before any load, so it is
        // non-null here.
        if(resultTypeApply){
            params.put("result_type","apply");
        }
        // status and type are always sent, whatever the other filters hold.
        params.put("status",statusNames.get(statusIndex));
        params.put("type",serviceType.getServiceType());
        return params;
    }

    /**
     * The role list needs no filters; a new map is returned on each call.
     */
    private Map<String, Object> createEmptyParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void onBackPressed() {
        // An open drop-down is closed first; back leaves the screen only when no menu is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Routes by statusIndex to a different detail screen for the unService, process and done keys.
     * The process case takes the process model from the schedule's own service type, and the done
     * case takes it from the activity's serviceType.
     */
    @Override
    public boolean onItemClick(int position) {
        ServiceScheduleItem scheduleItem = swipeRefresh.getItem(position);
        ServiceSchedule schedule = scheduleItem.getSchedule();
        switch (statusIndex){
            case 0 :
                ServiceScheduleNoDetailsActivity.start(this,schedule);
                break;
            case 1:
                ServiceScheduleExecuteDetailsActivity.start(this,schedule,schedule.getService_type_obj().getProcessModel());
                break;
            case 2:
                ServiceScheduleFinishDetailsActivity.start(this,schedule,serviceType.getProcessModel());
                break;
        }
        return false;
    }

}
