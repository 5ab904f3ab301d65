/*
 * Renders one enterprise service request as a card with company name, applicant, creation date and
 * a status badge. bindItem copies the request fields into the holder's form views. It then calls
 * setStatus to turn the request's insure status code into a StatusView state. getRequest returns
 * the wrapped request. equals is identity, so every item counts as a distinct entry.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.commonview.status.StatusView;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceRequest;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EnterpriseRequestItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private ServiceRequest request;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (EnterpriseRequestViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ServiceRequest getRequest() {
        return request;
    }

    public EnterpriseRequestItem(ServiceRequest request) {
        this.request = request;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_request_enterprise;
    }

    public EnterpriseRequestViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EnterpriseRequestViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItem(FlexibleAdapter adapter, EnterpriseRequestViewHolder holder, int position, List payloads) {
        // With a null request nothing is written, and a recycled holder keeps the values from its
        // previous binding.
        if (request != null) {
            holder.titleView.setValue(request.getCompany_name());

            holder.peopleLine.setValue(request.getApply_name());

            // created_at is multiplied by 1000L to convert seconds to milliseconds; the long
            // literal makes the product long, so it cannot wrap at the int range. 1500000000
            // seconds becomes 1500000000000 ms.
            holder.dateLine.setValue(DateUtils.formatDate(request.getCreated_at() * 1000L));

            setStatus(holder.statusView, request.getInsure_status());
        }
    }

    // 将申请状态码映射为 StatusView 的显示状态
    public void setStatus(StatusView view, int code) {
        // Codes 1, 2, 3 and 10 map to StatusView states 7, 6, 8 and 26. Every other code,
        // including 0, gives state 0; for example, code 2 sets state 6.
        switch (code) {
            case 1:
                view.setCs_status(7);
                break;
            case 2:
                view.setCs_status(6);
                break;
            case 3:
                view.setCs_status(8);
                break;
            case 10:
                view.setCs_status(26);
                break;

            default:
                view.setCs_status(0);
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    /**
     * Holder with the four views that bindItem fills, each looked up once when the holder is
     * created.
     */
    static class EnterpriseRequestViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        DetailTitleView titleView;
        DetailLineView peopleLine;
        DetailLineView dateLine;
        StatusView statusView;

        public EnterpriseRequestViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (DetailTitleView) view.findViewById(R.id.tv_title);
            peopleLine = (DetailLineView) view.findViewById(R.id.dlv_people);
            dateLine = (DetailLineView) view.findViewById(R.id.dlv_date);
            statusView = (StatusView) view.findViewById(R.id.iv_status);
        }
    }
}
