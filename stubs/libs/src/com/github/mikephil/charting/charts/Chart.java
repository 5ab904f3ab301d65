// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: it holds the data, the description, the legend and the x axis, draws the
 * "no data" text, legend, description and marker, runs the animations and turns taps into
 * selections. Subclasses lay out the content area and draw the values.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    /** The area the values are drawn in, set by calculateOffsets() before each draw. */
    protected final RectF mContentRect = new RectF();

    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private float downX;
    private float downY;
    private boolean tapCandidate;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = Utils.convertDpToPixel(left);
        mExtraTop = Utils.convertDpToPixel(top);
        mExtraRight = Utils.convertDpToPixel(right);
        mExtraBottom = Utils.convertDpToPixel(bottom);
    }

    /** Marks the given values as selected (null clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateX(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = easing.getInterpolation((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = easing.getInterpolation((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawData(canvas);
        drawMarkers(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Sets mContentRect: the view minus padding, extra offsets and the legend's room. */
    protected void calculateOffsets() {
        mContentRect.set(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                getWidth() - getPaddingRight() - mExtraRight, getHeight() - getPaddingBottom() - mExtraBottom);
        List<LegendItem> items = legendItems();
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || items.isEmpty()) {
            return;
        }
        float[] size = legendSize(items);
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
            float room = size[0] + mLegend.getXOffset();
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                mContentRect.left += room;
            } else {
                mContentRect.right -= room;
            }
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            mContentRect.top += size[1] + mLegend.getYOffset();
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            mContentRect.bottom -= size[1] + mLegend.getYOffset();
        }
    }

    /** Draws the values into mContentRect. */
    protected abstract void drawData(Canvas canvas);

    /** The value selected by a tap at (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a selected value sits, in pixels. */
    protected abstract MPPointF getMarkerPosition(Highlight highlight);

    /** The entry a selection stands for. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (mData == null || highlight == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        // Takes the first entry whose x equals the highlight's x exactly and ignores the
        // highlight's y, so it returns null when no entry has that exact x. MPAndroidChart instead
        // asks the data set for the entry closest to the highlight's x and y.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    protected boolean isHighlighted(Highlight candidate) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.equalTo(candidate)) {
                return true;
            }
        }
        return false;
    }

    protected IValueFormatter formatterOf(IDataSet<? extends Entry> set) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter();
        }
        float reference = Math.max(Math.abs(mData.getYMin()), Math.abs(mData.getYMax()));
        return new DefaultValueFormatter(reference < 10f ? 1 : 0);
    }

    protected void applyValueText(IDataSet<? extends Entry> set) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            MPPointF pos = e != null ? getMarkerPosition(h) : null;
            if (pos != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, pos.x, pos.y);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - mDescription.getXOffset(),
                getHeight() - getPaddingBottom() - mDescription.getYOffset(), mTextPaint);
    }

    /** A color and a label of the legend. */
    protected static final class LegendItem {
        final String label;
        final int color;

        public LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    /** One item per labelled data set; pie charts list their slices instead. */
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        if (mData == null) {
            return items;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) {
                items.add(new LegendItem(set.getLabel(), set.getColor(0)));
            }
        }
        return items;
    }

    private float itemWidth(LegendItem item) {
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float gap = item.label == null || item.label.isEmpty() ? 0f : Utils.convertDpToPixel(5f);
        return form + gap + (item.label == null ? 0f : mTextPaint.measureText(item.label));
    }

    private float lineHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, Utils.convertDpToPixel(mLegend.getFormSize()));
    }

    /** Lines of a horizontal legend: each line is a list of items that fit the width. */
    private List<List<LegendItem>> legendLines(List<LegendItem> items) {
        List<List<LegendItem>> lines = new ArrayList<>();
        float maxWidth = getWidth() - mLegend.getXOffset() * 2;
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        List<LegendItem> line = new ArrayList<>();
        float used = 0f;
        for (LegendItem item : items) {
            float w = itemWidth(item);
            if (!line.isEmpty() && used + xSpace + w > maxWidth) {
                lines.add(line);
                line = new ArrayList<>();
                used = 0f;
            }
            used += (line.isEmpty() ? 0f : xSpace) + w;
            line.add(item);
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    /** {width, height} of the legend in pixels. */
    private float[] legendSize(List<LegendItem> items) {
        mTextPaint.setTextSize(mLegend.getTextSize());
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0f;
            for (LegendItem item : items) {
                width = Math.max(width, itemWidth(item));
            }
            return new float[]{width, items.size() * lineHeight() + (items.size() - 1) * ySpace};
        }
        List<List<LegendItem>> lines = legendLines(items);
        float width = 0f;
        for (List<LegendItem> line : lines) {
            float w = 0f;
            for (LegendItem item : line) {
                w += itemWidth(item);
            }
            width = Math.max(width, w + (line.size() - 1) * xSpace);
        }
        return new float[]{width, lines.size() * lineHeight() + (lines.size() - 1) * ySpace};
    }

    private void drawLegend(Canvas canvas) {
        List<LegendItem> items = legendItems();
        if (mLegend == null || !mLegend.isEnabled() || items.isEmpty()) {
            return;
        }
        float[] size = legendSize(items);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = getPaddingTop() + mLegend.getYOffset();
                break;
            case CENTER:
                top = (getHeight() - size[1]) / 2f;
                break;
            case BOTTOM:
            default:
                top = getHeight() - getPaddingBottom() - mLegend.getYOffset() - size[1];
                break;
        }
        List<List<LegendItem>> lines = new ArrayList<>();
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            for (LegendItem item : items) {
                List<LegendItem> single = new ArrayList<>();
                single.add(item);
                lines.add(single);
            }
        } else {
            lines = legendLines(items);
        }
        float lineHeight = lineHeight();
        for (List<LegendItem> line : lines) {
            float lineWidth = 0f;
            for (LegendItem item : line) {
                lineWidth += itemWidth(item);
            }
            lineWidth += (line.size() - 1) * xSpace;
            float blockWidth = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? size[0] : lineWidth;
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = getWidth() - getPaddingRight() - mLegend.getXOffset() - blockWidth;
                    break;
                case CENTER:
                    x = (getWidth() - lineWidth) / 2f;
                    break;
                case LEFT:
                default:
                    x = getPaddingLeft() + mLegend.getXOffset();
                    break;
            }
            if (mLegend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT) {
                List<LegendItem> reversed = new ArrayList<>(line);
                java.util.Collections.reverse(reversed);
                line = reversed;
            }
            for (LegendItem item : line) {
                drawLegendItem(canvas, item, x, top, lineHeight);
                x += itemWidth(item) + xSpace;
            }
            top += lineHeight + ySpace;
        }
    }

    private void drawLegendItem(Canvas canvas, LegendItem item, float x, float top, float lineHeight) {
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float centerY = top + lineHeight / 2f;
        mRenderPaint.setColor(item.color);
        mRenderPaint.setStyle(Paint.Style.FILL);
        switch (mLegend.getForm()) {
            case NONE:
            case EMPTY:
                break;
            case CIRCLE:
                canvas.drawCircle(x + form / 2f, centerY, form / 2f, mRenderPaint);
                break;
            case LINE:
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
                canvas.drawLine(x, centerY, x + form, centerY, mRenderPaint);
                break;
            case SQUARE:
            case DEFAULT:
            default:
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mRenderPaint);
                break;
        }
        if (item.label != null && !item.label.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(item.label, x + form + Utils.convertDpToPixel(5f),
                    centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                onDragStart(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapCandidate = false;
                }
                if (!tapCandidate && onDrag(event.getX(), event.getY())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapCandidate) {
                    performClick();
                    if (mHighLightPerTapEnabled) {
                        performTap(event.getX(), event.getY());
                    }
                }
                tapCandidate = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapCandidate = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A drag began at (x, y). */
    protected void onDragStart(float x, float y) {
    }

    /** The finger moved to (x, y); true when the chart used the move. */
    protected boolean onDrag(float x, float y) {
        return false;
    }

    private void performTap(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || isHighlighted(h)) {
            highlightValues(null);
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        Entry e = getEntryForHighlight(h);
        highlightValues(new Highlight[]{h});
        if (mSelectionListener != null && e != null) {
            mSelectionListener.onValueSelected(e, h);
        }
    }
}
