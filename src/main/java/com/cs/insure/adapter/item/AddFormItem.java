/*
 * Provides a list row that shows only the add button from its layout. It binds no data, so each
 * bind leaves the inflated view as it is. Its text is used only for equality: equals matches a
 * String with the same content rather than another item, so a lookup by that string can find the
 * row.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.insure.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public class AddFormItem extends AbstractFlexibleItem {
    private String text;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (AddFormViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }


    @Override
    public boolean equals(Object o) {
        // The instanceof test already rejects null. For example, an item built with "add" equals
        // the String "add" but not another AddFormItem built with "add".
        if (o != null && o instanceof String) {
            return this.text.equals(o.toString());
        }

        return false;
    }

    public AddFormItem(String text) {
        this.text = text;
    }

    static class AddFormViewHolder extends FlexibleViewHolder {
        ImageView addButton;
        public AddFormViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            addButton = view.findViewById(R.id.addform);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_add_form;
    }

    public AddFormViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AddFormViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Empty on purpose: no view changes on bind, so the button keeps the state its layout gives
     * it.
     */
    public void fillViewHolder(FlexibleAdapter adapter, AddFormViewHolder holder, int position, java.util.List payloads) {
    }
}
