/*
 * A LinearLayout subclass that adds nothing yet; each of its three constructors passes its
 * arguments to the matching LinearLayout constructor, so it lays out its children exactly as a
 * LinearLayout does.
 */
package com.cs.commonview.menu.dropDown;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DropDownMenu extends LinearLayout {
    public DropDownMenu(Context context) {
        super(context);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
