/*
 * Shows one Organ as a row of the institution customer pool list, inflated from item_customer_pool
 * and grouped under a CustomerChooseVisitItem header set through setHeader. createViewHolder
 * builds a holder that caches the row's views. bindViewHolder then fills in the name, the address,
 * the time of the last wish and an icon for the wish type. A missing name or address is shown as
 * the unknown string instead of being left blank. Items are equal when their organ IDs match.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.Organ;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * 机构客户树形列表FlexibleItem
 */

public class CustomerPoolItem extends AbstractSectionableItem<CustomerPoolItem.CustomerPoolViewHolder, CustomerChooseVisitItem>
        implements ISectionable<CustomerPoolItem.CustomerPoolViewHolder, CustomerChooseVisitItem> {
    private Organ organ;

    public Organ getOrgan() {
        return organ;
    }

    /**
     * Passes null to the parent. The section header is given later through setHeader.
     */
    public CustomerPoolItem(Organ organ) {
        super(null);
        this.organ = organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_customer_pool;
    }

    @Override
    public CustomerPoolViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CustomerPoolViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeader() {
        return header;
    }

    public void setHeader(CustomerChooseVisitItem header) {
        this.header = header;
    }

    /**
     * Section header for this row. It is null until setHeader is called.
     */
    private CustomerChooseVisitItem header;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CustomerPoolViewHolder holder, int position, List payloads) {
        if (organ != null) {
            // An empty or missing organ name shows the unknown string, so a recycled row never
            // keeps another organ's name.
            if (StringUtils.isNotEmpty(organ.getOrganName()))
                holder.title.setText(organ.getOrganName());
            else holder.title.setText(holder.title.getContext().getString(R.string.unknown));
            // This needs both an addon and a non-empty address. Otherwise the address text falls
            // back to unknown, read through the title's context.
            if (organ.getAddon() != null && StringUtils.isNotEmpty(organ.getAddon().getAddress())) {
                holder.address.setText(organ.getAddon().getAddress());
            } else holder.address.setText(holder.title.getContext().getString(R.string.unknown));
            // 0 means no last wish time, and the whole time layout is hidden. The time is in
            // seconds.
            if (organ.getLast_wish_at() != 0L) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.time.setText(DateUtils.formatTime(organ.getLast_wish_at() * 1000L));
            } else holder.timeLayout.setVisibility(View.GONE);

            // Type 0 hides the icon. Types 1 to 5 map, in that order, to the intention, disagree,
            // agree, insure and accept drawables.
            if (organ.getCompany_wish_type() == 0) {
                holder.statusIcon.setVisibility(View.GONE);
            } else {
                holder.statusIcon.setVisibility(View.VISIBLE);
                switch (organ.getCompany_wish_type()) {
                    case 1:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_intention);
                        break;
                    case 2:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_disagree);
                        break;
                    case 3:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_agree);
                        break;
                    case 4:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_insure);
                        break;
                    case 5:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_accept);
                        break;
                }
            }
        }
    }

    /**
     * Equal when the other object is also a CustomerPoolItem and the two organ IDs compare equal
     * with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomerPoolItem) {
            CustomerPoolItem cItem = (CustomerPoolItem) o;
            return organ.getOrganID() == cItem.getOrgan().getOrganID();
        }
        return false;
    }

    /**
     * Caches the row's views. address comes from tv_address and addressLine from tv_address_r, and
     * binding writes only to address. time sits inside timeLayout, which is what binding shows or
     * hides.
     */
    static class CustomerPoolViewHolder extends FlexibleViewHolder {
        TextView title;
        TextView address;
        TextView time;
        TextView addressLine;
        ImageView statusIcon;
        LinearLayout timeLayout;

        public CustomerPoolViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (TextView) view.findViewById(R.id.tv_title_r);
            address = view.findViewById(R.id.tv_address);
            time = view.findViewById(R.id.tv_time_r);
            addressLine = view.findViewById(R.id.tv_address_r);
            statusIcon = view.findViewById(R.id.iv_status_r);
            timeLayout = view.findViewById(R.id.time_layout);
        }
    }
}
