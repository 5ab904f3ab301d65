/*
 * Shows one Organ as a row of the customer visit list, inflated from item_customer_to_visit and
 * grouped under a CustomerChooseVisitItem header set through setHeader. bindViewHolder writes the
 * organ name, its address and the next visit date into three text views cached by the holder. Each
 * field falls back to the unknown string when its value is missing. As a result, a bind that has
 * an organ overwrites all three views.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 客户拜访列表FlexibleItem
 */

public class CustomerToVisitItem
        extends AbstractSectionableItem<CustomerToVisitItem.CustomerToVisitViewHolder, CustomerChooseVisitItem>
        implements ISectionable<CustomerToVisitItem.CustomerToVisitViewHolder, CustomerChooseVisitItem> {
    private Organ organ;

    public Organ getOrgan() {
        return organ;
    }

    /**
     * No header is given here. setHeader supplies it after construction.
     */
    public CustomerToVisitItem(Organ organ) {
        super(null);
        this.organ = organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_customer_to_visit;
    }

    @Override
    public CustomerToVisitViewHolder createViewHolder(FlexibleAdapter adapter,
                                                      LayoutInflater inflater, ViewGroup parent) {
        return new CustomerToVisitViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeader() {
        return header;
    }

    public void setHeader(CustomerChooseVisitItem header) {
        this.header = header;
    }

    /**
     * Section header of this row. It is null until setHeader is called.
     */
    private CustomerChooseVisitItem header;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter,
                             CustomerToVisitViewHolder holder, int position, List payloads) {
        // A null organ skips binding, so the views keep whatever they showed before.
        if (organ != null) {
            if (StringUtils.isNotEmpty(organ.getOrganName()))
                holder.title.setText(organ.getOrganName());
            else holder.title.setText(holder.title.getContext().getString(R.string.unknown));
            // With no addon, or an empty address, the address view shows "unknown".
            Organ.Addon addon = organ.getAddon();
            if (addon != null) {
                if (StringUtils.isNotEmpty(addon.getAddress())) {
                    holder.address.setText(addon.getAddress());
                } else
                    holder.address.setText(holder.address.getContext().getString(R.string.unknown));
            } else {
                holder.address.setText(holder.address.getContext().getString(R.string.unknown));
            }
            // A next date of 0 or less counts as unset and shows unknown. A positive date is in
            // seconds and is multiplied by 1000 before formatting, so 1,600,000,000 becomes
            // 1,600,000,000,000 milliseconds.
            if (organ.getNextDate() > 0)
                holder.time.setText(DateUtils.formatDate(organ.getNextDate() * 1000));
            else holder.time.setText(holder.title.getContext().getString(R.string.unknown));
        }
    }

    /**
     * Equal when the other object is a CustomerToVisitItem whose organ ID compares equal with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomerToVisitItem) {
            CustomerToVisitItem cItem = (CustomerToVisitItem) o;
            return organ.getOrganID() == cItem.getOrgan().getOrganID();
        }
        return false;
    }

    /**
     * Caches the title, time and address text views of item_customer_to_visit.
     */
    static class CustomerToVisitViewHolder extends FlexibleViewHolder {
        TextView title;
        TextView time;
        TextView address;

        public CustomerToVisitViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (TextView) view.findViewById(R.id.tv_title_r);
            time = (TextView) view.findViewById(R.id.tv_time_r);
            address = (TextView) view.findViewById(R.id.tv_address_r);
        }
    }

}
