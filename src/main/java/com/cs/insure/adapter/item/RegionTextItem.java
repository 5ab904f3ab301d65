/*
 * Shows a region's grid name as a plain text row, the variant of the region row without a check
 * box. createViewHolder inflates the basic select layout and keeps its text view, and bindItem
 * writes the grid name into it. equals is identity.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.SelectRegion;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class RegionTextItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private SelectRegion region;

    public RegionTextItem(SelectRegion region) {
        this.region = region;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (RegionTextViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_basic;
    }

    public RegionTextViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RegionTextViewHolder(inflater.inflate(getLayoutRes(),parent,false),adapter);
    }

    public void bindItem(FlexibleAdapter adapter, RegionTextViewHolder holder, int position, List payloads) {
        if (region != null){
            // Only a non-empty grid name is written. Otherwise the recycled text view keeps
            // whatever it showed before, and a null region also leaves it untouched.
            if (StringUtils.isNotEmpty(region.getGridName())){
                holder.regionText.setText(region.getGridName());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    /**
     * Holder that caches the row's single text view, found once at creation.
     */
    static class RegionTextViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView regionText;
        public RegionTextViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            regionText = (TextView) view.findViewById(R.id.tv_region);
        }
    }
}
