package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.IndustrySmallType;

import eu.davidea.flexibleadapter.a_2;

import java.util.List;

/**
 * 行业小类条目实体
 */
public class AddressAroundItem extends eu.davidea.flexibleadapter.b.c {

    /**
     * The constructor's industryType parameter is an IndustrySmallType, stored here unchanged.
     */
    private IndustrySmallType industrySmallType;

    public AddressAroundItem(IndustrySmallType industryType) {
        this.industrySmallType = industryType;
    }

    @Override
    public void a(a_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (AddressAroundViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder b(a_2 adapter, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(adapter, inflater, parent);
    }

    public IndustrySmallType getIndustrySmallType() {
        return industrySmallType;
    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }

    @Override
    public int a() {
        // Uses item_address_arround, which has title, address and iv views.
        return R.layout.item_address_arround;
    }

    public AddressAroundViewHolder createViewHolder(a_2 adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AddressAroundViewHolder(inflater.inflate(a(), parent, false), adapter);
    }

    /**
     * industrySmallType is read without a null check, so it must be non-null.
     */
    public void bindViewHolder(a_2 adapter, AddressAroundViewHolder holder, int position, List payloads) {

        // The type name goes in the title line and the parent type's name goes in the address
        // line.
        holder.titleText.setText(industrySmallType.getTypeName());
        holder.addressText.setText(industrySmallType.getParentName());
        // The icon is hidden on every bind, and GONE also removes its space.
        holder.iconImage.setVisibility(View.GONE);

    }

    /**
     * Holds the title, address and icon views of item_address_arround.
     */
    static class AddressAroundViewHolder extends eu.davidea.a.c {

        TextView titleText;
        TextView addressText;
        ImageView iconImage;

        public AddressAroundViewHolder(View view, a_2 adapter) {
            super(view, adapter);
            addressText = (TextView) view.findViewById(R.id.address);
            iconImage = (ImageView) view.findViewById(R.id.iv);
            titleText = (TextView) view.findViewById(R.id.title);
        }

    }

}
