// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** The formatter used when none is set: a fixed number of decimals. */
public class DefaultValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private final DecimalFormat format;
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    public int getDecimalDigits() {
        return digits;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value);
    }

    /**
     * In MPAndroidChart 3.0.x, DefaultValueFormatter implements only IValueFormatter and axis
     * labels use the separate DefaultAxisValueFormatter, so this stub also serves as an axis
     * formatter where the library class cannot.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
