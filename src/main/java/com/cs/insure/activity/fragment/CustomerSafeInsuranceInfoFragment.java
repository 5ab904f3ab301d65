/*
 * Lists the insurance policies of one company, passed in as an Organ, in a pull-to-refresh list.
 * newInstance puts a type and the Organ into the arguments. onActivityCreated reads them in
 * setupList, and loadInsurances then sends the organ ID as the filter, gives the type to the
 * request and starts the load. The completion callback switches between the list and a "no policy"
 * message. Tapping a row opens that policy's details with the same type.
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

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.SafeInsuranceInformationDetailsActivity;
import com.cs.insure.adapter.item.SafeInsuranceCustomerItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.PolicySearchRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户列表--保险信息
 */

public class CustomerSafeInsuranceInfoFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {

    private SwipeRefreshview swipeRefresh;
    private RecyclerView recyclerView;

    public Activity activity;
    private LinearLayout emptyView;
    private TextView emptyText;

    /**
     * Passed both to the request and to the details screen; it is 0 when there are no arguments.
     */
    private int type;
    /**
     * Must come from the arguments, because loadInsurances reads its ID.
     */
    private Organ organ;


    public static CustomerSafeInsuranceInfoFragment newInstance(int type, Organ organ) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("organ", organ);
        CustomerSafeInsuranceInfoFragment fragment = new CustomerSafeInsuranceInfoFragment();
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
        setupList();
        // Runs after setupList, so organ and type are already set.
        loadInsurances();
    }

    private void setupList() {

        swipeRefresh.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh.setAdapter(recyclerView);
        swipeRefresh.getAdapter().initializeListeners(this);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            organ = getArguments().getParcelable("organ");
        }
    }

    /**
     * 加载保险信息
     */
    private void loadInsurances() {

        Map<String, Object> params = new HashMap<>();
        // The organ ID is the only parameter sent.
        params.put("organ_id", organ.getOrganID());

        final PolicySearchRequest dataProvider = new PolicySearchRequest(getActivity(), type);
        swipeRefresh.setup(new SwipeRefreshview.Builder().params(params).request(dataProvider)).setOption(false);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.OnCompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // 无数据时显示空视图
                if (code == 20000 && !isLoadMore) {
                    // Code 20000 on the first page (isLoadMore false) is the "no data" case; any
                    // other outcome hides the empty view and shows the list.
                    emptyView.setVisibility(View.VISIBLE);
                    emptyText.setText("暂无保单信息");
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
        SafeInsuranceCustomerItem safeInsuranceCustomerItem = (SafeInsuranceCustomerItem) swipeRefresh.getAdapter().getItem(position);
        // The id comes from the tapped row's own Organ, not from this fragment's organ field.
        SafeInsuranceInformationDetailsActivity.launch(getActivity(), safeInsuranceCustomerItem.getOrgan().getId(), type);
        return false;
    }


}
