/*
 * Shows the service-schedule list inside a drop-down menu. The menu has a status tab, an owner tab
 * unless the app is in personal mode, and a filter panel for a time range or a chosen user. Menu
 * clicks, the debounced search box and the panel's confirm and reset buttons change the shared
 * filter fields status, ownerMode, followId, timeType and keyword. Each of those changes ends in
 * reload, which rebuilds the query map from the fields and refreshes the list. Tapping a row opens
 * the details screen, with the id taken according to the status tab.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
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
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.entity.UserListByRole;
import com.cs.insure.request.RoleUserListTask;
import com.cs.insure.request.ServiceScheduleListTask;
import com.cs.insure.view.DropDownMenu_bak;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 服务安排列表
 */
public class ServiceScheduleListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener{

    /**
     * The list, the refresher and the empty view all come from dropDownContent, which applyConfig
     * inflates, not from the activity layout.
     */
    RecyclerView recyclerView;
    SwipeRefreshview<ServiceScheduleItem> swipeRefresh;
    View emptyView;
    TextView emptyText;

    View dropDownContent;
    View filterView;
    RecyclerView filterRecyclerView ;

    /**
     * Time row highlighted in the filter panel; it only becomes timeType when confirm is pressed.
     * The previous field lets the next click clear the old highlight.
     */
    ServiceTimeItem selectedTime;
    ServiceTimeItem previousSelectedTime;
    SearchView searchView;
    /**
     * User row picked in the role list; confirm copies its user id into followId.
     */
    AccountItem selectedRole;
    AccountItem previousSelectedRole;
    /**
     * Filled by the ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;


    /**
     * Zero means no follow_id is sent while ownerMode is 1; with ownerMode 0 buildQueryParams
     * ignores this field and uses the logged-in user.
     */
    private long followId = 0;
    /**
     * 0 means no time_type param; any other value is the row index picked from the
     * compensation_time list in the filter panel.
     */
    private  int timeType = 0;
    private  int ownerMode  =0; //0 本人  1 其他人员
    private String status  = "unService";//服务 状态
    /**
     * Position of the chosen status row; openDetail receives it plus one.
     */
    private int statusIndex = 0;
    private String keyword = "";// 搜索
    private String type;

    /**
     * Last tab reported by the drop-down menu; the shared menu row click reads it to decide
     * whether a row sets status (0) or owner (1).
     */
    private int tabIndex = 1;
    private String title;
    /**
     * When true, buildQueryParams adds result_type=apply.
     */
    private Boolean resultType;

    /**
     * Key 0 holds the status menu and key 1 the owner menu.
     */
    private SparseArray<RecyclerView> menuLists = new SparseArray<>();
    private Map<Integer,String> statusMap = new HashMap<>(); // status

    /**
     * Without a resulttype extra, applyConfig later reads the flag as false.
     */
    public static void startActivity(Activity context, String title, String type, long followId,int tiemType) {
        Intent intent = new Intent(context, ServiceScheduleListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type",type);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", tiemType);
        context.startActivity(intent);
    }


    /**
     * 附带 resultType
     */
    public static void startActivityWithResultType(Activity context, String title, String type, long followId,int tiemType,Boolean result){
        Intent intent = new Intent(context, ServiceScheduleListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type",type);
        intent.putExtra("followId", followId);
        intent.putExtra("timeType", tiemType);
        // This extra is the only difference from startActivity; it turns on the result_type=apply
        // query param.
        intent.putExtra("resulttype", result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_list);
        // Order matters: applyConfig inflates the list content and reads followId, and
        // createBodyParams needs both to build the menu and pick the owner header. reload comes
        // last so the first query uses the initial fields.
        applyConfig();
        createBodyParams();
        initSearch();
        reload();
    }

    /**
     * 初始化头信息
     */
    private void applyConfig() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        timeType = intent.getIntExtra("timeType", 0);
        // Defaults to the logged-in user's id when no followId extra is present; both start
        // methods always supply one.
        followId = intent.getLongExtra("followId", App.getInstance().getAccount().getUserID());
        resultType = intent.getBooleanExtra("resulttype",false);
        setToolbarConfig(new ToolbarConfig().setTitle(title).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // Inflated without a parent; createBodyParams hands it to the drop-down menu as its
        // content area.
        dropDownContent =  getLayoutInflater().inflate(R.layout.drop_down_service_request_content, null);
        recyclerView = (RecyclerView) dropDownContent.findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshview) dropDownContent.findViewById(R.id.swipeRefresh);
        swipeRefresh.setAdapter(recyclerView);
        // The activity itself handles row taps through its onItemClick.
        swipeRefresh.getAdapter().addListener(this);
        emptyView = dropDownContent.findViewById(R.id.empty_view);
        emptyText = (TextView)dropDownContent.findViewById(R.id.empty_text);
    }

