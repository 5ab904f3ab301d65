/*
 * Shows one Organ as a row with its name, its address and an evaluation status icon, in a section
 * headed by an ExpandParentItem2. The adapter creates the holder through createViewHolder, which
 * inflates item_safe_file and caches the three views. The adapter then calls the untyped
 * bindViewHolder, which casts the holder and forwards to the typed one. The header accessors let
 * the adapter reassign the section, and equality is decided by the wrapped Organ.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.evaluated.EvaluatedHeaderView;
import com.cs.insure.entity.Organ;

import java.io.Serializable;
import java.util.List;

public class SafeFileItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable, Serializable {

    private Organ organ;

    @Override
    public boolean filter(String query) {
        // Returning false for every query means this item never matches a filter.
        return false;
    }

    ExpandParentItem2 headerItem;


    /**
     * The constructor leaves draggable and swipeable at the base class defaults.
     */
    public SafeFileItem(Organ product, ExpandParentItem2 headerItem) {
        this.organ = product;
        this.headerItem = headerItem;
    }

    public Organ getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_safe_file;
    }

    public ExpandParentItem2 getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    // Section header accessors required by the adapter
    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        // Any header that is not an ExpandParentItem2 makes this cast throw ClassCastException.
        setHeaderItem((ExpandParentItem2) header);
    }

    public SafeFileViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new SafeFileViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, SafeFileViewHolder holder, int position, List payloads) {
        // With a null organ, none of the views are touched.
        if (organ != null) {
            Context mContext = holder.companyNameView.getContext();
            // textOrUnknown replaces an empty organ name with a fixed placeholder.
            holder.companyNameView.setValue(textOrUnknown(organ.getOrganName()));
            // The address is set only when both the addon and its address are present; otherwise
            // the view is cleared.
            Organ.Addon addon = organ.getAddon();
            if (addon != null && StringUtils.isNotEmpty(addon.getAddress())) {
                holder.companyAddressView.setValue(addon.getAddress());
            } else {
                holder.companyAddressView.setValue("");
            }

            // EvaluatedHeaderView.getStatusIcon picks the icon from the evaluation's final score.
            // Without an evaluation, the icon is set to GONE, so it takes no space.
            if (organ.getEvaluate() != null) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setImageResource(EvaluatedHeaderView.getStatusIcon(organ.getEvaluate().getFinal_score()));
            } else {
                holder.statusView.setVisibility(View.GONE);
            }

        }
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (SafeFileViewHolder) holder, position, payloads);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof SafeFileItem) {
            SafeFileItem inst = (SafeFileItem) o;
            // Two items are equal when their organs are equal. organ must not be null on the
            // receiving item.
            result = this.organ.equals(inst.getOrgan());
        }
        return result;
    }

    static class SafeFileViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView companyNameView;

        DetailLineView companyAddressView;
        ImageView statusView;

        public SafeFileViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            companyNameView = (DetailTitleView) view.findViewById(R.id.company_name);
            companyAddressView = (DetailLineView) view.findViewById(R.id.company_address);
            // item_safe_file must define company_name, company_address and status with these view
            // types, or the casts fail.
            statusView = (ImageView) view.findViewById(R.id.status);
        }
    }

    private String textOrUnknown(String text) {
        // Returns the text when StringUtils reports it non-empty, otherwise a fixed placeholder
        // string.
        return StringUtils.isNotEmpty(text) ? text : "未知";
    }

}
