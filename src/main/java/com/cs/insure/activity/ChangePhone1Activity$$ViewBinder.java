/*
 * Assigns the view with id password_view to ChangePhone1Activity's passwordView field in bind, and
 * clears the field in unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.commonview.changePhone.CheckPasswordView;
import com.cs.insure.R;

public class ChangePhone1Activity$$ViewBinder<T extends ChangePhone1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout lacks password_view.
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password_view, "field 'passwordView'");
  }

  @Override public void unbind(T target) {
    target.passwordView = null;
  }
}
