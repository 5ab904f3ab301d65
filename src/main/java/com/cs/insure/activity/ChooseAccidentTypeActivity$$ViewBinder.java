/*
 * Assigns the views with ids recyclerview and swipeRefresh to the matching fields of
 * ChooseAccidentTypeActivity in bind, and clears both in unbind.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class ChooseAccidentTypeActivity$$ViewBinder<T extends ChooseAccidentTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted field name if the id is missing, so after bind
    // both fields are set.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override public void unbind(T target) {
    // Both references are dropped so the activity stops holding these views.
    target.recyclerview = null;
    target.swipeRefresh = null;
  }
}
