/*
 * Binds ReportRecordActivity's RecyclerView and pull-to-refresh view to their layout ids through
 * ButterKnife; unbind nulls both.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ReportRecordActivity$$ViewBinder<T extends com.cs.insure.activity.ReportRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The refreshview id fills the field srefreshview and must be a SwipeRefreshview for castView
    // to succeed.
    view = finder.findRequiredView(source, R.id.refreshview, "field 'srefreshview'");
    target.srefreshview = finder.castView(view, R.id.refreshview, "field 'srefreshview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.srefreshview = null;
  }
}
