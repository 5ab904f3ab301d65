/*
 * Binds an EvaluatedHeaderView's six child views for ButterKnife. bind finds each required view by
 * resource id in the source, casts it to the target field's type and assigns it. unbind clears the
 * same six fields.
 */
package com.cs.insure.activity.view.evaluated;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class EvaluatedHeaderView$$ViewBinder<T extends EvaluatedHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, and the quoted description names the field in the error.
        view = finder.findRequiredView(source, R.id.evaluated_user, "field 'evaluatedUser'");
        // castView fails if the layout widget is not the field's declared class.
        target.evaluatedUser = finder.castView(view, R.id.evaluated_user, "field 'evaluatedUser'");
        view = finder.findRequiredView(source, R.id.evaluated_time, "field 'evaluatedTime'");
        target.evaluatedTime = finder.castView(view, R.id.evaluated_time, "field 'evaluatedTime'");
        view = finder.findRequiredView(source, R.id.evaluated_together, "field 'evaluatedTogether'");
        target.evaluatedTogether = finder.castView(view, R.id.evaluated_together, "field 'evaluatedTogether'");
        view = finder.findRequiredView(source, R.id.evaluated_score, "field 'evaluatedScore'");
        target.evaluatedScore = finder.castView(view, R.id.evaluated_score, "field 'evaluatedScore'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.name, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
        target.imageStatus = finder.castView(view, R.id.image_status, "field 'imageStatus'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views. A new bind repopulates them.
        target.evaluatedUser = null;
        target.evaluatedTime = null;
        target.evaluatedTogether = null;
        target.evaluatedScore = null;
        target.nameTxt = null;
        target.imageStatus = null;
    }
}
