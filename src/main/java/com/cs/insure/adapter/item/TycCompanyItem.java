/*
 * Shows one company from a TycCompany record as a list row with its name and base text, using
 * item_choose_tyc. createViewHolder builds a CompanyHolder that looks up the two text views once,
 * and bindViewHolder writes the record into them. Equality by tyc ID lets the adapter match rows
 * across reloads.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.TycCompany;

import java.util.List;

/**
 * 天眼查公司item
 */
public class TycCompanyItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * Backs both the row and the equality check, and is exposed through getCompany.
     */
    private TycCompany company;

    public TycCompanyItem(TycCompany company) {
        this.company = company;
    }

    public TycCompany getCompany() {
        return company;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TycCompanyItem) {
            TycCompanyItem inItem = (TycCompanyItem) o;
            // Items match on tyc ID alone, so two records with the same ID but different names
            // count as the same row.
            return this.company.getTyc_id() == inItem.getCompany().getTyc_id();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_tyc;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds as long as holders for this view type come from createHolder below.
        bindHolder(adapter, (CompanyHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public CompanyHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, CompanyHolder holder, int position, List payloads) {
        holder.titleView.setText(company.getName());
        // The record's base value is written into the view held as addressView.
        holder.addressView.setText(company.getBase());
    }

    /**
     * 公司 ViewHolder
     */
    static class CompanyHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView titleView, addressView;

        /**
         * Finds both text views once per inflated row, so bindHolder only sets their text.
         */
        public CompanyHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(itemView, adapter);
            addressView = (TextView) itemView.findViewById(R.id.address);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }


    }

}
