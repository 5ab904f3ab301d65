/*
 * Builds a row for one MainRiskDetails entry: a DetailTitleView with the risk name, DetailLineView
 * rows for content and discovery time, and an attachment grid. createViewHolder inflates
 * layout_mainrisk_item. The typed bindViewHolder fills the views and, when attachments exist,
 * builds a new AttachmentAdapter2 for the grid on every bind.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.MainRiskDetails;
import com.cs.insure.view.MyGridView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 企业详情之重大风险
 */
public class CompanyMainRiskItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private MainRiskDetails risk;
    /**
     * Keeps only the adapter from the latest bind that had attachments.
     */
    private AttachmentAdapter2 attachmentAdapter;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (CompanyMainRiskViewHolder) holder, position, payloads);
    }

    public CompanyMainRiskItem(MainRiskDetails risk) {
        this.risk = risk;
    }

    public MainRiskDetails getRisk() {
        return risk;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_mainrisk_item;
    }

    public CompanyMainRiskViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyMainRiskViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, CompanyMainRiskViewHolder holder, int position, List payloads) {
        // Nothing is bound for a null risk, so every view keeps its previous content.
        if (risk != null) {
            // Name and content are passed straight to the views with no null or empty check,
            // unlike the time row below.
            holder.nameView.setValue(risk.getRisk_name());
            holder.contentView.setValue(risk.getRisk_content());
            // The time is in seconds, so 1500000000 gives 1500000000000 ms. A discovered_time of 0
            // skips the date, and timeView is cleared.
            if (risk.getDiscovered_time() * 1000L != 0L) {
                holder.timeView.setValue("" + DateUtils.formatDate(risk.getDiscovered_time() * 1000L));
            } else {
                holder.timeView.setValue("");
            }
            // Only a null attachment list hides the image layout; an empty list still shows it.
            if (risk.getAttachment() != null) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                attachmentAdapter = new AttachmentAdapter2(holder.imageGridView.getContext());
                holder.imageGridView.setAdapter(attachmentAdapter);
                attachmentAdapter.setData(risk.getAttachment());
            } else {
                holder.imageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Equal by risk id. risk and the other item's getRisk must both be non-null, or the comparison
     * throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o != null
                && o instanceof CompanyMainRiskItem
                && risk.getId() == ((CompanyMainRiskItem) o).getRisk().getId();
    }

    static class CompanyMainRiskViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView nameView;
        DetailLineView contentView, timeView;
        MyGridView imageGridView;
        LinearLayout imageLayout;

        public CompanyMainRiskViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameView = (DetailTitleView) view.findViewById(R.id.risk_name);
            contentView = (DetailLineView) view.findViewById(R.id.risk_content);
            imageGridView = (MyGridView) view.findViewById(R.id.image_grid);
            timeView = (DetailLineView) view.findViewById(R.id.risk_time);
            imageLayout = (LinearLayout) view.findViewById(R.id.linear_img);
        }
    }
}
