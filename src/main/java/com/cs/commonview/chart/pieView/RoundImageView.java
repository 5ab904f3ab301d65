/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with a corner
 * radius in pixels that defaults to 6.
 */
package com.cs.commonview.chart.pieView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundImageView extends AppCompatImageView {
    private int cornerRadius = 6;

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        path.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);

        // The clip is set before super.onDraw, so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Does not invalidate the view, so the new radius shows only at the next redraw.
     */
    public void setCornerSize(int cornerSize) {
        this.cornerRadius = cornerSize;
    }
}
