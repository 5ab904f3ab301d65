/*
 * Subclasses the design-library TextInputLayout with only two constructors, both forwarding
 * unchanged, so it works from code or XML.
 */
package com.cs.connect.xview;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

public class XTextInputLayout extends TextInputLayout {

    public XTextInputLayout(Context context) {
        super(context);
    }

    public XTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
