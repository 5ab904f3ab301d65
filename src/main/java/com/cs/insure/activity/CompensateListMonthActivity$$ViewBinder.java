/*
 * Binds the three views of a CompensateListMonthActivity layout to the activity's fields, and
 * clears them again. bind looks up each view by resource id in the source and casts it to the
 * field's type. unbind sets the same three fields to null so the activity stops holding the views.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

public class CompensateListMonthActivity$$ViewBinder<T extends CompensateListMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.search_month_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_month_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mSearchView = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
