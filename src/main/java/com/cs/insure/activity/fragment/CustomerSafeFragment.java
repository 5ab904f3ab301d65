/*
 * Shows a searchable, pull-to-refresh list of insured customers, filtered by insurance status,
 * insurance year and grid. newInstance stores the filters as arguments. onActivityCreated reads
 * them in setupList, starts the first load and then subscribes to customer events; loadData builds
 * its parameters from the fields that setupList fills, so this order matters. search stores a
 * keyword and reloads through the same path, so each reload sends the current filters and keyword
 * together. Clicking a row records its position and opens the customer's details.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.event.EventHelper;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.CustomerDisplaySafeActivity;
import com.cs.insure.adapter.item.CustomerListItem;
import com.cs.insure.adapter.item.CustomerManageItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.CustomerListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import rx.functions.Action1;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户列表--保险客户
 */

public class CustomerSafeFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {

    SwipeRefreshview swipeRefresh;
    RecyclerView recyclerView;

    public Activity activity;
    LinearLayout emptyView;
    TextView emptyText;

    public EventHelper eventHelper;

    private int selectedPosition = -1;

    /**
     * Insurance status filter; the values 2 and 1 also choose the empty-state text and the details
     * label.
     */
    private int type;
    /**
     * Passed to the request constructor rather than into the params map.
     */
    private int isIns = 0;
    /**
     * years and query are sent only when non-empty, and gridId only when it is not 0.
     */
    private String years = null;
    /**
     * Set only by search and never from the arguments, so it starts null and is kept for every
     * later reload.
     */
    private String query = null;
    private long gridId = 0;

    public static CustomerSafeFragment newInstance(int type, int isIns, String years, long gridId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("isIns", isIns);
        args.putString("years", years);
        // Stored under "grid_id" even though the parameter is gridId; setupList reads the same
        // key.
        args.putLong("grid_id", gridId);
        CustomerSafeFragment fragment = new CustomerSafeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_customer, null);

        swipeRefresh = (SwipeRefreshview) view.findViewById(R.id.swipeRefresh_customer);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_customer);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        eventHelper = new EventHelper();
        setupList();
        loadData();
        registerEvents();
    }

    @Override
    public void onDestroyView() {
        // onActivityCreated subscribes again when the view is made again.
        eventHelper.unsubscribeAll();
        super.onDestroyView();
    }

    private void setupList() {

        swipeRefresh.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh.setAdapter(recyclerView);
        swipeRefresh.getAdapter().initializeListeners(this);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isIns = getArguments().getInt("isIns");
            years = getArguments().getString("years");
            gridId = getArguments().getLong("grid_id");
        }
    }

    private void loadData() {

        // Reset because a reload replaces the rows that the old index pointed at.
        selectedPosition = -1;
        final CustomerListRequest dataProvider = new CustomerListRequest(getActivity(), 1, isIns);
        // buildParams runs on every load, so a new search keyword or filter takes effect on the
        // next refresh.
        swipeRefresh.setup(new SwipeRefreshview.Builder().params(buildParams()).request(dataProvider)).setOption(false);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.OnCompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // 无数据时显示空视图
                if (code == 20000 && !isLoadMore) {
                    // Only types 2 and 1 set a message; any other type keeps the text already in
                    // the empty view.
                    emptyView.setVisibility(View.VISIBLE);
                    if (type == 2){
                        emptyText.setText("快去创建投保客户吧");
                    }else if(type == 1){
                        emptyText.setText("暂无脱保客户");
                    }
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 构建参数
     */
    private Map<String, Object> buildParams() {

        Map<String, Object> params = new HashMap<>();
        // q is always present and holds an empty string unless a keyword overwrites it. For
        // example, type 2, empty years, query "abc" and gridId 5 give insurance_status=2, q="abc"
        // and grid_id=5.
        params.put("insurance_status", type);
        params.put("q", "");
        if (!TextUtils.isEmpty(years)) {
            params.put("year", years);//投保年份
        }
        if (!TextUtils.isEmpty(query)) {
            params.put("q", query);//查询关键字
        }
        if (gridId != 0) {
            params.put("grid_id", gridId);//按网格筛选
        }

        return params;
    }

    /**
     * 搜索
     * @param query
     */
    public void search(String query) {
        // A null or empty keyword puts q back to the empty string on the next load.
        this.query = query;
        loadData();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onItemClick(int position) {
        // Kept so that the event handlers below know which row to update.
        selectedPosition = position;
        CustomerListItem customerListItem = (CustomerListItem)swipeRefresh.getAdapter().getItem(position);
        // Only types 2 and 1 open the details screen; for other types the position is recorded but
        // nothing opens.
        if (type == 2) {
            CustomerDisplaySafeActivity.startWithBean(getActivity(), customerListItem.getCustomer(), "在保");
        } else if(type == 1){
            CustomerDisplaySafeActivity.startWithBean(getActivity(), customerListItem.getCustomer(), "脱保");
        }

        return false;
    }


    private void registerEvents() {

        // For event type 0, the new record's type, next visit date and user name are written onto
        // the clicked row; other event types are ignored.
        eventHelper.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {

            @Override
            public void call(RecordAction customerAction) {

                switch (customerAction.type) {
                    case 0:
                        // Ignores the event when no row has been clicked or when the index is
                        // outside the current list.
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        Organ organ = ((CustomerManageItem)swipeRefresh.getAdapter().getItem(selectedPosition)).getOrgan();
                        Record record = customerAction.record;
                        organ.setCompany_wish_type(record.getType());
                        organ.setNextDate(record.getNext_visitDate());
                        organ.setUserName(record.getUser_name());
                        swipeRefresh.getAdapter().notifyDataSetChanged();

                        break;
                }
            }
        });

        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {

            @Override
            public void call(CustomerAction customerAction) {

                switch (customerAction.type) {

                    case 0:
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        // Changes the row's Organ in place, keeping its existing Addon and copying
                        // only the name, address, latitude and longitude before redrawing.
                        Organ organ = ((CustomerManageItem)swipeRefresh.getAdapter().getItem(selectedPosition)).getOrgan();
                        Organ editOrgan = customerAction.organ;
                        organ.setOrganName(editOrgan.getOrganName());
                        Organ.Addon oldAddon = organ.getAddon();
                        Organ.Addon newAddon = editOrgan.getAddon();
                        oldAddon.setAddress(newAddon.getAddress());
                        oldAddon.setLat(newAddon.getLat());
                        oldAddon.setLng(newAddon.getLng());

                        organ.setAddon(oldAddon);
                        swipeRefresh.getAdapter().notifyDataSetChanged();

                        break;

                    case 1://新建保险客户
                        // 修改未投保列表
                        if (type == 3) {
                            addCustomer(swipeRefresh.getAdapter(), customerAction.organ);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 创建保险客户后添加到列表
     * @param adapter
     * @param organ
     */
    public void addCustomer(ItemAdapter<CustomerManageItem> adapter, Organ organ) {

        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        CustomerManageItem item = new CustomerManageItem(organ);
        adapter.addItem(0, item);
        adapter.notifyDataSetChanged();
    }

}
