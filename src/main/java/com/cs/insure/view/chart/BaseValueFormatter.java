package com.cs.insure.view.chart;

import com.github.mikephil.charting.b.f;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.j;

/**
 * Both interface methods route to formatValue, so a subclass overrides one method for both values
 * and axis labels. The default prints String.valueOf, so 3 becomes "3.0".
 */
public abstract class BaseValueFormatter implements com.github.mikephil.charting.b.d, f {

    @Override
    @Deprecated
    public String a(float value, Entry entry, int dataSetIndex, j viewPortHandler) {
        return formatValue(value);
    }

    @Override
    @Deprecated
    public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
        return formatValue(value);
    }

    public String formatValue(float value) {
        return String.valueOf(value);
    }
}
