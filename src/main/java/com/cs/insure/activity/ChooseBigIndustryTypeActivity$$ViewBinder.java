/*
 * Binds and releases the two views that ChooseBigIndustryTypeActivity uses. bind looks up each
 * required view id in the source, fails if the view is absent, and casts it into the target field.
 * unbind sets both fields to null so the activity no longer holds the views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ChooseBigIndustryTypeActivity$$ViewBinder<T extends ChooseBigIndustryTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.swipeRefresh = null;
  }
}
