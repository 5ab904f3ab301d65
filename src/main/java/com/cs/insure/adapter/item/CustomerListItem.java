/*
 * Wraps one CustomerListBean as a row of a FlexibleAdapter list, using the same
 * item_customer_manage layout as CustomerManageItem. The adapter calls createViewHolder, which
 * inflates the layout and looks up its views once. It then calls bindViewHolder each time the row
 * is shown, and that fills the held views from the bean. Only the organ name and the address are
 * filled, and the user and time lines are always hidden.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.CustomerListBean;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * 客户管理列表-搜索列表FlexibleItem
 */

public class CustomerListItem extends AbstractSectionableItem<CustomerListItem.CustomerListViewHolder, IHeader>
        implements ISectionable<CustomerListItem.CustomerListViewHolder, IHeader> {

    public CustomerListBean getCustomer() {
        return customer;
    }

    /**
     * Passes null to the parent, so the item starts with no section header.
     */
    public CustomerListItem(CustomerListBean customer) {
        super(null);
        this.customer = customer;
    }

    /**
     * The bean shown by this row. When it is null, bindViewHolder leaves the title and address as
     * they already were.
     */
    private CustomerListBean customer;

    @Override
    public int getLayoutRes() {
        return R.layout.item_customer_manage;
    }

    @Override
    public CustomerListViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CustomerListViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CustomerListViewHolder holder, int position, List payloads) {
        if (customer != null) {
            holder.title.setValue(customer.getOrganName());
            holder.address.setValue(customer.getAddress());
        }
        // The shared layout has user and time lines that this list does not use. They are hidden
        // on every bind, whether or not the bean is null.
        holder.user.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
    }

    /**
     * Equal only to itself, so the adapter treats every instance as a distinct row.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    /**
     * Caches the views of item_customer_manage so binding does not search the view tree again.
     * statusIcon is looked up, but this item never sets it.
     */
    static class CustomerListViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView user;
        DetailLineView time;
        DetailLineView address;
        ImageView statusIcon;

        public CustomerListViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.tv_title_r);
            address = (DetailLineView) view.findViewById(R.id.tv_address_r);
            statusIcon = view.findViewById(R.id.iv_status_r);
            user =  view.findViewById(R.id.tv_user_r);
            time = view.findViewById(R.id.tv_time_r);
        }
    }
}
