/*
 * Looks up a child view by id and returns it as whatever View type the caller assigns it to.
 */
package com.cs.common.util;

import android.view.View;

/**
 * findViewById with the cast done by the caller's type.
 */
public class ViewFinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static <T extends View> T findView(View parent, int id) {
        return find(parent, id);
    }
}
