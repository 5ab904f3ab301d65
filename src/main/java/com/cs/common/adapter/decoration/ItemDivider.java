/*
 * Reserves the divider's height above every row but the first in getItemOffsets, then paints a
 * rectangle into that gap in onDraw. Both steps use the same test, adapter position above 0, so
 * the gap and the line match.
 */
package com.cs.common.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a light grey line of the given height in pixels between the rows of a vertical list.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private static final int COLOR = 0xFFE5E5E5;

    private final int height;
    private final Paint paint = new Paint();

    public ItemDivider(int height) {
        this.height = height;
        paint.setColor(COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, so there is no line above the first row; a row with NO_POSITION
        // (-1) gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // The line's bottom is the row's top less its top margin; with height 4, a row top
                // of 100 and a margin of 0, the line covers y 96 to 100.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                canvas.drawRect(left, bottom - height, right, bottom, paint);
            }
        }
    }
}
