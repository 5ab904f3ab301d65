/*
 * A list row for one Organ in the item_near_company1 layout that shows the organ's name, its addon
 * address and a range label. createViewHolder inflates the layout into an OrganViewHolder that
 * caches its views. bindViewHolder casts the holder and writes the organ's values into it on every
 * bind. equals matches rows against other items or raw Organ objects by organ ID. Unlike
 * ChooseInsureItem, this row keeps address and range visible, and binding reads data without a
 * null check, so data must be set.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;

import java.io.Serializable;
import java.util.List;

public class ChooseOrganItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements Serializable {

    /**
     * The organ shown by this row. Both equals and bindViewHolder dereference it, so it must be
     * non-null.
     */
    private Organ data;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (OrganViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ChooseOrganItem(Organ data) {
        this.data = data;
    }

    public Organ getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // An Organ or another ChooseOrganItem matches, compared by organ ID. data must be non-null.
        if (o instanceof ChooseOrganItem) {
            // The other item's getData() is dereferenced as well, so its organ must be non-null
            // too. Example: items for two organs that both have ID 3 are equal.
            return data.getOrganID() == ((ChooseOrganItem) o).getData().getOrganID();
        }
        // Any other type, including null, is unequal.
        return o != null && o instanceof Organ && data.getOrganID() == ((Organ) o).getOrganID();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_near_company1;
    }

    public OrganViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                            LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrganViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                               OrganViewHolder holder, int position, List payloads) {
        holder.title.setValue(data.getOrganName());
        // With no addon the address is cleared, so a recycled row does not keep the previous
        // organ's address.
        if (data.getAddon() != null) {
            holder.address.setValue(data.getAddon().getAddress());
        } else {
            holder.address.setValue("");
        }
        // The range text is the same literal on every row and is not derived from data.
        holder.range.setText("20m");

    }

    static class OrganViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView title;
        TextView range;
        DetailLineView address;


        /**
         * Views are looked up once per inflated row and reused each time the row is rebound.
         */
        public OrganViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.title);
            range = (TextView) view.findViewById(R.id.range);
            address = (DetailLineView) view.findViewById(R.id.address);

        }


    }


}
