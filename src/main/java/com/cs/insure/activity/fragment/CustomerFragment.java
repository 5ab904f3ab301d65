/*
 * Shows a pull-to-refresh list of customer companies filtered by the company type given to
 * newInstance, and keeps the rows in step with edits made on other screens. onActivityCreated runs
 * setupList, loadCustomers and registerEvents in that order. The order matters because setupList
 * binds the adapter and reads companyType, and loadCustomers then sends that value as
 * company_type. selectedPosition remembers the last clicked row, and the two event subscriptions
 * change the Organ at that row in place and redraw the list. A newly created customer is added at
 * the top only when companyType is 3.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.event.EventHelper;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.adapter.item.CustomerManageItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.GridCompanysRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import rx.functions.Action1;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户列表
 */

public class CustomerFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {

    /**
     * Wraps the RecyclerView and holds the adapter, the request and the paging; every list access
     * in this class goes through its getAdapter().
     */
    SwipeRefreshview swipeRefresh;
    RecyclerView recyclerView;

    public Activity activity;
    LinearLayout emptyView;
    TextView emptyText;

    public EventHelper eventHelper;

    /**
     * Index of the row last opened from the list, or -1 when no row is selected; loadCustomers
     * resets it so that event handlers never patch a row of an earlier result set.
     */
    private int selectedPosition = -1;

    /**
     * Read from the "type" argument; 3, 2 and 1 choose the empty-state text and the label passed
     * on click, and only 3 lets new customers be inserted.
     */
    private int companyType;


    /**
     * Only the type goes into the arguments Bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static CustomerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CustomerFragment fragment = new CustomerFragment();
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
        // loadCustomers sends companyType, which setupList has just read, so these calls must keep
        // this order.
        loadCustomers();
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
        // Sends row taps to onItemClick in this class.
        swipeRefresh.getAdapter().initializeListeners(this);

        // Without arguments companyType stays 0, and no branch below handles 0.
        if (getArguments() != null) {
            companyType = getArguments().getInt("type");
        }
    }

    private void loadCustomers() {

        Map<String, Object> params = new HashMap<>();
        selectedPosition = -1;
        params.put("company_type", companyType);
        // These fixed filters and company_type are handed to the Builder together with the
        // request.
        params.put("role", "role");
        params.put("company_wish", 1);

        final GridCompanysRequest dataProvider = new GridCompanysRequest(getActivity(), 1);
        // The params and request are installed before refresh() starts the first load.
        swipeRefresh.setup(new SwipeRefreshview.Builder().params(params).request(dataProvider)).setOption(false);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.OnCompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // 无数据时显示空视图
                if (code == 20000 && !isLoadMore) {
                    emptyView.setVisibility(View.VISIBLE);
                    // Code 20000 on the first page (isLoadMore false) is the "no data" case; any
                    // other outcome hides the empty view and shows the list. The text depends on
                    // companyType 3, 2 or 1, and any other value keeps the layout's text.
                    if (companyType == 3) {
                        emptyText.setText("暂无未投保客户");
                    } else if (companyType == 2){
                        emptyText.setText("快去创建投保客户吧");
                    }else if(companyType == 1){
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onItemClick(int position) {
        // Stored before the details screen opens, so events coming back from that screen can find
        // this row.
        selectedPosition = position;
        CustomerManageItem customerManageItem = (CustomerManageItem)swipeRefresh.getAdapter().getItem(position);
        // The label follows companyType: 3 gives 未投保 (uninsured), 2 gives 在保 (insured), 1 gives 脱保
        // (lapsed); any other value opens nothing.
        if (companyType == 3) {
            CustomerDisplayActivity.start(getActivity(), customerManageItem.getOrgan(), "未投保");
        } else if(companyType == 2){
            CustomerDisplayActivity.start(getActivity(), customerManageItem.getOrgan(), "在保");
        } else if(companyType == 1){
            CustomerDisplayActivity.start(getActivity(), customerManageItem.getOrgan(), "脱保");
        }

        return false;
    }


    private void registerEvents() {

        // Only event type 0 is handled here: the new record's type, next visit date and user name
        // are copied onto the clicked customer.
        eventHelper.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {

            @Override
            public void call(RecordAction customerAction) {

                switch (customerAction.type) {
                    case 0:
                        // Skips the event when nothing was clicked (-1) or when the stored index
                        // is past the end of the current list.
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        // The Organ object is changed in place, so notifyDataSetChanged is needed
                        // afterwards for the row to show the new values.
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

        // Type 0 updates the clicked row from the edited Organ; type 1 delivers a newly created
        // customer.
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {

            @Override
            public void call(CustomerAction customerAction) {

                switch (customerAction.type) {

                    case 0:
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        Organ organ = ((CustomerManageItem)swipeRefresh.getAdapter().getItem(selectedPosition)).getOrgan();
                        Organ editOrgan = customerAction.organ;
                        organ.setOrganName(editOrgan.getOrganName());
                        // Only the name, address, latitude and longitude are copied, and the
                        // existing Addon is updated field by field, so its other fields keep their
                        // values.
                        Organ.Addon oldAddon = organ.getAddon();
                        Organ.Addon newAddon = editOrgan.getAddon();
                        oldAddon.setAddress(newAddon.getAddress());
                        oldAddon.setLat(newAddon.getLat());
                        oldAddon.setLng(newAddon.getLng());

                        organ.setAddon(oldAddon);
                        swipeRefresh.getAdapter().notifyDataSetChanged();

                        break;

                    case 1:
                        // 修改未投保列表
                        if (companyType == 3) {
                            addCustomer(swipeRefresh.getAdapter(), customerAction.organ);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Puts the new customer at index 0, so existing rows move down by one; the list is made
     * visible again in case a "no data" load hid it.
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
