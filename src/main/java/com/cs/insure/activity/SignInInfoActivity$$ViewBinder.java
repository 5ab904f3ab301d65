/*
 * Finds the four views of the sign-in info screen by resource id and stores each one in the
 * matching field of the activity, then sets those fields back to null on unbind. findRequiredView
 * throws when an id is missing from the inflated layout, and castView converts each view to the
 * field's declared type, so the layout must keep these ids and widget types.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.MyGridView;

public class SignInInfoActivity$$ViewBinder<T extends SignInInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_grid, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image_grid, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.signIn_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.signIn_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.signIn_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.signIn_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.activity_sign_in_info, "field 'mSignIn'");
    target.mSignIn = finder.castView(view, R.id.activity_sign_in_info, "field 'mSignIn'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views; any later access to
   * those fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTime = null;
    target.mAddress = null;
    target.mSignIn = null;
  }
}
