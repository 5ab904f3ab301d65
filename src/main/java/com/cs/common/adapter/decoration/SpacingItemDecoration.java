/*
 * Sets each child's offsets from the layout manager in use. A grid gets an even border around
 * every cell. A list gets a gap before every item but the first: on the left for a horizontal
 * list, on top otherwise.
 */
package com.cs.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given pixels between the rows of a list (between the columns too in a grid,
 * where every cell gets half of it on each side).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Integer division: a space of 9 gives 4 on each side, so two neighbouring cells end
            // up 8 apart.
            int half = space / 2;
            outRect.set(half, half, half, half);
        } else if (parent.getChildAdapterPosition(view) > 0) {
            // GridLayoutManager is itself a LinearLayoutManager, so the grid test has to come
            // first or grids would land in this branch.
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.left = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
