/*
 * Binds CompanyBasicInfoActivity's list and swipe-refresh fields to views found by id and casts
 * them to the field types. unbind nulls both fields so the activity keeps no references to its
 * views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompanyBasicInfoActivity$$ViewBinder<T extends CompanyBasicInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
