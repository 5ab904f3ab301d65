/*
 * Contract for one form row: build its view from a data item, then report the entered value as a
 * string.
 */
package com.cs.insure.view.customview.form;

import android.view.View;
import android.widget.LinearLayout;

public interface FormItem<T> {
    T getItem();
    View createView(T item, LinearLayout parent);
    String getHintForType(String type);
    String getValue();
}
