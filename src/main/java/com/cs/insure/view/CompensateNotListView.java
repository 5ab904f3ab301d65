/*
 * Unsettled-case list on the overview. load hands CompensateListRequest to the superclass loader,
 * and items turns each Compensation in the response's "result" list into one CompensateNotItem
 * row.
 */
package com.cs.insure.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cs.insure.adapter.item.CompensateNotItem;
import com.cs.insure.entity.Compensation;
import com.cs.insure.request.CompensateListRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 未结案件列表（首页理赔）：/compensate/compensate_list 的案件逐行显示。
 */
public class CompensateNotListView extends CompensateOverviewListView<CompensateNotItem> {

    public CompensateNotListView(Context context) {
        this(context, null);
    }

    public CompensateNotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按 params（time_type、user_id、case_status）加载，结果替换当前列表
     */
    public void load(Map<String, Object> params) {
        load(params, new CompensateListRequest(getContext()));
    }

    @Override
    protected List<CompensateNotItem> items(Map<String, Object> response) {
        // A fresh list for each response. A missing or null "result" gives an empty list, which
        // clears the view.
        List<CompensateNotItem> items = new ArrayList<>();
        List<Compensation> compensations = (List<Compensation>) response.get("result");
        if (compensations != null) {
            for (Compensation compensation : compensations) {
                // One row per case, in response order.
                items.add(new CompensateNotItem(compensation));
            }
        }
        return items;
    }

    /**
     * Fixes the row type of the generic click listener for this list.
     */
    public interface OnAdapterClickListener extends CompensateOverviewListView.OnAdapterClickListener<CompensateNotItem> {
    }
}
