/*
 * Wraps a single string as a one-line row in a FlexibleAdapter list. createViewHolder inflates
 * item_spinner into SpinnerViewHolder, and bindViewHolder writes the stored text into that
 * holder's TextView. The text is fixed at construction and exposed through getText.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;

import java.util.List;

public class SpinnerItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private String text;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (SpinnerViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    /**
     * text may be null. bindHolder passes it straight to setText, which then shows an empty line.
     */
    public SpinnerItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_spinner;
    }

    public SpinnerViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new SpinnerViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, SpinnerViewHolder holder, int position, List payloads) {
        holder.textView.setText(text);
    }

    static class SpinnerViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView textView;

        public SpinnerViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            // The TextView is found by the id address inside the item_spinner layout.
            textView = (TextView) view.findViewById(R.id.address);
        }
    }
}
