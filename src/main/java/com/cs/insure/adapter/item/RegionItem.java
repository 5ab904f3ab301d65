/*
 * Shows one Grid as a row in a FlexibleAdapter list. The adapter calls createViewHolder, which
 * inflates the region layout and looks up the name view once. It then calls bindViewHolder for
 * each display, which fills that view from the grid's name and children flag. Two items are equal
 * when their grids have the same id.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Grid;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class RegionItem extends AbstractFlexibleItem {

    /**
     * Grid shown by this row; bindHolder leaves the recycled view untouched when it is null.
     */
    private Grid grid;

    /**
     * Casts to RegionViewHolder, so the holder must be one created by createViewHolder(); any other type throws
     * ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (RegionViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public RegionItem(Grid grid) {
        this.grid = grid;
    }

    public Grid getGrid() {
        return grid;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_region;
    }

    public RegionViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RegionViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, RegionViewHolder holder, int position, List payloads) {
        if (grid != null) {
            holder.nameView.setItemText(textOrUnknown(grid.getGridName()));
            // The right icon shows only for grids that have children; GONE rather than INVISIBLE,
            // so it takes up no space when hidden.
            holder.nameView.setRightIcon_visibility(grid.isHasChildren() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares by grid id alone, so items built from two different Grid objects with the same
        // id are equal.
        return o instanceof RegionItem && grid.getGridID() == ((RegionItem) o).getGrid().getGridID();
    }

    /**
     * Input that StringUtils.isNotEmpty rejects is replaced by a fixed placeholder text; anything
     * else is returned unchanged.
     */
    private String textOrUnknown(String input) {
        return !StringUtils.isNotEmpty(input) ? "未知" : input;
    }

    static class RegionViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        MoreItemView nameView;

        public RegionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Looked up once when the holder is created, so each later bind reuses the same view.
            nameView = (MoreItemView) view.findViewById(R.id.name);
        }
    }
}
