/*
 * Connects BaseChartMonthListActivity's four view fields (the refresh wrapper, the list, the empty
 * view and its text) to the layout, and clears them again. Each view is found in source by id and
 * cast to the declared field type, and unbind only nulls the fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the list, its refresh wrapper and the empty view by id. A missing id fails at bind time.
 */
public class BaseChartMonthListActivity$$ViewBinder<T extends BaseChartMonthListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // swipeRefresh is bound here by itself; the activity's onCreate links it to the list through
    // setAdapter after binding.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefresh = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.emptyText = null;
  }
}
