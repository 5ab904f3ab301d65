/*
 * Builds a selectable row for one IndustrySmallType, showing its type name in a TextView whose
 * background marks selection. The selected flag lives in the item. setSelected only stores it, and
 * the next bindViewHolder reads it to choose the item_color or the white background, so the row
 * changes only after the adapter rebinds it.
 */
package com.cs.insure.adapter.item;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.IndustrySmallType;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 二级分类的行业类型Item
 */
public class IndustrySmallTypeItem2 extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * 是否被选中
     */
    private boolean selected;

    private IndustrySmallType industrySmallType;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (IndustryViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public IndustrySmallTypeItem2(IndustrySmallType industrySmallType) {
        this.industrySmallType = industrySmallType;
    }

    /**
     * Equality is by type ID alone and ignores the selected flag, so a selected and an unselected
     * item for the same type compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null
                && o instanceof IndustrySmallTypeItem2
                && industrySmallType.getTypeID() == ((IndustrySmallTypeItem2) o).getIndustrySmallType().getTypeID();
    }

    public IndustrySmallType getIndustrySmallType() {
        return industrySmallType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_child_industry;
    }

    public IndustryViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new IndustryViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Both branches set the background, so a recycled view never keeps the colour of the row it
     * showed before.
     */
    public void bindViewHolder(FlexibleAdapter adapter, IndustryViewHolder holder, int position, List payloads) {
        holder.nameView.setText(this.industrySmallType.getTypeName());
        if (selected)
            holder.nameView.setBackgroundColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.item_color));
        else
            holder.nameView.setBackgroundColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.white));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Holds only the child_name TextView, which carries both the name and the selection colour.
     */
    static class IndustryViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameView;

        public IndustryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(R.id.child_name);
        }
    }
}
