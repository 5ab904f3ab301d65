package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the views of CopyrightInfoActivity by id. A missing id fails at bind time, and unbind clears the fields.
 */
public class CopyrightInfoActivity$$ViewBinder<T extends CopyrightInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_name, "field 'appName'");
    target.appName = finder.castView(view, R.id.app_name, "field 'appName'");
    view = finder.findRequiredView(source, R.id.version_name, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.version_name, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.copyright, "field 'copyright'");
    target.copyright = finder.castView(view, R.id.copyright, "field 'copyright'");
  }

  @Override
  public void unbind(T target) {
    target.appName = null;
    target.versionName = null;
    target.copyright = null;
  }
}
