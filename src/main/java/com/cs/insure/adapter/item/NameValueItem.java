/*
 * Binds one NameValue pair into a row with a name view and a value view in a FlexibleAdapter list.
 * createViewHolder inflates the layout chosen by getLayoutRes and wraps it in NameValueViewHolder.
 * bindViewHolder casts that holder and passes it to fillViewHolder, which writes the name and the
 * value. When the pair has a remark, it is appended to the value in full-width parentheses.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.NameValue;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class NameValueItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private NameValue nameValue;
    /**
     * Selects the row layout in getLayoutRes: 0 gives item_namevalue and any other value gives
     * item_namevalue2.
     */
    private int layoutVariant;

    public NameValueItem(NameValue nameValue) {
        this.nameValue = nameValue;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (NameValueViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    /**
     * An item equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        // Because this is an identity comparison, the adapter treats two items wrapping equal data
        // as separate entries.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return layoutVariant == 0 ? R.layout.item_namevalue : R.layout.item_namevalue2;
    }

    public NameValueViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, android.view.ViewGroup parent) {
        return new NameValueViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, NameValueViewHolder holder, int position, List payloads) {
        if (nameValue != null) {
            holder.nameView.setText(textOrEmpty(nameValue.getName()));
            // A remark with text is appended to the value: value 10 and remark kg give 10（kg）.
            // Otherwise the value is shown alone.
            if (StringUtils.hasText(nameValue.getRemark())) {
                holder.valueView.setText(textOrEmpty(nameValue.getVal() + "（" + nameValue.getRemark() + "）"));
            } else {
                holder.valueView.setText(textOrEmpty(nameValue.getVal()));
            }
        }
    }

    /**
     * Turns null, or text that StringUtils.hasText rejects, into an empty string, so the TextView
     * is cleared rather than left with a recycled row's text.
     */
    private String textOrEmpty(String text) {
        return !StringUtils.hasText(text) ? "" : text;
    }

    static class NameValueViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameView;
        TextView valueView;

        public NameValueViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(R.id.name);
            valueView = (TextView) view.findViewById(R.id.value);
        }
    }
}
