/*
 * Shows a region's grid name with a check-box image, as one row of a selectable region list. The
 * checked flag lives on the item, not on the view. setChecked changes it, and bindItem picks the
 * checked or unchecked drawable from it. bindItem also tags the check box with the row's position.
 * equals is identity.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.SelectRegion;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class RegionCheckItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private SelectRegion region;
    /**
     * Selection state owned by the item. It is set by the constructor or setChecked and read by
     * isChecked and bindItem.
     */
    boolean checked = false;

    public RegionCheckItem(SelectRegion region,boolean checked) {
        this.region = region;
        this.checked = checked;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (RegionCheckViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Leaves the view untouched; the image changes only after the row is rebound, for example
     * after the adapter is notified of the change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SelectRegion getRegion() {
        return region;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_region;
    }

    public RegionCheckViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RegionCheckViewHolder(inflater.inflate(getLayoutRes(),parent,false),adapter);
    }

    public void bindItem(FlexibleAdapter adapter, RegionCheckViewHolder holder, int position, List payloads) {
        if (region != null){
            // An empty grid name leaves the text view as it is, so a recycled row keeps the text
            // of its previous binding.
            if (StringUtils.isNotEmpty(region.getGridName())){
                holder.regionText.setText(region.getGridName());
            }

            // checked false gives bg_box_uncheck and true gives bg_box_checked. The image is set
            // on every bind, so a recycled row never shows the previous row's state.
            int id =  !checked ? R.drawable.bg_box_uncheck : R.drawable.bg_box_checked;
            // The tag holds the position at bind time and keeps that value until the row is bound
            // again.
            holder.checkBox.setTag(position);
            holder.checkBox.setImageResource(id);
        }

    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    static class RegionCheckViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView regionText;
        ImageView checkBox;
        LinearLayout layout;

        public RegionCheckViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            regionText = (TextView) view.findViewById(R.id.tv_region);
            checkBox = (ImageView) view.findViewById(R.id.cb_item_select);
            layout = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }
}
