package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class EvaluatedFormSubmitActivity$$ViewBinder<T extends EvaluatedFormSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score_one, "field 'tvScoreOne'");
    target.tvScoreOne = finder.castView(view, R.id.tv_score_one, "field 'tvScoreOne'");
    view = finder.findRequiredView(source, R.id.tv_score_two, "field 'tvScoreTwo'");
    target.tvScoreTwo = finder.castView(view, R.id.tv_score_two, "field 'tvScoreTwo'");
    view = finder.findRequiredView(source, R.id.tv_score_three, "field 'tvScoreThree'");
    target.tvScoreThree = finder.castView(view, R.id.tv_score_three, "field 'tvScoreThree'");
    view = finder.findRequiredView(source, R.id.tv_score_total, "field 'tvScoreTotal'");
    target.tvScoreTotal = finder.castView(view, R.id.tv_score_total, "field 'tvScoreTotal'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.photo_picker, "field 'photoPicker'");
    target.photoPicker = finder.castView(view, R.id.photo_picker, "field 'photoPicker'");
  }

  @Override public void unbind(T target) {
    target.tvScoreOne = null;
    target.tvScoreTwo = null;
    target.tvScoreThree = null;
    target.tvScoreTotal = null;
    target.description = null;
    target.photoPicker = null;
  }
}
