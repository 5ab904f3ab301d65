package com.cs.insure.view.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.cs.insure.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.e;

@SuppressLint("ViewConstructor")
public class BChartMarkerView extends MarkerView {
    private TextView markerText;

    public BChartMarkerView(Context context) {
        super(context,R.layout.view_chart_marker);
        markerText = findViewById(R.id.tv_marker);
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.c.d highlight) {
        // The int cast truncates, so 3.9 shows as "3".
        markerText.setText((int) e.b() + "");
        super.a(e, highlight);
    }

    @Override
    public e getOffset() {
        // Centers the marker over the point and places it fully above it. A 100×40 marker gives
        // -50 and -40.
        e offset = new e();
        offset.a = -(getWidth() / 2);
        offset.b = -getHeight();
        return offset;
    }
}
