/*
 * Moves the cursor to the end of an EditText, or sets the selection at the end of any other
 * TextView whose text is Spannable; any other text is left as it is.
 */
package com.cs.common.util;

import android.text.Spannable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {
    /** Puts the cursor after the last character. */
    public static void moveCursorToEnd(TextView view) {
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            edit.setSelection(edit.getText().length());
        } else if (view.getText() instanceof Spannable) {
            Spannable text = (Spannable) view.getText();
            Selection.setSelection(text, text.length());
        }
    }
}
