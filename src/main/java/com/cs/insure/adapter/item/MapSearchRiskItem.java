/*
 * Shows one RiskCompanyMap's company name as a row of a flexible adapter list, using the same
 * item_map_insure layout and insure_item view as MapSearchInsureItem. createViewHolder inflates
 * the row into an EntityViewHolder bound through ButterKnife. The typed bindViewHolder, reached
 * through the untyped one, writes the name or a fixed fallback text.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

public class MapSearchRiskItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    /**
     * Read by both equals and bindViewHolder, which dereference it without a null check.
     */
    private RiskCompanyMap riskCompanyMap;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder() always builds an EntityViewHolder.
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    public MapSearchRiskItem(RiskCompanyMap riskCompanyMap) {

        this.riskCompanyMap = riskCompanyMap;
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal when both wrap companies whose getCompany_id values compare equal with
        // ==. A null argument or another item type yields false.
        return o == null || !(o instanceof MapSearchRiskItem) ?
                false : this.riskCompanyMap.getCompany_id() == ((MapSearchRiskItem) o).getRiskCompanyMap().getCompany_id();
    }

    public RiskCompanyMap getRiskCompanyMap() {
        return riskCompanyMap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_insure;
    }

    public EntityViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // The fallback replaces only a null name; an empty string is shown as it is.
        holder.insureItem.setItemText(riskCompanyMap.getCompany_name() == null ? "未知" : riskCompanyMap.getCompany_name());
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.insure_item)
        MoreItemView insureItem;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
