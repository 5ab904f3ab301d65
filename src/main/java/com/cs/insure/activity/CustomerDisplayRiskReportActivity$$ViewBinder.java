/*
 * Connects the risk-report screen's list, refresh view, empty-state text and empty-state container
 * to fields by id. Each view is cast to its field type, and binding fails if the layout lacks one.
 * unbind sets all four back to null so the activity no longer holds the views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CustomerDisplayRiskReportActivity$$ViewBinder<T extends CustomerDisplayRiskReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    // The empty text and container are bound as well because the completion listener switches them
    // against the list.
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.swipeRefresh = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
