/*
 * A section header row that shows a title and, optionally, a right-hand text and icon inside a
 * MoreItemView. Binding writes both into the view and replaces an empty title with a fixed
 * fallback. filter lets the adapter's text search match the header by its title.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

public class ExpandParentItem2 extends eu.davidea.flexibleadapter.items.AbstractHeaderItem implements IFilterable {
    private String title;
    private String rightText;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (ExpandParentViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }

    @Override
    public boolean equals(Object o) {
        // Identity only, so no two distinct parents ever compare equal.
        return this == o;
    }

    public ExpandParentItem2(String title, String rightText) {
        this.title = title;
        this.rightText = rightText;
        // The header starts disabled, so the adapter treats it as not enabled, unlike rows left at
        // the default.
        setEnabled(false);
    }

    static class ExpandParentViewHolder extends FlexibleViewHolder {
        MoreItemView moreItem;
        public ExpandParentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            moreItem = view.findViewById(R.id.item);
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent;
    }

    public ExpandParentViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ExpandParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, ExpandParentViewHolder holder, int position, List payloads) {
        // A null rightText hides the icon and blanks the text. Any non-null value, even an empty
        // one, shows the icon, and only that branch sets the white background.
        if(rightText != null){
            holder.moreItem.setRightIcon_visibility(View.VISIBLE);
            holder.moreItem.setItemRightText(""+rightText);
            holder.moreItem.setItemBackground(R.color.white);
        }else{
            holder.moreItem.setRightIcon_visibility(View.GONE);
            holder.moreItem.setItemRightText("");
        }
        // The fallback is written back into the field. After the first bind, getTitle and filter
        // see the fallback string: a header built with "" reports it from then on.
        title = (title == null || "".equals(title)) ? "未知" : title;
        holder.moreItem.setItemText(title);
    }

    @Override
    public boolean filter(String constraint) {

        // Only the title is lowercased and trimmed; the constraint is compared as it is passed in.
        // A null title never matches.
        return getTitle() != null && getTitle().toLowerCase().trim().contains(constraint);
    }
}
