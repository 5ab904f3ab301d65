/*
 * Provides a section header for the task list. It holds one title string, binds it into
 * layout_tasks_header and exposes it to FlexibleAdapter filtering. The adapter creates a
 * HeaderHolder through createViewHolder and fills it through bindViewHolder. Identity is by
 * instance only.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;

import java.util.List;

/**
 * Tasks Header
 */
public class TasksHeaderItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem implements eu.davidea.flexibleadapter.items.IFilterable {

    /**
     * Text bound into the header and searched by filter. It may be null, which filter treats as no
     * match.
     */
    private String headerTitle;

    public TasksHeaderItem(String titleDate) {
        this.headerTitle = titleDate;
    }

    /**
     * Returns true only for this same instance.
     */
    @Override
    public boolean equals(Object inObject) {
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_tasks_header;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (HeaderHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public HeaderHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HeaderHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, HeaderHolder holder, int position, List payloads) {
        holder.titleView.setText(headerTitle);
        // The title text is set, but the view is made INVISIBLE, so the header keeps the title's
        // space without showing it.
        holder.titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean filter(String constraint) {
        // A null title never matches. The title is lowercased and trimmed before the substring
        // test, but the constraint is used as given. For example, the title " Today " matches
        // "today" but not "Today".
        return headerTitle != null && headerTitle.toLowerCase().trim().contains(constraint);
    }

    /**
     * 页头 ViewHolder
     */
    static class HeaderHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        public TextView titleView;

        public HeaderHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            // The third argument, true, is FlexibleViewHolder's sticky-header flag, so this holder
            // can be shown as a sticky header.
            super(itemView, adapter, true);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

}
