// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Lines through the entries of each data set, optionally filled below and with circles. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (shown == 0) {
                continue;
            }
            Path line = linePath(set, shown);
            if (set.isDrawFilledEnabled() && shown > 1) {
                Path fill = new Path(line);
                float bottom = getPixelY(Math.max(0f, mYMin));
                fill.lineTo(getPixelX(set.getEntryForIndex(shown - 1).getX()), bottom);
                fill.lineTo(getPixelX(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(line, mRenderPaint);

            IValueFormatter formatter = formatterOf(set);
            applyValueText(set);
            boolean drawValues = set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
            // Circle radius and hole are fixed here: 4 dp, a white hole of half that size.
            // MPAndroidChart reads the circle radius, hole radius and hole color from the data
            // set.
            float radius = Utils.convertDpToPixel(4f);
            for (int j = 0; j < shown; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = getPixelX(e.getX());
                float py = getPixelY(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, radius, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, radius / 2f, mRenderPaint);
                    }
                }
                if (drawValues) {
                    canvas.drawText(formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler), px,
                            py - radius - Utils.convertDpToPixel(2f), mValuePaint);
                }
            }
        }
    }

    private Path linePath(ILineDataSet set, int shown) {
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        float prevX = getPixelX(first.getX());
        float prevY = getPixelY(first.getY() * mPhaseY);
        path.moveTo(prevX, prevY);
        LineDataSet.Mode mode = set.getMode();
        for (int j = 1; j < shown; j++) {
            Entry e = set.getEntryForIndex(j);
            float x = getPixelX(e.getX());
            float y = getPixelY(e.getY() * mPhaseY);
            switch (mode) {
                case STEPPED:
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                    break;
                // Both bezier modes draw the horizontal bezier, with control points halfway
                // between the two entries. MPAndroidChart's CUBIC_BEZIER instead shapes each curve
                // from the neighbouring entries and the set's cubic intensity.
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float midX = prevX + (x - prevX) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                    break;
                case LINEAR:
                default:
                    path.lineTo(x, y);
                    break;
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }
}
