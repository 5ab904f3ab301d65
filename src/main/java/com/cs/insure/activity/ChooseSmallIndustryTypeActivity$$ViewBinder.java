/*
 * Finds the search_view in the source, casts it and stores it in the activity's searchView field;
 * unbind sets that field back to null.
 */
package com.cs.insure.activity;

import android.view.View;

import com.cs.insure.R;

public class ChooseSmallIndustryTypeActivity$$ViewBinder<T extends com.cs.insure.activity.ChooseSmallIndustryTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
  }

  @Override public void unbind(T target) {
    target.searchView = null;
  }
}
