/*
 * Per-group claim list on the overview. load hands CompensateByGroupListRequest to the superclass
 * loader, and items reads the ready-made rows that request leaves in the response. The rows then
 * replace the list contents.
 */
package com.cs.insure.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cs.insure.adapter.item.CompensateGroupItem;
import com.cs.insure.request.CompensateByGroupListRequest;

import java.util.List;
import java.util.Map;

/**
 * 按组理赔列表（首页理赔）：/compensate/compensate_by_group_list 的各组逐行显示。
 */
public class CompensateGroupListView extends CompensateOverviewListView<CompensateGroupItem> {

    public CompensateGroupListView(Context context) {
        this(context, null);
    }

    public CompensateGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按 params（time_type、user_id）加载，结果替换当前列表
     */
    public void load(Map<String, Object> params) {
        load(params, new CompensateByGroupListRequest(getContext()));
    }

    /**
     * Unchecked cast of the value under "items". A missing key gives null, which the superclass
     * turns into an empty list.
     */
    @Override
    protected List<CompensateGroupItem> items(Map<String, Object> response) {
        // The request already wraps each group in a CompensateGroupItem under "items".
        return (List<CompensateGroupItem>) response.get("items");
    }

    /**
     * Fixes the row type of the generic click listener, so callers need not repeat the type
     * argument.
     */
    public interface OnAdapterClickListener extends CompensateOverviewListView.OnAdapterClickListener<CompensateGroupItem> {
    }
}
