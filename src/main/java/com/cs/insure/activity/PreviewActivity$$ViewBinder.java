/*
 * Wires PreviewActivity's list, its empty-state container and its empty-state text to views in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // emptyView is declared as a plain View, so unlike the other two fields it is stored without a
    // cast.
    target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.emptyView = null;
    target.emptyText = null;
  }
}
