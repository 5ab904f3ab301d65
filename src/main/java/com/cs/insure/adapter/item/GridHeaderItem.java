/*
 * Builds a header row for a FlexibleAdapter list that adds a right-hand text view to HeaderItem's
 * grid-name binding, showing or hiding it per item. createViewHolder inflates header_item_grid
 * into a GridHeaderViewHolder, which looks up tv_right once. bindViewHolder runs the base binding
 * first and then reads that field through a cast.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Section header naming one grid in a list of organisations grouped by grid, with an optional
 * right-hand text. Headers with the same grid name are the same header.
 */
public class GridHeaderItem extends HeaderItem {

    /**
     * Fixed at construction; bindViewHolder reads it again on every bind.
     */
    private String rightText;

    public GridHeaderItem(String gridName, String rightText) {
        // The header id is taken from the grid name, so equality follows the name.
        super(gridName, gridName == null ? 0 : gridName.hashCode());
        this.rightText = rightText;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_item_grid;
    }

    @Override
    public HeaderViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new GridHeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        // The base header binding runs first, and the right-hand view is then set on top of it.
        super.bindViewHolder(adapter, holder, position, payloads);
        // The right-hand text is shown only when one was given.
        TextView rightView = ((GridHeaderViewHolder) holder).rightTextView;
        if (rightText != null) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(rightText);
        } else {
            // GONE rather than INVISIBLE, so the view takes no space. A recycled holder that
            // showed text for another header is also reset.
            rightView.setVisibility(View.GONE);
        }
    }

    /**
     * bindViewHolder casts to this type, which holds because createViewHolder is the only place
     * this item's holders come from.
     */
    static class GridHeaderViewHolder extends HeaderViewHolder {

        TextView rightTextView;

        public GridHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            rightTextView = (TextView) view.findViewById(R.id.tv_right);
        }
    }
}
