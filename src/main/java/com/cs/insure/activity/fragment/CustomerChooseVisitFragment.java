/*
 * Lists customers for a company-wish type taken from the arguments and a data type, paging through
 * a SwipeRefreshview backed by CompanyWishCustomerListRequest. Tapping a row records its position
 * and opens CustomerVisitInfoActivity for its Organ. Events on this fragment's own EventHelper
 * then patch that row in place: a new visit record updates wish type, next date and user name, and
 * an edited customer updates name and address. A chosen customer type reloads the list. Views are
 * found in onCreateView, and onActivityCreated reads the type, loads, then subscribes.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.event.EventHelper;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.CustomerVisitInfoActivity;
import com.cs.insure.adapter.item.CompanyWishItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.CompanyWishCustomerListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class CustomerChooseVisitFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {
    SwipeRefreshview swipeRefresh;
    RecyclerView recyclerView;
    LinearLayout emptyView;

    public Activity activity;
    /**
     * Created anew in each onActivityCreated and emptied in onDestroyView, so subscriptions live
     * only as long as the view.
     */
    public EventHelper actionBus;
    private String type;
    TextView emptyText;
    /**
     * Starts at 1 and is replaced when an ACTION_CHOOSE_CUSTOMER_TYPE event arrives.
     */
    private int dataType = 1;


    public static CustomerChooseVisitFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CustomerChooseVisitFragment fragment = new CustomerChooseVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_customer, null);
        swipeRefresh = (SwipeRefreshview) root.findViewById(R.id.swipeRefresh_customer);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerview_customer);
        emptyText = (TextView) root.findViewById(R.id.empty_text);
        emptyView = (LinearLayout) root.findViewById(R.id.empty_view);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        this.actionBus = new EventHelper();


        // initSwipeRefresh reads "type" from the arguments, so it must run before loadData puts
        // that type into the request parameters.
        initSwipeRefresh();
        loadData(dataType);
        registerActions();
    }

    @Override
    public void onDestroyView() {
        // onActivityCreated subscribes again when the view is made again.
        actionBus.unsubscribeAll();
        super.onDestroyView();
    }

    private void initSwipeRefresh() {
        swipeRefresh.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh.setAdapter(recyclerView);
        swipeRefresh.getAdapter().addListener(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }


    private void loadData(int dataType) {
        Map<String, Object> params = new HashMap<>();
        // A reload drops the remembered row, so an event arriving afterwards cannot patch a row
        // that now holds a different customer.
        selectedPosition = -1;
        Log.i("datatype", dataType + "");
        params.put("data_type", dataType);
        params.put("company_wish_type", type);
        CompanyWishCustomerListRequest request = new CompanyWishCustomerListRequest(getActivity());
        // Auto loading is off and refresh is called explicitly, so each loadData call fetches the
        // first page once with the new parameters.
        swipeRefresh.setRequestBuilder(new SwipeRefreshview.Builder().setParams(params).setRequest(request)).setAutoLoad(false);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // Only code 20000 on the first page (isLoadMore false) shows the empty text. Any
                // other result, including a failed request or a next page, shows the list.
                if (code == 20000 && !isLoadMore) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyText.setText("暂无数据");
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

    /**
     * -1 means no row is selected. It is set by onItemClick and checked against the adapter size
     * before any patch.
     */
    private int selectedPosition = -1;

    @Override
    public boolean onItemClick(int position) {
        this.selectedPosition = position;
        // Rows are assumed to be CompanyWishItem. Returning false leaves the click unconsumed.
        CompanyWishItem item = (CompanyWishItem) swipeRefresh.getAdapter().getItem(position);
        CustomerVisitInfoActivity.start(getActivity(), item.getOrgan());
        return false;
    }

    private void registerActions() {
        actionBus.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {
            @Override
            public void call(RecordAction recordAction) {
                // Only type 0 updates the row. Other types are ignored.
                switch (recordAction.type) {
                    case 0:
                        // The range check skips the update when nothing is selected or the list
                        // shrank after the tap.
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        CompanyWishItem customerManageItem = (CompanyWishItem) swipeRefresh.getAdapter().getItem(selectedPosition);
                        Organ organ = customerManageItem.getOrgan();
                        Record record = recordAction.record;
                        // The Organ inside the adapter item is changed directly, and
                        // notifyDataSetChanged redraws it without reloading.
                        organ.setCompany_wish_type(record.getType());
                        organ.setNextDate(record.getNext_visitDate());
                        organ.setUserName(record.getUser_name());
                        swipeRefresh.getAdapter().notifyDataSetChanged();

                        break;
                    default:
                        break;
                }
            }
        });

        actionBus.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override
            public void call(CustomerAction customerAction) {
                switch (customerAction.type) {
                    case 0:
                        if (selectedPosition < 0 || selectedPosition >= swipeRefresh.getAdapter().getItemCount()) {
                            break;
                        }
                        CompanyWishItem customerManageItem = (CompanyWishItem) swipeRefresh.getAdapter().getItem(selectedPosition);
                        Organ organ = customerManageItem.getOrgan();
                        Organ editOrgan = customerAction.organ;
                        organ.setOrganName(editOrgan.getOrganName());
                        Organ.Addon addon = organ.getAddon();
                        Organ.Addon editAddon = editOrgan.getAddon();
                        // Address and coordinates are copied into the existing Addon object, not
                        // replaced by the edited one, so setAddon stores the same object back.
                        addon.setAddress(editAddon.getAddress());
                        addon.setLat(editAddon.getLat());
                        addon.setLng(editAddon.getLng());
                        organ.setAddon(addon);
                        swipeRefresh.getAdapter().notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        actionBus.subscribe("ACTION_CHOOSE_CUSTOMER_TYPE", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // loadData uses its argument, so the field is saved only afterwards, for later
                // default use.
                loadData(integer);
                CustomerChooseVisitFragment.this.dataType = integer;
                swipeRefresh.getAdapter().notifyDataSetChanged();
            }
        });
    }

}
