/*
 * Plain TextInputLayout subtype with the two XML-inflation constructors and no behaviour of its
 * own.
 */
package com.cs.password.xview;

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
