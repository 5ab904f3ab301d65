/*
 * Shows one History record as a row from item_risk_company, with its name and a visible right icon
 * in a MoreItemView. createViewHolder returns the typed holder directly, and the generic
 * bindViewHolder casts the holder and forwards to the typed overload.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.insure.R;
import com.cs.insure.entity.History;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 风险公司条目实体
 */
public class RiskCompanyItem2 extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private History history;


    public RiskCompanyItem2(History history) {
        this.history = history;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (RiskCompanyViewHolder) holder, position, payloads);
    }

    public History getHistory() {
        return history;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_company;
    }

    public RiskCompanyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskCompanyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, RiskCompanyViewHolder holder, int position, List payloads) {

        // A null history leaves the view untouched.
        if (history != null) {
            holder.moreItemView.setItemText(history.getName());
            // The right icon is made VISIBLE on every bind that has a non-null history.
            holder.moreItemView.getItemRightIcon().setVisibility(View.VISIBLE);
        }
    }

    /**
     * When an item is equals to another? When the id is the same!
     *
     * @param inObject the object to compare
     * @return true if the items are the same, false otherwise.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject != null && inObject instanceof RiskCompanyItem2) {
            History inItem = ((RiskCompanyItem2) inObject).getHistory();
            // Both histories must be non-null and share an id, compared with ==; if either is null
            // the result is false, with no same-reference shortcut.
            return this.history != null && inItem != null && this.history.getId() == inItem.getId();
        }
        return false;
    }

    static class RiskCompanyViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        MoreItemView moreItemView;

        public RiskCompanyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // This layout names the MoreItemView itemview, not the name id used by the item_region
            // rows.
            moreItemView = (MoreItemView) view.findViewById(R.id.itemview);
        }

    }

}
