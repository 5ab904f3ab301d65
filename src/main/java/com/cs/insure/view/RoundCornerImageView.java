/*
 * Clips the image view's drawing to a rounded rectangle covering its full bounds, using cornerSize
 * as both corner radii, then lets the image view draw inside that clip.
 */
package com.cs.insure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Radius in pixels, read on every draw. setCornerSize does not request a redraw, so a new
     * value shows the next time the view draws.
     */
    private int cornerSize = 6;

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows the current width and height.
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        RectF rectF = new RectF(0, 0, width, height);
        path.addRoundRect(rectF, cornerSize, cornerSize, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }
}
