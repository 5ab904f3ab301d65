package com.cs.insure.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.insure.adapter.item.CompensateNotItem;
import com.cs.insure.entity.Compensation;
import com.cs.insure.request.CompensateListRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * 未结案件列表（首页理赔）：load 取 /compensate/compensate_list 的案件逐行显示，点一行交给 OnAdapterClickListener；
 * 点底部"查看更多"走本视图的 OnClickListener。
 */
public class CompensateNotListView extends LinearLayout {

    private ItemAdapter<CompensateNotItem> adapter;
    private OnAdapterClickListener onAdapterClickListener;

    public CompensateNotListView(Context context) {
        this(context, null);
    }

    public CompensateNotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initViews(context);
    }

    private void initViews(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ItemAdapter<>(context);
        adapter.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                if (onAdapterClickListener != null) {
                    onAdapterClickListener.onAdapterClick(adapter.getItem(position));
                }
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Not clickable itself, so a tap here reaches this view's OnClickListener.
        TextView moreView = new TextView(context);
        moreView.setText("查看更多");
        moreView.setTextColor(0xff999999);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        moreView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        moreView.setPadding(0, padding, 0, padding);
        addView(moreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    /**
     * 按 params（time_type、user_id、case_status）加载，结果替换当前列表
     */
    public void load(Map<String, Object> params) {
        DataRequest dataRequest = new DataRequest(getContext());
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));
        dataRequest.setRequest(params, new CompensateListRequest(getContext()));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                List<CompensateNotItem> items = new ArrayList<>();
                List<Compensation> compensations = (List<Compensation>) response.get("result");
                if (compensations != null) {
                    for (Compensation compensation : compensations) {
                        items.add(new CompensateNotItem(compensation));
                    }
                }
                adapter.updateDataSet(items);
            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }

    public interface OnAdapterClickListener {
        void onAdapterClick(CompensateNotItem item);
    }
}
