/*
 * Shows one insurance product as a single-line row in a FlexibleAdapter list. The adapter calls
 * createViewHolder, which inflates the row layout and caches its name TextView in the holder. It
 * then calls bindViewHolder, which casts the holder back and writes the product name into it, or a
 * localized placeholder when the name is empty. The product is set once at construction and is
 * returned to callers through getProduct.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsuranceProduct;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public class AccidentTypeItem2 extends AbstractFlexibleItem {
    private InsuranceProduct product;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the adapter pairing this item with a holder made by createViewHolder
        // below.
        fillViewHolder(adapter, (AccidentTypeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }

    public AccidentTypeItem2(InsuranceProduct product) {
        this.product = product;
    }

    public InsuranceProduct getProduct() {
        return product;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to itself, so the adapter can never match this row to another instance.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_accident_type;
    }

    public AccidentTypeViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AccidentTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Both branches set the text, so a recycled holder never keeps the name from a previous row. A
     * name that StringUtils.isNotEmpty rejects gets the unknown string instead.
     */
    public void fillViewHolder(FlexibleAdapter adapter, AccidentTypeViewHolder holder, int position, List payloads) {
        if (StringUtils.isNotEmpty(product.getName())) {
            holder.nameText.setText(product.getName());
        } else {
            holder.nameText.setText(holder.nameText.getContext().getString(R.string.unknown));
        }
    }

    /**
     * The name view is looked up once per inflated row, so binds don't repeat findViewById.
     */
    static class AccidentTypeViewHolder extends FlexibleViewHolder {
        TextView nameText;

        public AccidentTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameText = view.findViewById(R.id.name);
        }
    }
}
