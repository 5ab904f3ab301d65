/*
 * Binds the company title TextView and the SearchView of a CompensationGroupListActivity layout to
 * the activity's fields. findRequiredView fails if either id is missing from the layout. unbind
 * sets both fields to null so the views are released.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

public class CompensationGroupListActivity$$ViewBinder<T extends CompensationGroupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.company_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mSearchView = null;
  }
}
