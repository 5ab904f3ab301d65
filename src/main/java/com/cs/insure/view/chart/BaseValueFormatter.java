/*
 * Sends both the axis-label callback and the value-label callback to one formatValue method, so a
 * subclass overrides a single method. The default renders the float as text.
 */
package com.cs.insure.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BaseValueFormatter implements IAxisValueFormatter, IValueFormatter {

    @Override
    @Deprecated
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return formatValue(value);
    }

    @Override
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return formatValue(value);
    }

    /**
     * For example, 3.0f gives "3.0".
     */
    public String formatValue(float value) {
        return String.valueOf(value);
    }
}
