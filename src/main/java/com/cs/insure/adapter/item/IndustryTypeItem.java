/*
 * Wraps an IndustryType as a row in the item_region layout and shows only its name, or a fixed
 * fallback, in the MoreItemView. Unlike IndustrySmallTypeItem it leaves the view's lines and right
 * icon as the layout sets them. Equality compares the wrapped types by reference or id.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.IndustryType;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 行业类型条目实体
 */
public class IndustryTypeItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private IndustryType industryType;

    public IndustryTypeItem(IndustryType industryType) {
        this.industryType = industryType;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (IndustryTypeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public IndustryType getIndustryType() {
        return industryType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_region;
    }

    public IndustryTypeViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new IndustryTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, IndustryTypeViewHolder holder, int position, List payloads) {
        // A null type leaves the view's text unchanged.
        if (industryType != null) {
            holder.moreItemView.setItemText(unknownIfEmpty(industryType.getName()));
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
        if (inObject != null && inObject instanceof IndustryTypeItem) {
            IndustryType inItem = ((IndustryTypeItem) inObject).getIndustryType();
            // Equal when both wrap the same reference, including both null, or when both are
            // non-null with equal ids; one null and one non-null gives false. E.g. ids 7 and 7
            // give true.
            return this.industryType == inItem
                    || (this.industryType != null && inItem != null && this.industryType.getId() == inItem.getId());
        }
        return false;
    }

    private String unknownIfEmpty(String text) {
        // Text that isNotEmpty rejects becomes "未知"; other text is returned as is.
        return !StringUtils.isNotEmpty(text) ? "未知" : text;
    }

    static class IndustryTypeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        MoreItemView moreItemView;

        public IndustryTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The MoreItemView is found under the name id of item_region, the same id
            // IndustrySmallTypeItem uses.
            moreItemView = (MoreItemView) view.findViewById(R.id.name);
        }

    }

}
