// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts with an x axis and two y axes (bar and line charts). The content area is what is left
 * after the axis labels; x values map left to right (zoomed and panned by the view port), y
 * values bottom to top over the range of the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDragEnabled = true;
    protected int mMaxVisibleCount = 100;

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private float lastDragX;

    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Values are written on the chart only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Room (in x units) left and right of the outermost x values. */
    protected float getXPadding() {
        return 0f;
    }

    /** Computes the value ranges, then the content area inside the axis labels. */
    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        float pad = getXPadding();
        mXMin = mData.getXMin() - pad;
        mXMax = mData.getXMax() + pad;
        if (mXMax - mXMin <= 0f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // Every data set maps through this one axis here, while MPAndroidChart maps each set
        // through the axis it depends on, left or right.
        YAxis axis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // MPAndroidChart lowers the minimum by the axis's space-bottom percentage of the range;
        // this stub instead starts at the custom minimum, or else at the lower of zero and the
        // data minimum.
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, dataMin);
        float range = Math.abs(dataMax - mYMin);
        if (range == 0f) {
            range = 1f;
        }
        // A custom axis maximum is not read here; MPAndroidChart uses it in place of this computed
        // top.
        mYMax = Math.max(dataMax, mYMin) + range * axis.getSpaceTop() / 100f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        layoutAxes();
    }

    /** Takes the room of the axis labels off the content area. */
    protected void layoutAxes() {
        Paint.FontMetrics fm;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisLeft.getTextSize());
            mContentRect.left += maxLabelWidth(mAxisLeft, yLabelValues(mAxisLeft)) + mAxisLeft.getXOffset() + Utils.convertDpToPixel(4f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisRight.getTextSize());
            mContentRect.right -= maxLabelWidth(mAxisRight, yLabelValues(mAxisRight)) + mAxisRight.getXOffset() + Utils.convertDpToPixel(4f);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            fm = mAxisLabelPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float width = maxLabelWidth(mXAxis, xLabelValues());
            float height = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
            float room = height + mXAxis.getYOffset();
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                mContentRect.bottom -= room;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                mContentRect.top += room;
            }
        }
        if (mContentRect.right < mContentRect.left) {
            mContentRect.right = mContentRect.left;
        }
        if (mContentRect.bottom < mContentRect.top) {
            mContentRect.bottom = mContentRect.top;
        }
    }

    private float maxLabelWidth(AxisBase axis, List<Float> values) {
        float max = 0f;
        for (float v : values) {
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            if (label != null) {
                max = Math.max(max, mAxisLabelPaint.measureText(label));
            }
        }
        return max;
    }

    /** The y values that get a label (and a grid line). */
    protected List<Float> yLabelValues(YAxis axis) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        float range = mYMax - mYMin;
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(mYMin + i * step);
            }
            return values;
        }
        double interval = roundToNextSignificant(range / count);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        if (interval <= 0) {
            return values;
        }
        axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        double first = Math.ceil(mYMin / interval) * interval;
        for (double v = first; v <= mYMax + interval * 1e-6 && values.size() < 50; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private static double roundToNextSignificant(double number) {
        if (number <= 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(number)));
        double residual = number / magnitude;
        if (residual > 5) {
            return 10 * magnitude;
        } else if (residual > 2) {
            return 5 * magnitude;
        } else if (residual > 1) {
            return 2 * magnitude;
        }
        return magnitude;
    }

    /** The x values that get a label: whole steps from the first to the last entry. */
    protected List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        float first = mData.getXMin();
        float last = mData.getXMax();
        float step = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 1f;
        float span = last - first;
        int count = mXAxis.getLabelCount();
        if (span / step > count) {
            step = (float) Math.ceil(span / count / step) * step;
        }
        if (step <= 0f) {
            step = 1f;
        }
        for (float v = first; v <= last + step * 1e-3f && values.size() < 200; v += step) {
            values.add(v);
        }
        return values;
    }

    public float getPixelX(float x) {
        float scale = mViewPortHandler.getScaleX();
        return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width() * scale
                + mViewPortHandler.getTransX();
    }

    public float getPixelY(float y) {
        return mContentRect.bottom - (y - mYMin) / (mYMax - mYMin) * mContentRect.height();
    }

    protected float getValueX(float pixelX) {
        float scale = mViewPortHandler.getScaleX();
        return mXMin + (pixelX - mContentRect.left - mViewPortHandler.getTransX())
                / (mContentRect.width() * scale) * (mXMax - mXMin);
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mRenderPaint);
        }
        drawGridLines(canvas);
        int saved = canvas.save();
        canvas.clipRect(mContentRect);
        drawValues(canvas);
        canvas.restoreToCount(saved);
        drawAxisLabels(canvas);
        if (mDrawBorders) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setStyle(Paint.Style.STROKE);
            mGridPaint.setColor(Color.BLACK);
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawRect(mContentRect, mGridPaint);
        }
    }

    /** Draws the entries of all data sets into the (clipped) content area. */
    protected abstract void drawValues(Canvas canvas);

    protected void drawGridLines(Canvas canvas) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            int saved = canvas.save();
            canvas.clipRect(mContentRect);
            for (float v : xLabelValues()) {
                float px = getPixelX(v);
                canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mGridPaint);
            }
            canvas.restoreToCount(saved);
        }
        // Only one y axis gets grid lines here, while MPAndroidChart draws the grid of each
        // enabled axis that has grid lines turned on.
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(gridAxis.getGridColor());
            mGridPaint.setPathEffect(gridAxis.getGridDashPathEffect());
            for (float v : yLabelValues(gridAxis)) {
                float py = getPixelY(v);
                canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContentRect.top : mContentRect.bottom;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mGridPaint);
        }
    }

    protected void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            float angle = mXAxis.getLabelRotationAngle();
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            for (float v : xLabelValues()) {
                float px = getPixelX(v);
                if (px < mContentRect.left - 1f || px > mContentRect.right + 1f) {
                    continue;
                }
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (label == null) {
                    continue;
                }
                float py = top ? mContentRect.top - mXAxis.getYOffset() - fm.descent
                        : mContentRect.bottom + mXAxis.getYOffset() - fm.ascent;
                int saved = canvas.save();
                if (angle != 0f) {
                    mAxisLabelPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.rotate(angle, px, py + fm.ascent / 2f);
                } else {
                    mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                }
                canvas.drawText(label, px, py, mAxisLabelPaint);
                canvas.restoreToCount(saved);
            }
        }
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(4f);
        float x = left ? mContentRect.left - gap : mContentRect.right + gap;
        for (float v : yLabelValues(axis)) {
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            if (label != null) {
                canvas.drawText(label, x, getPixelY(v) - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
            }
        }
    }

    /** The entry nearest to the tap (by x, then by y), within half an x step. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContentRect.contains(x, y)) {
            return null;
        }
        float xValue = getValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (Math.abs(e.getX() - xValue) > 0.5f) {
                    continue;
                }
                float distance = Math.abs(getPixelX(e.getX()) - x) + Math.abs(getPixelY(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        return new MPPointF(getPixelX(highlight.getX()), getPixelY(highlight.getY() * mPhaseY));
    }

    @Override
    protected void onDragStart(float x, float y) {
        lastDragX = x;
    }

    /** Pans a zoomed chart sideways. */
    @Override
    protected boolean onDrag(float x, float y) {
        if (!mDragEnabled || mViewPortHandler.getScaleX() <= 1f) {
            return false;
        }
        mViewPortHandler.translateX(x - lastDragX, mContentRect.width());
        lastDragX = x;
        invalidate();
        return true;
    }
}
