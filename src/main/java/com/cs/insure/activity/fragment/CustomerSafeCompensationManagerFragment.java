/*
 * Lists the claim records of one company, passed in as an Organ, with pull-to-refresh and paging.
 * newInstance stores a type and the Organ as arguments, and setupList reads them. For type 0 it
 * loads from the server with the Organ's ID as the filter; any other type shows the empty message
 * at once and sends no request. Tapping a row opens the claim details for that item's compensation
 * ID and passes the same type on.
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
import com.cs.insure.activity.CompensationInfoActivity;
import com.cs.insure.adapter.item.CompensationStatusItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompensationItemsTask;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户列表--理赔管理
 */

public class CustomerSafeCompensationManagerFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {

    private SwipeRefreshview swipeRefresh;
    private RecyclerView recyclerView;

    public Activity activity;
    private LinearLayout emptyView;
    private TextView emptyText;

    /**
     * Read from the arguments; 0, which is also the value when there are no arguments, is the only
     * value that starts a load.
     */
    private int type;
    /**
     * Used only by loadCompensations, which sends its organ ID.
     */
    private Organ organ;



    public static CustomerSafeCompensationManagerFragment newInstance(int type, Organ organ) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        // The Organ is Parcelable, so it can travel in the arguments Bundle together with the
        // type.
        args.putParcelable("organ", organ);
        CustomerSafeCompensationManagerFragment fragment = new CustomerSafeCompensationManagerFragment();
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
        // The load is started from inside setupList, after the arguments have been read.
        setupList();
    }

    private void setupList() {

        swipeRefresh.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh.setAdapter(recyclerView);
        swipeRefresh.getAdapter().initializeListeners(this);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            organ = getArguments().getParcelable("organ");
        }

        // For example, type 0 fetches claims for the organ, while type 1 skips the network and
        // goes straight to the empty state.
        if (type == 0) {
            loadCompensations();
        } else {
            showEmptyState();
        }
    }

    /**
     * 加载理赔信息
     */
    private void loadCompensations() {

        Map<String, Object> params = new HashMap<>();
        // Needs the organ argument, because its ID is the only filter sent.
        params.put("organ_id", organ.getOrganID());

        // The type goes to the request constructor, not into the params.
        final CompensationItemsTask dataProvider = new CompensationItemsTask(getActivity(), type);
        swipeRefresh.setup(new SwipeRefreshview.Builder().params(params).request(dataProvider)).setOption(false);
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.OnCompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // 无数据时显示空视图
                if (code == 20000 && !isLoadMore) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyText.setText("暂无理赔信息");
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {

        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText("暂无理赔信息");
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onItemClick(int position) {
        CompensationStatusItem compensationStatusItem = (CompensationStatusItem) swipeRefresh.getAdapter().getItem(position);
        // The compensation id selects the record; the 0 and true arguments are the same for every
        // row.
        CompensationInfoActivity.start(getActivity(), compensationStatusItem.getCompensation().getId(), 0, true, type);
        return false;
    }



}
