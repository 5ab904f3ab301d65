// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Round charts: a start angle and, when enabled, turning the chart with a finger. */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected float mRotationAngle = 270f;
    protected boolean mRotateEnabled = true;
    private float dragStartAngle;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Angle (degrees, clockwise from 3 o'clock) of the point (x, y) seen from the centre. */
    protected float angleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mContentRect.centerY(), x - mContentRect.centerX()));
        return (float) ((angle + 360.0) % 360.0);
    }

    @Override
    protected void onDragStart(float x, float y) {
        dragStartAngle = angleForPoint(x, y) - mRotationAngle;
    }

    @Override
    protected boolean onDrag(float x, float y) {
        // The chart turns only while the finger moves; nothing keeps it turning after release,
        // unlike MPAndroidChart, which slows it down gradually when drag deceleration is enabled.
        if (!mRotateEnabled) {
            return false;
        }
        setRotationAngle(angleForPoint(x, y) - dragStartAngle);
        return true;
    }
}
