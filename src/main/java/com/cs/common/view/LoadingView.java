/*
 * A FrameLayout with only the two standard constructors, so it can be built in code or inflated
 * from XML; it adds no behaviour of its own.
 */
package com.cs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a LoadingHandler shows its loading, error and empty states in.
 */
public class LoadingView extends FrameLayout {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