    /**
     * 初始化下拉筛选菜单
     */
    private void createBodyParams() {
        String[] statusHeaders = getResources().getStringArray(R.array.service_schedule_left_menus);
        // Status rows map by position: 0 to unService, 1 to process, 2 to done. A position with no
        // entry yields null.
        statusMap.put(0,"unService");
        statusMap.put(1,"process");
        statusMap.put(2,"done");
        String[] ownerHeaders = getResources().getStringArray(R.array.service_schedule_center_menus);

        String ownerHeader = null;
        // If the list starts on the logged-in user, the owner tab shows the first header and
        // ownerMode is 0. Any other followId shows the second header and sets ownerMode to 1.
        if (followId == App.getInstance().getAccount().getUserID()) {
            ownerHeader = ownerHeaders[0];
            ownerMode = 0;
        } else {
            ownerHeader = ownerHeaders[1];
            ownerMode = 1;
        }
        menuLists.put(0, createMenuView(statusHeaders));
        menuLists.put(1, createMenuView(ownerHeaders));
        //init dropdownMenu
        List<View> views = new ArrayList<View>();
        List<String> titles = new ArrayList<String>();

        // Tabs go status first, then owner only outside personal mode, then the filter panel. The
        // filter tab is therefore at 2 normally and at 1 in personal mode.
        views.add(0,menuLists.get(0));
        titles.add(0, statusHeaders[0]);
        if(!App.getInstance().isPersonal()) {
            views.add(1,menuLists.get(1));
            titles.add(1, ownerHeader);
        }
        // createFilterView assigns filterView, which syncRadioGroup needs, so this must run before
        // any menu click or reset.
        views.add(createFilterView());
        titles.add("筛选");

        mDropDownMenu.setDropDownMenu(titles, views, dropDownContent);
        // Records the open tab so the shared row click in createMenuView knows which field to
        // change.
        mDropDownMenu.setTabMenuListener (new DropDownMenu_bak.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                tabIndex = position;
            }
        });
    }

    /**
     *  自定义 搜索框
     */
    private void initSearch() {

        // The watcher drives the delete icon for the search field and reports each text change
        // through its callback.
        final SearchTextWatcher searchWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(searchWatcher);
        search.setHint("客户名称/服务名称");

        // Each text change is pushed into the stream. debounce passes on only a value that stays
        // unchanged for 300 ms, so typing quickly gives one reload with the final text instead of
        // one per keystroke.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                searchWatcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String content) {
                        subscriber.onNext(content);
                    }
                });

            }
            })
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String value) {
                    // Delivered on the main thread because debounce emits on a background
                    // scheduler; the new keyword then goes straight into reload.
                    keyword = value;
                    reload();
                }
        });
    }

    /**
     *   创建筛选菜单列表
     */
    private RecyclerView createMenuView(String[] titles) { // 筛选  RecyclerView
        // Each menu is its own list; every row wraps a ServiceListTime holding the title and its
        // index.
        final RecyclerView view = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_screen_list, null);
        view.setLayoutManager(new LinearLayoutManager(this));
        final ItemAdapter adapter = new ItemAdapter(this);
        view.setAdapter(adapter);

        int i = 0;
        for (String title : titles) {
            ServiceListTime time = new ServiceListTime(title, i);
            adapter.addItem(new ServiceTimeItem(time, R.color.activity_bg_default));
            i ++;
        }
        adapter.addListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // The row is read only for its name, which becomes the tab text; the position
                // alone picks the new value.
                ServiceTimeItem timeItem = (ServiceTimeItem)adapter.getItem(position);
                ServiceListTime time = timeItem.getTimeItem();
                // One listener serves both menus, so tabIndex, not the list, decides which field
                // changes. Example: position 2 on tab 0 sets status to done and statusIndex to 2.
                switch (tabIndex) {
                    case 0:
                        status = statusMap.get(position);
                        statusIndex = position;
                        break;
                    case 1:
                        // Position 0 means the logged-in user. Any other row clears followId to 0,
                        // so no follow_id is sent until a user is confirmed in the filter panel.
                        ownerMode = position;
                        if(position == 0) {
                            followId = App.getInstance().getAccount().getUserID();
                        } else {
                            followId = 0;
                        }
                        // Shows the role option in the filter panel when another owner is chosen,
                        // or hides it for the user's own list.
                        syncRadioGroup();

                        break;
                }
                mDropDownMenu.setTabText(time.getTimeName());
                mDropDownMenu.closeMenu();
                reload();
                return false;
            }
        });
        adapter.notifyDataSetChanged();
        return  view;
    }

    /**
     * Applies the pending panel choices: the selected time row's type becomes timeType and the
     * selected user's id becomes followId. A side with nothing picked stays unchanged. The chosen
     * user only reaches the query while ownerMode is 1.
     */
    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedTime != null) {
                ServiceListTime time = selectedTime.getTimeItem();
                timeType = time.getType();
            }
            if (selectedRole != null) {
                UserListByRole role = selectedRole.getUser();
                followId = role.getUserID();
            }
            mDropDownMenu.closeMenu();
            reload();
        }
    };

    /**
     * Restores the default time and owner and reloads at once, without closing the menu.
     */
    View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetFilter();
            reload();
        }
    };

    /**
     * 创建筛选
     */
    private View createFilterView() {
        // Inflated once; its confirm and reset buttons share the two listeners above.
        filterView = getLayoutInflater().inflate(R.layout.item_service_schedule_filtrate, null);
        filterView.findViewById(R.id.tv_confirm).setOnClickListener(confirmListener);
        filterView.findViewById(R.id.tv_reset).setOnClickListener(resetListener);
        final LinearLayout filterLayout = (LinearLayout) filterView.findViewById(R.id.filter_layout);
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        // Runs after filterView is assigned, which syncRadioGroup relies on.
        syncRadioGroup();

        // The panel opens on the time list.
        fillTimeFilter(filterLayout, 0);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The time button fills the panel with time rows; any other checked button loads
                // the user list instead.
                if (group.getCheckedRadioButtonId() == R.id.btn_time) {
                    fillTimeFilter(filterLayout, checkedId);
                } else {
                    fillRoleFilter(filterLayout);
                }
            }
        });



        return filterView;
    }

    /**
     * ownerMode 0 checks the first button and hides the second; checking fires the panel's
     * listener when the first button was not already checked. ownerMode 1 only makes the second
     * button visible and leaves the current check.
     */
    private void syncRadioGroup(){
        RadioGroup radioGroup = (RadioGroup) filterView.findViewById(R.id.radio_group);
        if(ownerMode == 0){
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
            radioGroup.getChildAt(1).setVisibility(View.GONE);
        }else {
            radioGroup.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 时间 筛选 填充
     */
    private void fillTimeFilter(LinearLayout layout, int checkId) {
        // The same RecyclerView is reused, but each call builds a new adapter and new time items.
        // A highlight from an earlier visit is not shown again, while selectedTime still holds the
        // old row.
        layout.removeAllViews();
        if (filterRecyclerView == null){
            filterRecyclerView = new RecyclerView(ServiceScheduleListActivity.this);
        }
        layout.addView(filterRecyclerView , new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ItemAdapter adapter = new ItemAdapter(ServiceScheduleListActivity.this);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterRecyclerView.setAdapter(adapter);

        List<ServiceTimeItem> items = buildTimeItems();
        adapter.addItems(0, items);
        adapter.notifyDataSetChanged();
        adapter.addListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Unmarks the previous row before marking the new one, so at most one time row is
                // highlighted; the whole list is then redrawn.
                if (previousSelectedTime != null) {
                    previousSelectedTime.getTimeItem().setSelectTime(false);
                }
                selectedTime = (ServiceTimeItem) adapter.getItem(position);
                selectedTime.getTimeItem().setSelectTime(true);
                previousSelectedTime = selectedTime;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * 时间 筛选
     */
    private List<ServiceTimeItem> buildTimeItems() {
        // Each row's type is its index in the compensation_time array, so the first row gives type
        // 0, which buildQueryParams leaves out.
        String[] titles = getResources().getStringArray(R.array.compensation_time);
        List<ServiceTimeItem> items = new ArrayList<>();
        int i = 0;
        for (String title : titles) {
            ServiceListTime time = new ServiceListTime(title, i);
            ServiceTimeItem timeItem = new ServiceTimeItem(time);
            items.add(timeItem);
            i++;
        }
        return items;
    }

    /**
     * 人员筛选
     */
    private void fillRoleFilter(LinearLayout layout) {
        // The SearchView is created once and reused. Each switch to the role option reloads the
        // user list with empty params, using pageNum and pageSize as the paging names.
        layout.removeAllViews();
        if (searchView == null) {
            searchView = new SearchView(this);
        }

        layout.addView(searchView);
        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.DISABLED);
        searchView.setShowSearch(true);
        searchView.getSwipeRefresh().setDefaultPage("pageNum");
        searchView.getSwipeRefresh().setDefaultCount("pageSize");
        searchView.loadWithParams(new RoleUserListTask(this), newParams());

        searchView.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Same single-selection rule as the time list: the old user is unmarked before the
                // new one is marked.
                if (previousSelectedRole != null) {
                    previousSelectedRole.getUser().setSelectRole(false);
                }
                selectedRole = (AccountItem)searchView.getSwipeRefresh().getItem(position);
                selectedRole.getUser().setSelectRole(true);
                previousSelectedRole = selectedRole;
                searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public boolean onItemClick(int position) {
        // statusIndex + 1 turns the status tab position into the 1 to 3 status that openDetail
        // switches on.
        ServiceScheduleItem item = swipeRefresh.getItem(position);
        openDetail(item.getSchedule(), statusIndex + 1);
        return  false;
    }

    /**
     * Clears the time filter and restores the logged-in user as owner, hiding the role option.
     * Status, keyword and the highlighted rows are left as they are.
     */
    private void resetFilter() {
        timeType = 0;
        ownerMode = 0;
        syncRadioGroup();
        followId = App.getInstance().getAccount().getUserID();
    }

    private void reload() {

        // Each reload builds a new task from the current status and type plus a fresh query map,
        // then refreshes the list.
        swipeRefresh
                .setBuilder(new SwipeRefreshview.Builder().setTask(new ServiceScheduleListTask(this,status,type))
                .setParams(buildQueryParams()))
                .setAutoLoad(true);
        swipeRefresh.refresh();

        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // Only the result of the first page (isLoadMore false) switches between the list
                // and the empty view.
                if(isLoadMore || emptyView == null) {
                    return;
                }
                // Code 20000 shows the empty view with the message, or a default text when the
                // message is null. Any other code shows the list.
                if(code == 20000) {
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
     * Builds the query from the current fields. Example: ownerMode 1, followId 0, timeType 2,
     * empty keyword and resultType false give {time_type=2, status, type} with no follow_id or q.
     */
    private Map<String, Object> buildQueryParams() {
        Map<String, Object> map = new HashMap<>();

        // Owner mode 0 always queries the logged-in user; mode 1 uses followId, which is 0 until a
        // user is confirmed.
        long requestFollowId = (ownerMode == 0 ? App.getInstance().getAccount().getUserID()
                : followId);
        if (requestFollowId != 0) {
            map.put("follow_id", requestFollowId);
        }

        if (timeType != 0) {
            map.put("time_type", timeType);
        }

        if(StringUtils.isNotEmpty(keyword)) {
            map.put("q", keyword);
        }

        if(resultType){
            map.put("result_type", "apply");
        }
        // status and type are put on every request, even when type came in as null.
        map.put("status",status);
        map.put("type",type);

        return map;
    }

    /**
     * The role list request carries no extra filters.
     */
    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down; only with the menu closed does it leave the screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 详情
     */
    protected void openDetail(ServiceSchedule schedule,int status) {
        // Status 1 (the unService tab) opens details by the schedule id; statuses 2 and 3 use the
        // task id. Any other value opens nothing.
        switch (status){
            case 1:
                ServiceScheduleDetailsActivity.start(this, schedule.getId(), status);
                break;
            case 2:
                ServiceScheduleDetailsActivity.start(this, schedule.getTask_id(), status);
                break;
            case 3:
                ServiceScheduleDetailsActivity.start(this, schedule.getTask_id(), status);
                break;
        }
    }
}
