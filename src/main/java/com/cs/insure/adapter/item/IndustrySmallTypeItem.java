/*
 * Wraps an IndustrySmallType as a row in the item_region layout, which holds one MoreItemView.
 * Binding hides both MoreItemView lines and its right icon, then shows the type name or a fixed
 * fallback. createViewHolder returns through createHolder, and the generic bindViewHolder casts
 * the holder and forwards to the typed overload.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.IndustrySmallType;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 行业小类条目实体
 */
public class IndustrySmallTypeItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private IndustrySmallType industrySmallType;

    public IndustrySmallTypeItem(IndustrySmallType industryType) {
        this.industrySmallType = industryType;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (IndustrySmallTypeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public IndustrySmallType getIndustrySmallType() {
        return industrySmallType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_region;
    }

    public IndustrySmallTypeViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new IndustrySmallTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, IndustrySmallTypeViewHolder holder, int position, List payloads) {
        // A null type leaves the view untouched, including its lines and icon.
        if (industrySmallType != null) {
            // Both lines use INVISIBLE and keep their space, while the right icon uses GONE and
            // gives its space up.
            holder.moreItemView.setLine1_Visibility(View.INVISIBLE);
            holder.moreItemView.setLine2_Visibility(View.INVISIBLE);
            holder.moreItemView.setRightIcon_visibility(View.GONE);

            // A name that StringUtils.isNotEmpty rejects is replaced by the fallback from
            // unknownIfEmpty.
            holder.moreItemView.setItemText(unknownIfEmpty(industrySmallType.getTypeName()));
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
        if (inObject != null && inObject instanceof IndustrySmallTypeItem) {
            IndustrySmallType inItem = ((IndustrySmallTypeItem) inObject).getIndustrySmallType();
            // Items match when type ids are equal with ==; this item's industrySmallType must be
            // non-null for this line to run.
            return this.industrySmallType.getTypeID() == inItem.getTypeID();
        }
        return false;
    }

    private String unknownIfEmpty(String text) {
        // Text that isNotEmpty rejects becomes "未知"; any other text is returned unchanged, e.g. ""
        // gives "未知" and "abc" gives "abc".
        return !StringUtils.isNotEmpty(text) ? "未知" : text;
    }

    static class IndustrySmallTypeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        MoreItemView moreItemView;

        public IndustrySmallTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            moreItemView = (MoreItemView) view.findViewById(R.id.name);
        }

    }

}
