/*
 * Looks up the required search_view in the source, casts it and stores it in the target's
 * searchView field; unbind sets that field back to null so the fragment drops its reference to the
 * view.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

public class BaseSearchFragment$$ViewBinder<T extends BaseSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    target.searchView = null;
  }
}
