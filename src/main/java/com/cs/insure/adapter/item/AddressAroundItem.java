/*
 * Wraps one IndustrySmallType as a FlexibleAdapter row that shows the type name as a title and the
 * parent name on a second line, with the icon hidden. The adapter calls createViewHolder, which
 * inflates item_address_arround into an AddressAroundViewHolder through createHolder. It then
 * calls the generic bindViewHolder, which casts the holder and forwards to the typed overload that
 * fills the views.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.IndustrySmallType;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 行业小类条目实体
 */
public class AddressAroundItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private IndustrySmallType industrySmallType;

    public AddressAroundItem(IndustrySmallType industryType) {
        this.industrySmallType = industryType;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds only for holders made by this class's createHolder; a holder of any other
        // type throws ClassCastException.
        bindViewHolder(adapter, (AddressAroundViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public IndustrySmallType getIndustrySmallType() {
        return industrySmallType;
    }

    @Override
    public boolean equals(Object inObject) {
        // Identity equality: two items wrapping the same IndustrySmallType still count as
        // different items, so an equals lookup finds only this exact instance.
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address_arround;
    }

    public AddressAroundViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated row is not added to parent here; RecyclerView
        // attaches it itself.
        return new AddressAroundViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, AddressAroundViewHolder holder, int position, List payloads) {

        holder.titleText.setText(industrySmallType.getTypeName());
        holder.addressText.setText(industrySmallType.getParentName());
        // The icon is set GONE on every bind, so it takes no space in any row of this layout.
        holder.iconImage.setVisibility(View.GONE);

    }

    static class AddressAroundViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView titleText;
        TextView addressText;
        ImageView iconImage;

        public AddressAroundViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Views are looked up once per holder and reused by every later bind.
            addressText = (TextView) view.findViewById(R.id.address);
            iconImage = (ImageView) view.findViewById(R.id.iv);
            titleText = (TextView) view.findViewById(R.id.title);
        }

    }

}
