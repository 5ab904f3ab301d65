// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** Horizontal bars: the x values run top to bottom, the bars grow from the left. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float categoryY(float x) {
        return mContentRect.top + (x - mXMin) / (mXMax - mXMin) * mContentRect.height();
    }

    private float valueX(float y) {
        return mContentRect.left + (y - mYMin) / (mYMax - mYMin) * mContentRect.width();
    }

    @Override
    protected void layoutAxes() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float width = 0f;
            for (float v : xLabelValues()) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (label != null) {
                    width = Math.max(width, mAxisLabelPaint.measureText(label));
                }
            }
            mContentRect.left += width + mXAxis.getXOffset();
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisLeft.getTextSize());
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            mContentRect.bottom -= fm.descent - fm.ascent + mAxisLeft.getYOffset();
        }
    }

    @Override
    protected void drawGridLines(Canvas canvas) {
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mGridPaint.setStyle(Paint.Style.STROKE);
            mGridPaint.setColor(mAxisLeft.getGridColor());
            mGridPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : yLabelValues(mAxisLeft)) {
                float px = valueX(v);
                canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mGridPaint);
            }
            mGridPaint.setPathEffect(null);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            IValueFormatter formatter = formatterOf(set);
            applyValueText(set);
            mValuePaint.setTextAlign(Paint.Align.LEFT);
            boolean drawValues = set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int j = 0; j < shown; j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF bar = horizontalBar(e, barWidth);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mRenderPaint);
                if (isHighlighted(new Highlight(e.getX(), e.getY(), i))) {
                    // The highlight tint is a fixed translucent black here, unlike MPAndroidChart,
                    // which uses the data set's highlight color and highlight alpha.
                    mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mRenderPaint);
                }
                if (drawValues) {
                    // The value always starts just right of the bar's right edge, so a negative
                    // bar gets its text at the zero line; MPAndroidChart puts the value of a
                    // negative bar to the left of the bar's end instead.
                    canvas.drawText(formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler),
                            bar.right + Utils.convertDpToPixel(4f), bar.centerY() + mValuePaint.getTextSize() / 3f, mValuePaint);
                }
            }
            mValuePaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private RectF horizontalBar(BarEntry e, float barWidth) {
        float top = categoryY(e.getX() - barWidth / 2f);
        float bottom = categoryY(e.getX() + barWidth / 2f);
        float zero = valueX(Math.max(0f, mYMin));
        float end = valueX(e.getY() * mPhaseY);
        return new RectF(Math.min(zero, end), top, Math.max(zero, end), bottom);
    }

    @Override
    protected void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            for (float v : xLabelValues()) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (label != null) {
                    canvas.drawText(label, mContentRect.left - mXAxis.getXOffset() / 2f,
                            categoryY(v) - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisLeft.getTextSize());
            mAxisLabelPaint.setColor(mAxisLeft.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            for (float v : yLabelValues(mAxisLeft)) {
                String label = mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft);
                if (label != null) {
                    canvas.drawText(label, valueX(v), mContentRect.bottom + mAxisLeft.getYOffset() - fm.ascent, mAxisLabelPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContentRect.contains(x, y)) {
            return null;
        }
        float barWidth = mData.getBarWidth();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF bar = horizontalBar(e, barWidth);
                // Only the vertical band is tested, and the first data set with a bar there wins
                // even if the touch lies past the bar's end, unlike MPAndroidChart, which picks
                // the entry closest to the touch.
                if (y >= bar.top && y <= bar.bottom) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        return new MPPointF(valueX(highlight.getY() * mPhaseY), categoryY(highlight.getX()));
    }
}
