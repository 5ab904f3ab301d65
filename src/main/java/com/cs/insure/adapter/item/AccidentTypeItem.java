/*
 * Wraps one AccidentType as a FlexibleAdapter list row that shows its dictionary value. The
 * adapter calls the untyped createViewHolder and bindViewHolder overrides, and each hands off to a
 * typed version. createHolder inflates item_accident_type, and the holder looks up the name
 * TextView once. Each later bind only writes text into that cached view.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.AccidentType;

import java.util.List;

public class AccidentTypeItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private AccidentType accidentType;

    public AccidentTypeItem(AccidentType accidentType) {
        this.accidentType = accidentType;
    }

    public AccidentType getAccidentType() {
        return accidentType;
    }

    /**
     * An item equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        // A new AccidentTypeItem that wraps the same AccidentType is therefore never equal to this
        // one.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_accident_type;
    }

    public AccidentTypeViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AccidentTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    // Adapter callback, delegates to the typed holder creation
    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, AccidentTypeViewHolder holder, int position, List payloads) {
        // Both branches set the text, so a recycled holder never keeps the previous row's name. An
        // empty dictionary value shows the localized unknown string instead.
        if (StringUtils.isNotEmpty(accidentType.getDictValue())) {
            holder.nameView.setText(accidentType.getDictValue());
        } else {
            holder.nameView.setText(holder.nameView.getContext().getString(R.string.unknown));
        }
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast expects only holders made by this item's createViewHolder; any other holder
        // type throws ClassCastException.
        bindViewHolder(adapter, (AccidentTypeViewHolder) holder, position, payloads);
    }

    static class AccidentTypeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView nameView;

        public AccidentTypeViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            // item_accident_type must contain a TextView with id name. The lookup runs once per
            // holder, not once per bind.
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

}
