/*
 * Binds CompanyEvaluatedResultActivity's header, risk-item list, image grid and remark fields to
 * views found by id and casts each to its field type. unbind nulls all four fields so the activity
 * no longer references its views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompanyEvaluatedResultActivity$$ViewBinder<T extends CompanyEvaluatedResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.evaluated_header, "field 'evaluatedHeader'");
        target.evaluatedHeader = finder.castView(view, R.id.evaluated_header, "field 'evaluatedHeader'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
        target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    }

    @Override
    public void unbind(T target) {
        target.evaluatedHeader = null;
        target.recyclerview = null;
        target.imageGrid = null;
        target.remark = null;
    }
}
