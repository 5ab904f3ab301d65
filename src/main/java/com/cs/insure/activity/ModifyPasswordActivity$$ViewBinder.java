/*
 * Wires ModifyPasswordActivity's views and click handlers. bind looks up each required view by id
 * in the source, casts it to the target field's type and assigns it. It attaches debounced click
 * listeners that forward taps on get_code to onClickResend and on submit to onClickSubmit. The
 * submit view is not stored in a field; only its listener ties it to the target. unbind later
 * clears the fields that bind assigned.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every listed
        // id must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.new_userpass_u, "field 'user_new'");
        target.user_new = finder.castView(view, R.id.new_userpass_u, "field 'user_new'");
        view = finder.findRequiredView(source, R.id.show_pdw1, "field 'show_new'");
        target.show_new = finder.castView(view, R.id.show_pdw1, "field 'show_new'");
        view = finder.findRequiredView(source, R.id.userpass2_u, "field 'user_con'");
        target.user_con = finder.castView(view, R.id.userpass2_u, "field 'user_con'");
        view = finder.findRequiredView(source, R.id.show_pdw2, "field 'show_con'");
        target.show_con = finder.castView(view, R.id.show_pdw2, "field 'show_con'");
        view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
        target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
        view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClickResend'");
        target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap triggers only one verify-code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickResend();
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.submit, "method 'onClickSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    /**
     * Only the view fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.user_new = null;
        target.show_new = null;
        target.user_con = null;
        target.show_con = null;
        target.verifyCode = null;
        target.getCode = null;
        target.phone = null;
    }
}
