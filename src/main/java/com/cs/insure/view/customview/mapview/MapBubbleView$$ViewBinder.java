/*
 * Generated ButterKnife binder that fills MapBubbleView's three bound fields from the views with
 * the bubble_loading, bubble_num and bubble_near ids, and sets them back to null on unbind. Each
 * lookup is required, so a missing id fails with the field name in its message, and castView
 * converts each view to the field's type.
 */
package com.cs.insure.view.customview.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MapBubbleView$$ViewBinder<T extends MapBubbleView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bubble_loading, "field 'bubbleLoading'");
        target.bubbleLoading = finder.castView(view, R.id.bubble_loading, "field 'bubbleLoading'");
        view = finder.findRequiredView(source, R.id.bubble_num, "field 'bubbleNum'");
        target.bubbleNum = finder.castView(view, R.id.bubble_num, "field 'bubbleNum'");
        view = finder.findRequiredView(source, R.id.bubble_near, "field 'bubbleNear'");
        target.bubbleNear = finder.castView(view, R.id.bubble_near, "field 'bubbleNear'");
    }

    @Override public void unbind(T target) {
        target.bubbleLoading = null;
        target.bubbleNum = null;
        target.bubbleNear = null;
    }
}
