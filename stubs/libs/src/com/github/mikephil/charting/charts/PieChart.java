// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie (or ring, with the hole on) of one data set. Slices are as large as their share of the
 * total and follow each other clockwise from the rotation angle over maxAngle degrees.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = Utils.convertDpToPixel(12f);
    private int centerTextColor = Color.BLACK;
    private float centerTextOffsetX;
    private float centerTextOffsetY;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float maxAngle = 360f;
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Moves the centre text by (x, y) dp. */
    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = Utils.convertDpToPixel(x);
        centerTextOffsetY = Utils.convertDpToPixel(y);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Whether the slice labels are written on the slices. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Older name of setDrawEntryLabels. */
    @Deprecated
    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Color of that ring; its opacity is set on its own with setTransparentCircleAlpha. */
    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Values are written as percent of the total (for the formatter) instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** How much of the circle the slices fill (90..360 degrees; 180 gives a half pie). */
    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                if (!TextUtils.isEmpty(label)) {
                    items.add(new LegendItem(label, set.getColor(i)));
                }
            }
        }
        return items;
    }

    private float shiftPx() {
        IPieDataSet set = mData.getDataSet();
        return set != null ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f;
    }

    private float radius() {
        return Math.max(0f, Math.min(mContentRect.width(), mContentRect.height()) / 2f - shiftPx());
    }

    /** Sweep angles (degrees) of the slices, already scaled by the animation. */
    private float[] sliceAngles() {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * maxAngle * mPhaseY;
        }
        return angles;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        float radius = radius();
        float[] angles = sliceAngles();
        float total = mData.getYValueSum();
        int visible = 0;
        for (float a : angles) {
            if (a > 0f) {
                visible++;
            }
        }
        float spaceAngle = visible > 1 && radius > 0f
                ? (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius) : 0f;

        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            if (sweep > 0f) {
                PieEntry e = set.getEntryForIndex(i);
                float shift = isHighlighted(new Highlight(i, e.getY(), 0)) ? shiftPx() : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) (Math.cos(mid) * shift);
                float dy = (float) (Math.sin(mid) * shift);
                RectF oval = new RectF(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                Path path = new Path();
                float drawSweep = Math.max(0f, sweep - spaceAngle);
                float start = angle + (sweep - drawSweep) / 2f;
                if (drawSweep >= 360f) {
                    path.addCircle(cx + dx, cy + dy, radius, Path.Direction.CW);
                } else {
                    path.moveTo(cx + dx, cy + dy);
                    path.arcTo(oval, start, drawSweep);
                    path.close();
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawPath(path, mRenderPaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(transparentCircleColor);
            mRenderPaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, mRenderPaint);
        }

        drawSliceTexts(canvas, set, angles, total, cx, cy, radius);

        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            centerTextPaint.setTextAlign(Paint.Align.CENTER);
            centerTextPaint.setTextSize(centerTextSize);
            centerTextPaint.setColor(centerTextColor);
            // Only line breaks split the text, and toString drops any styling spans, unlike
            // MPAndroidChart, which lays the centre text out with wrapping inside the hole.
            String[] lines = centerText.toString().split("\n");
            Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent;
            float y = cy + centerTextOffsetY - lineHeight * lines.length / 2f - fm.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx + centerTextOffsetX, y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float[] angles, float total,
                                float cx, float cy, float radius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !drawEntryLabels) {
            return;
        }
        IValueFormatter formatter = formatterOf(set);
        applyValueText(set);
        // With the hole on, the text sits midway across the ring, as in MPAndroidChart. Without it
        // the text sits at 0.7 of the radius, a little further out than MPAndroidChart's 0.64.
        float textRadius = drawHole ? (radius + radius * holeRadiusPercent / 100f) / 2f : radius * 0.7f;
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            if (sweep > 0f) {
                PieEntry e = set.getEntryForIndex(i);
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * textRadius;
                float y = cy + (float) Math.sin(mid) * textRadius;
                float value = usePercentValues && total != 0f ? e.getY() / total * 100f : e.getY();
                if (drawValues) {
                    canvas.drawText(formatter.getFormattedValue(value, e, 0, mViewPortHandler), x, y, mValuePaint);
                }
                if (drawEntryLabels && !TextUtils.isEmpty(e.getLabel())) {
                    int color = mValuePaint.getColor();
                    // Labels are always white and share the value paint's size and typeface,
                    // unlike MPAndroidChart, which draws them with their own paint that
                    // setEntryLabelColor and setEntryLabelTextSize change.
                    mValuePaint.setColor(Color.WHITE);
                    canvas.drawText(e.getLabel(), x, y + (drawValues ? fm.descent - fm.ascent : 0f), mValuePaint);
                    mValuePaint.setColor(color);
                }
            }
            angle += sweep;
        }
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        int index = highlight != null ? (int) highlight.getX() : -1;
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    /** The slice under (x, y): highlight x is the slice's index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        float radius = radius();
        float distance = (float) Math.hypot(x - mContentRect.centerX(), y - mContentRect.centerY());
        if (set == null || distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = ((angleForPoint(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        float[] angles = sliceAngles();
        float start = 0f;
        for (int i = 0; i < angles.length; i++) {
            if (angles[i] > 0f && touchAngle >= start && touchAngle < start + angles[i]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += angles[i];
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        float[] angles = sliceAngles();
        int index = (int) highlight.getX();
        if (index < 0 || index >= angles.length) {
            return null;
        }
        float start = mRotationAngle;
        for (int i = 0; i < index; i++) {
            start += angles[i];
        }
        double mid = Math.toRadians(start + angles[index] / 2f);
        // The marker is fixed at three quarters of the radius. MPAndroidChart places it nearer the
        // centre, at 0.64 of the radius, or midway across the ring when the hole is on.
        float r = radius() * 0.75f;
        return new MPPointF(mContentRect.centerX() + (float) Math.cos(mid) * r,
                mContentRect.centerY() + (float) Math.sin(mid) * r);
    }
}
