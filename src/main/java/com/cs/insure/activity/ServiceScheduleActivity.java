/*
 * Shows a service schedule screen with a grid of task counts per service type and a pie chart of
 * task progress. Both are fetched with the same filter parameters and redrawn together after every
 * filter change. A drop-down menu holds a filter tab whose panel switches between a time list and
 * a paged user list, plus a related tab for accounts that are not personal. Tapping a list row
 * only records a pending pick. The confirm button copies that pick into timeType and userId, reset
 * restores the defaults, and every path ends by calling loadServiceList and loadProgressStats,
 * which read those fields through buildRequestParams.
 */
package com.cs.insure.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.ChartLegendAdapter;
import com.cs.insure.adapter.item.AccountItem;
import com.cs.insure.adapter.item.ServiceTimeItem;
import com.cs.insure.adapter.ServiceTypeAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.ChartLegendBean;
import com.cs.insure.entity.ServiceListTime;
import com.cs.insure.entity.ServiceMainListBean;
import com.cs.insure.entity.UserListByRole;
import com.cs.insure.request.RoleUserListTask;
import com.cs.insure.request.StringRequest;
import com.cs.insure.utils.ServiceStartActionUtil;
import com.cs.insure.view.DropDownMenu_bak;
import com.cs.insure.view.MyGridView;
import com.cs.insure.view.chart.CircularChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceScheduleActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {

    /**
     * The drop-down menu matches titles and panels by index; when the related tab exists it sits
     * at index 0 in both lists.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<View> tabViews = new ArrayList<>();
    View contentView;
    View filtrateView;

    private CircularChart chart;
    private MyGridView legendGrid;
    RecyclerView recyclerView;
    /**
     * Person the counts are filtered by. It starts as the account's own id, is read only when
     * userFilterType is not 0, and a value of 0 sends no follow_id.
     */
    private long userId = 0;
    /**
     * Index of the chosen entry in the compensation_time array; 0 sends no time_type, so the first
     * entry means no time filter.
     */
    private int timeType = 0;
    /**
     * 0 limits the counts to the account's own tasks and hides the user option; any other value,
     * parsed from a tab's tag, widens the scope and shows that option.
     */
    private int userFilterType = 0;
    /**
     * Pending picks from the filter lists; they take effect only when confirm is pressed.
     */
    ServiceTimeItem selectedTimeItem;
    AccountItem selectedRoleItem;

    private MyGridView gridView;
    private ServiceTypeAdapter serviceAdapter;
    private ChartLegendAdapter legendAdapter;
    private List<ServiceMainListBean> serviceList;
    private List<ChartLegendBean> legendItems = new ArrayList<>();
    /**
     * Rows last flagged as selected, kept so that the next tap can clear their flag before it sets
     * another.
     */
    ServiceTimeItem lastTimeItem;
    AccountItem lastRoleItem;
    SearchView searchView;

    @Bind(R.id.dropDownMenu)
    DropDownMenu_bak mDropDownMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_schedule);

        applyConfig();

        // Both requests start from the defaults: the account's own id and no time type.
        loadServiceList();
        loadProgressStats();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.service_schedule))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
        contentView = getLayoutInflater().inflate(R.layout.layout_service_schedule_content, null);
        chart = (CircularChart) contentView.findViewById(R.id.chart);
        legendGrid = (MyGridView) contentView.findViewById(R.id.mgv_legend);
        gridView = (MyGridView) contentView.findViewById(R.id.grid_view);

        userId = App.getInstance().getAccount().getUserID();

        serviceAdapter = new ServiceTypeAdapter(this);
        gridView.setAdapter(serviceAdapter);
        gridView.setOnItemClickListener(this);

        // Personal accounts get only the filter tab; other accounts get the related tab first,
        // added to both lists so titles and views keep the same order.
        if(!App.getInstance().isPersonal()){
            tabViews.add(createBodyParams());
            tabTitles.add(0,"与我相关");
        }
        tabTitles.add("筛选");

        tabViews.add(createFiltrateView());
        legendAdapter = new ChartLegendAdapter(this);
        legendGrid.setAdapter(legendAdapter);

        mDropDownMenu.setDropDownMenu(tabTitles, tabViews, contentView);
    }

    /**  创建与我相关布局  **/
    private View createBodyParams() {
        // This local variable is not the field of the same name; updateRadioGroup always reaches
        // the filter panel through the field.
        View filtrateView = getLayoutInflater().inflate(R.layout.item_service_schedule_related, null);

        filtrateView.findViewById(R.id.tv_mine).setOnClickListener(tabClickListener);
        filtrateView.findViewById(R.id.tv_all).setOnClickListener(tabClickListener);
        return filtrateView;
    }

    /** 创建筛选布局  **/
    private View createFiltrateView() {
        // Must be stored in the field before updateRadioGroup runs, because that method looks up
        // the radio group through it.
        filtrateView = getLayoutInflater().inflate(R.layout.item_service_schedule_filtrate, null);

        filtrateView.findViewById(R.id.tv_confirm).setOnClickListener(confirmListener);
        filtrateView.findViewById(R.id.tv_reset).setOnClickListener(resetListener);
        final LinearLayout filterLayout = (LinearLayout) filtrateView.findViewById(R.id.filter_layout);
        RadioGroup group = (RadioGroup) filtrateView.findViewById(R.id.radio_group);
        // Runs before the change listener is attached, so the default check does not rebuild
        // anything; the time list is built directly on the next line.
        updateRadioGroup();//设置默认选中状态
        setupTimeFilter(filterLayout, 0);//默认加载时间筛选
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.btn_time) {
                    setupTimeFilter(filterLayout, checkedId);
                } else {

                    setupRoleFilter(filterLayout, checkedId);
                }
            }
        });
        return filtrateView;
    }

    private void updateRadioGroup() {
        // In the mine view the time option is forced on and the user option hidden, so no user can
        // be picked. Once the listener is attached, checking time when it was not already checked
        // also rebuilds the time list.
        RadioGroup group = (RadioGroup) filtrateView.findViewById(R.id.radio_group);
        if(userFilterType == 0){
            ((RadioButton)group.getChildAt(0)).setChecked(true);
            group.getChildAt(1).setVisibility(View.GONE);
        } else {
            group.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**  设置时间筛选布局  **/
    private void setupTimeFilter(LinearLayout layout, int checkedId) {
        // Clears whichever list was shown before; the RecyclerView is created only once and is
        // reused each time time is chosen again.
        layout.removeAllViews();
        if (recyclerView == null){
            recyclerView = new RecyclerView(this);
        }
        layout.addView(recyclerView, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT,
                RadioGroup.LayoutParams.FILL_PARENT));

        //时间筛选列表
        final ItemAdapter adapter = new ItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addItems(0, buildTimeItems());
        adapter.notifyDataSetChanged();
        //列表的点击监听
        adapter.initializeListeners(new eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Keeps a single time row flagged: the previous row is cleared before the tapped
                // row is set, and notifyDataSetChanged redraws both.
                if (lastTimeItem != null){
                    lastTimeItem.getTimeItem().setSelectTime(false);
                }

                selectedTimeItem = (ServiceTimeItem) adapter.getItem(position);
                //更改选中时间的选中状态
                selectedTimeItem.getTimeItem().setSelectTime(true);
                lastTimeItem = selectedTimeItem;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    //构建时间筛选数据
    private List<ServiceTimeItem> buildTimeItems() {
        // The array index becomes the item's type. For example, with four entries the types are 0
        // to 3, and picking the third entry later sends time_type 2.
        String[] strArray = getResources().getStringArray(R.array.compensation_time);
        List<ServiceTimeItem> list = new ArrayList<>();
        for (int i = 0, n = strArray.length; i < n; i++) {
            list.add(new ServiceTimeItem(new ServiceListTime(strArray[i], i)));
        }
        return list;
    }

    /** 设置负责人筛选布局 **/
    private void setupRoleFilter(LinearLayout layout, int checkedId) {
        layout.removeAllViews();
        if(searchView == null){
            searchView = new SearchView(this);
        }
        layout.addView(searchView);

        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.BOTH);
        searchView.setShowSearch(true);
        searchView.getSwipeRefresh().setDefaultPage("pageNum");
        searchView.getSwipeRefresh().setDefaultCount("pageSize");

        // The user list reloads with an empty parameter map each time the user option is chosen.
        searchView.loadWithParams(new RoleUserListTask(this), createEmptyParams());

        searchView.setOnItemClickListener(new eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Uses the same single-selection bookkeeping as the time list, applied to the user
                // row's flag.
                if (lastRoleItem != null){
                    lastRoleItem.getUser().setSelectRole(false);
                }
                selectedRoleItem = (AccountItem) searchView.getSwipeRefresh().getItem(position);
                //更改选中角色的选中状态
                selectedRoleItem.getUser().setSelectRole(true);
                lastRoleItem = selectedRoleItem;
                searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
                return false;
            }
        });
    }

    private void resetFilter() {
        // The selected rows are left untouched, so a later confirm applies them again.
        timeType = 0;
        userFilterType = 0;
        updateRadioGroup();
        // Tab 0 gets its own title back: the related tab's title when that tab exists, otherwise
        // the filter tab's.
        mDropDownMenu.setTabText(tabTitles.get(0), 0);
        userId = App.getInstance().getAccount().getUserID();
    }

    /** 点击确认，应用筛选条件 **/
    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A null pick leaves the current value, so confirming without a tap keeps the earlier
            // filter.
            if(selectedTimeItem != null){
                ServiceListTime timeItem = selectedTimeItem.getTimeItem();
                timeType = timeItem.getType();
            }

            if(selectedRoleItem != null){
                UserListByRole user = selectedRoleItem.getUser();
                // This has an effect only while userFilterType is not 0; in the mine view
                // buildRequestParams uses the account id instead.
                userId = user.getUserID();
            }

            mDropDownMenu.closeMenu();
            loadServiceList();
            loadProgressStats();
        }
    };
    /** 点击重置 **/
    View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetFilter();

            loadServiceList();
            loadProgressStats();
        }
    };

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold integer text, or parseInt throws. For example, tag 1 sets userId
            // to 0, so the next requests carry no follow_id until a user is confirmed; tag 0 goes
            // back to the account's own id.
            userFilterType = Integer.parseInt(v.getTag().toString());
            if(userFilterType != 0){
                userId = 0;
            }
            mDropDownMenu.setTabText(((TextView)v).getText().toString());
            // Shows or hides the user option to match the new scope.
            updateRadioGroup();
            loadServiceList();
            loadProgressStats();
        }
    };

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单，第一次按下时关闭item菜单，第二次才会关闭整个activity
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 服务 类别 列表
     */
    private void loadServiceList() {

        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(buildRequestParams(), new StringRequest(this, "/service_task/statistics_by_type"));

        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {

                Type type = new TypeToken<List<ServiceMainListBean>>() {}.getType();
                //Gson解析数据
                Gson gson = new Gson();
                // Reads the response's result entry as JSON text of an array of service-type rows.
                // onItemClick later indexes this same list.
                serviceList = gson.fromJson(result.get("result").toString(), type);

                serviceAdapter.setData(serviceList);
                serviceAdapter.notifyDataSetChanged();
                mDropDownMenu.closeMenu();
            }

            @Override
            public void onFailure(Map<String, Object> error) {

            }
        });
    }

    /**
     * 任务进度
     */
    private void loadProgressStats() {
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(buildRequestParams(), new StringRequest(this, "/service_task/statistics_by_progress") );

        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.get("result").toString());
                    showProgressStats(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Map<String, Object> error) {

            }
        });
    }

    /**
     * 饼图数据解析,生成图例
     */
    private void showProgressStats(JSONObject jsonObject) throws JSONException {

        // Cleared first because the same list object is refilled and handed to the adapter on
        // every load, so entries would otherwise pile up.
        legendItems.clear();
        // Each of the three objects needs a total field holding number text; a missing key throws
        // JSONException, which the caller catches.
        JSONObject noService = jsonObject.getJSONObject("no_service");
        JSONObject process = jsonObject.getJSONObject("process");
        JSONObject done = jsonObject.getJSONObject("done");

        List<PieEntry> dataList = new ArrayList<>();//未服务、服务中、已完成
        PieEntry entry1 = new PieEntry(Float.parseFloat(noService.getString("total")),"未服务");
        PieEntry entry2 = new PieEntry(Float.parseFloat(process.getString("total")),"服务中");
        PieEntry entry3 = new PieEntry(Float.parseFloat(done.getString("total")),"已完成");
        dataList.add(entry1);
        dataList.add(entry2);
        dataList.add(entry3);

        //根据饼图的数据生成图例
        int size = dataList.size();
        // Legend row i takes colour i from the chart, so the chart must supply at least three
        // colours. The value is cut to an int, so a total of 12.0 shows as 12.
        for(int i = 0; i < size; i++){
            legendItems.add(new ChartLegendBean(chart.getColors().get(i), dataList.get(i).getLabel(),String.valueOf((int)dataList.get(i).getY())));
        }

        //更新图例的适配器
        legendAdapter.setData(legendItems);
        legendAdapter.notifyDataSetChanged();

        //任务总数
        String string = "任务总数\n"+jsonObject.getString("total");
        SpannableString numberString = new SpannableString(string);
        RelativeSizeSpan span = new RelativeSizeSpan(1.0f);
        ForegroundColorSpan fcSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        numberString.setSpan(span,0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        numberString.setSpan(fcSpan,0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan span2 = new RelativeSizeSpan(1.8f);
        ForegroundColorSpan fcSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        StyleSpan spanB = new StyleSpan(Typeface.BOLD);  //字体加粗
        // The number is drawn 1.8 times larger, in bold and in the darker colour; the label before
        // it keeps normal size in the lighter colour.
        numberString.setSpan(span2,5,string.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        numberString.setSpan(fcSpan2,5,string.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        numberString.setSpan(spanB,5,string.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置中间文字和饼图数据
        chart.setContentText(numberString);
        chart.setChartData(dataList,true);
    }

    /**
     * 封装带参数请求
     */
    private Map<String, Object> buildRequestParams() {

        Map<String, Object> params = new HashMap<>();
        // The mine view always uses the account id, whatever userId holds. Otherwise userId is
        // used, and a value of 0 drops follow_id so that no person filter is sent.
        long id = userFilterType == 0 ? App.getInstance().getAccount().getUserID() : userId;
        if (id != 0)
            params.put("follow_id", id);
        if (timeType != 0)
            params.put("time_type", timeType);

        return params;
    }

    /**
     * Used by the user list, which is loaded without any filter parameters.
     */
    private Map<String, Object> createEmptyParams(){
        return new HashMap<>();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the last loaded serviceList. The list opens for the person the counts
        // were made for: the account itself in the mine view.
        long followId = userFilterType == 0 ? App.getInstance().getAccount().getUserID() : userId;
        // timeType is passed unchanged, including 0, which buildRequestParams would have left out.
        ServiceStartActionUtil.StartActionList(this, serviceList.get(position).getService_type_obj(), followId,timeType);

    }
}
