package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class EvaluatedFromResultActivity$$ViewBinder<T extends EvaluatedFromResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.evaluated_header, "field 'evaluatedHeader'");
    target.evaluatedHeader = finder.castView(view, R.id.evaluated_header, "field 'evaluatedHeader'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.imageGrid = null;
    target.evaluatedHeader = null;
    target.remark = null;
  }
}
