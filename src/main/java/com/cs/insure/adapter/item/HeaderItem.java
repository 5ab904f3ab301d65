/*
 * Holds a section title and a numeric headerId as a disabled header row. Equality uses only
 * headerId, and filtering matches on the title text.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 标题实体
 */
public class HeaderItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem implements eu.davidea.flexibleadapter.items.IFilterable {

    String title = "";
    int headerId = 0;

    public HeaderItem(String title, int headerId) {
        this.title = title;
        this.headerId = headerId;
        // The header is marked disabled in the adapter's item state from the moment it is built.
        setEnabled(false);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (HeaderViewHolder) holder, position, payloads);
    }

    @Override
    public boolean equals(Object inObject) {
        // Headers match by headerId alone, so two headers with different titles but the same id
        // are equal; null fails instanceof and gives false.
        if (inObject instanceof HeaderItem) {
            HeaderItem inItem = (HeaderItem) inObject;
            return getHeaderId() == inItem.getHeaderId();
        }
        return false;
    }

    public int getHeaderId() {
        return headerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_item;
    }

    public HeaderViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        // A non-empty payload list means a partial update, and the title is rebound only on a full
        // bind.
        if (payloads.size() > 0) {
        } else {
            holder.titleText.setText(getTitle());
        }
    }

    @Override
    public boolean filter(String newText) {
        // The title is lowercased and trimmed before the contains test, while newText is used as
        // passed; a null title never matches. E.g. " Fire " becomes "fire" and matches "ir".
        return getTitle() != null && getTitle().toLowerCase().trim().contains(newText);
    }

    static class HeaderViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView titleText;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleText = (TextView) view.findViewById(R.id.tv_left);
        }

    }

}
