/*
 * Generated ButterKnife binder for BaseTabActivity: bind finds the two required RadioButtons by
 * id, casts them and stores them in the package-private fields. It throws if either is missing or
 * of another type; unbind sets both back to null.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class BaseTabActivity$$ViewBinder<T extends BaseTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
        target.radio1 = (RadioButton) finder.castView(view, R.id.radio1, "field 'radio1'");
        view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
        target.radio2 = (RadioButton) finder.castView(view, R.id.radio2, "field 'radio2'");
    }

    @Override public void unbind(T target) {
        target.radio1 = null;
        target.radio2 = null;
    }
}
