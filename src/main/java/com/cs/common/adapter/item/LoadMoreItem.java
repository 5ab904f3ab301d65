/*
 * A FlexibleAdapter item with no data: it builds its own view, binds nothing, and all instances
 * are equal, so the adapter treats any two of them as the same row. getLayoutRes, which
 * FlexibleAdapter uses as the view type, returns a fixed constant rather than a layout id. That
 * works only because createViewHolder never inflates it.
 */
package com.cs.common.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

/**
 * The row shown at the end of a list while its next page loads: a small spinner, centred. Its
 * view is built in code, so its view type is a fixed number outside the resource ids.
 */
public class LoadMoreItem extends AbstractFlexibleItem<LoadMoreItem.LoadMoreViewHolder> {

    private static final int VIEW_TYPE = 0x00f1e0a1;

    @Override
    public boolean equals(Object o) {
        // Every LoadMoreItem equals every other, so a new one matches the row already shown;
        // hashCode returns one constant to agree with this.
        return o instanceof LoadMoreItem;
    }

    @Override
    public int hashCode() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutRes() {
        return VIEW_TYPE;
    }

    @Override
    public LoadMoreViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8dp of vertical padding in pixels; at density 2.0 this is 16 px.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(parent.getContext());
        // The spinner is 32dp square, which is 64 px at density 2.0, centred in the full-width
        // frame.
        int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
        layout.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return new LoadMoreViewHolder(layout);
    }

    /**
     * Nothing to bind: the row shows the same spinner at every position.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, LoadMoreViewHolder holder, int position, List payloads) {
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreViewHolder(FrameLayout view) {
            super(view);
        }
    }
}
