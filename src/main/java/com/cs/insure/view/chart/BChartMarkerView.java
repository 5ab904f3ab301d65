/*
 * Chart marker that shows the highlighted entry's y value as a whole number. Its offset puts the
 * marker's bottom center on the touched point.
 */
package com.cs.insure.view.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.cs.insure.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class BChartMarkerView extends MarkerView {
    private TextView markerText;

    public BChartMarkerView(Context context) {
        super(context,R.layout.view_chart_marker);
        markerText = findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates toward zero: 12.9 shows "12" and -3.7 shows "-3".
        markerText.setText((int) e.getY() + "");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        MPPointF offset = new MPPointF();
        // Integer division, so a marker 101 px wide shifts left by 50.
        offset.x = -(getWidth() / 2);
        offset.y = -getHeight();
        return offset;
    }
}
