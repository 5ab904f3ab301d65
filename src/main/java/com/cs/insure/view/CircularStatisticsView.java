/*
 * Custom view that draws a percentage ring: a full track, a coloured arc swept in proportion to
 * progress, and the formatted percentage centred inside. setProgress stores the value and
 * invalidates. onDraw recomputes the geometry from the current size and padding on every pass,
 * reusing the paints, rect and formatter created once per view.
 */
package com.cs.insure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 圆环统计图：灰色底环上按百分比画一段彩色圆弧，中间显示百分比，例如 setProgress(75) 画四分之三圈并显示 "75%"
 */
public class CircularStatisticsView extends View {

    private static final int RING_BACKGROUND_COLOR = 0xffe8e8e8;
    private static final int RING_PROGRESS_COLOR = 0xff1e88e5;
    private static final int TEXT_COLOR = 0xff333333;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final DecimalFormat format = new DecimalFormat("0.##");
    private float ringWidth;

    /**
     * 百分比，0 - 100
     */
    private float progress;

    public CircularStatisticsView(Context context) {
        this(context, null);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels once. It is used both as the stroke width and as the room the
        // stroke needs inside the box.
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * 设置百分比（0 - 100），超出范围的按 0 或 100 画
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // At or below the stroke width the radius would be zero or negative, so nothing is drawn.
        if (size <= ringWidth) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the path, so half its width comes off each side to keep the
        // ring inside the square. For example, size 200 px with ringWidth 24 gives radius 88.
        float radius = (size - ringWidth) / 2f;
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setColor(RING_BACKGROUND_COLOR);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);

        // The arc starts at 12 o'clock and runs clockwise.
        float sweep = 360f * Math.max(0f, Math.min(progress, 100f)) / 100f;
        ringPaint.setColor(RING_PROGRESS_COLOR);
        // sweep uses progress clamped to 0..100, so 75 sweeps 270 degrees, -5 sweeps 0 and 120 a
        // full circle.
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean from cy centres the
        // text vertically on the ring.
        float baseline = cy - (metrics.ascent + metrics.descent) / 2f;
        // The label uses the raw, unclamped progress with at most two decimals: 75 shows "75%",
        // 33.333 shows "33.33%" and 120 shows "120%".
        canvas.drawText(format.format(progress) + "%", cx, baseline, textPaint);
    }
}
