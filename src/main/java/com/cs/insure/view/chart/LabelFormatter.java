/*
 * Formats a value by truncating it to an index into labels. Mode 0 returns the label, mode 1
 * appends "%", and any other mode returns "".
 */
package com.cs.insure.view.chart;

public class LabelFormatter extends BaseValueFormatter {
    private String[] labels;
    private int mode;

    public LabelFormatter(String[] labelstrs, int mode) {
        labels = labelstrs;
        this.mode = mode;
    }

    @Override
    public String formatValue(float value) {

        String str = "";
        // Must fall within labels; 2.7 picks labels[2].
        int index = (int) value;
        switch (mode) {
            case 0:
                str = labels[index];
                break;
            case 1:
                str = labels[index]+"%";
                break;
        }
        return str;
    }
}
