// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Vertical bars: each entry a bar centred on its x, from 0 up to its y. */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow;
    protected boolean mFitBars;
    protected boolean mHighlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Leaves half a bar of room at both ends so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float getXPadding() {
        // Without fit bars this stub still pads 0.5 x units at each end, whereas MPAndroidChart
        // then uses the bare data range, which cuts the outer bars in half.
        return mFitBars ? mData.getBarWidth() / 2f : 0.5f;
    }

    /** The rectangle of a bar in pixels. */
    protected RectF barRect(BarEntry e, float barWidth) {
        float left = getPixelX(e.getX() - barWidth / 2f);
        float right = getPixelX(e.getX() + barWidth / 2f);
        float zero = getPixelY(Math.max(0f, mYMin));
        float top = getPixelY(e.getY() * mPhaseY);
        return new RectF(left, Math.min(top, zero), right, Math.max(top, zero));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            boolean drawValues = set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
            IValueFormatter formatter = formatterOf(set);
            applyValueText(set);
            for (int j = 0; j < shown; j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF bar = barRect(e, barWidth);
                if (mDrawBarShadow) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(bar.left, mContentRect.top, bar.right, mContentRect.bottom, mRenderPaint);
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mRenderPaint);
                if (set.getBarBorderWidth() > 0f) {
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getBarBorderWidth()));
                    // Borders are always black here; MPAndroidChart draws them in the data set's
                    // bar border colour.
                    mRenderPaint.setColor(Color.BLACK);
                    canvas.drawRect(bar, mRenderPaint);
                }
                if (isHighlighted(new Highlight(e.getX(), e.getY(), i))) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mRenderPaint);
                }
                if (drawValues) {
                    String text = formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
                    canvas.drawText(text, bar.centerX(), bar.top - Utils.convertDpToPixel(4.5f), mValuePaint);
                }
            }
        }
    }
}
