/*
 * Assigns the view with id phone_number_view to BindPhoneActivity's phoneNumberView field in bind,
 * and sets the field back to null in unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.commonview.changePhone.CheckPhoneNumberView;
import com.cs.insure.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout has no view with this id, so
    // the field is never left silently null after bind.
    view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
    target.phoneNumberView = finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
  }

  @Override public void unbind(T target) {
    target.phoneNumberView = null;
  }
}
