/*
 * Binds the login screen's seven views into LoginActivity fields and connects two views to its
 * onClick. Each lookup fails with the quoted description if the id is absent from the source. The
 * login button is both stored and clickable. The forgot-password view gets only a listener, so it
 * has no field and unbind leaves it alone. unbind clears the seven stored references.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_status_view, "field 'loginStatusView'");
    target.loginStatusView = finder.castView(view, R.id.login_status_view, "field 'loginStatusView'");
    view = finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    target.topBg = finder.castView(view, R.id.top_bg, "field 'topBg'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.userpass, "field 'userpass'");
    target.userpass = finder.castView(view, R.id.userpass, "field 'userpass'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // Both listeners forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bg, "field 'bottomBg'");
    target.bottomBg = finder.castView(view, R.id.bottom_bg, "field 'bottomBg'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // Listener only: LoginActivity keeps no reference to this view.
    view = finder.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginStatusView = null;
    target.topBg = null;
    target.username = null;
    target.userpass = null;
    target.loginBtn = null;
    target.bottomBg = null;
    target.scrollView = null;
  }
}
