package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class InsuranceFilesActivity$$ViewBinder<T extends InsuranceFilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.emptyView = null;
    target.emptyText = null;
  }
}
