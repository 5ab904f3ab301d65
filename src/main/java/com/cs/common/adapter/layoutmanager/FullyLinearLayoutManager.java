/*
 * Keeps the list vertical and not reversed, and turns off its own vertical scrolling so that drags
 * move the enclosing scroll view instead.
 */
package com.cs.common.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout for a list inside a scroll view: the list takes the height of all its rows and
 * does not scroll itself, the scroll view around it does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
