/*
 * Connects the score screen's layout views to FormScoreActivity fields, and sends clicks on the
 * rules text and on the submit button to the activity's onClick through ButterKnife's debouncing
 * listener. unbind clears the same four fields, so the activity no longer holds those views.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class FormScoreActivity$$ViewBinder<T extends FormScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent from the layout, so
    // every id bound here must exist in the score layout.
    view = finder.findRequiredView(source, R.id.tv_score_total, "field 'tv_score_total'");
    target.tv_score_total = finder.castView(view, R.id.tv_score_total, "field 'tv_score_total'");
    view = finder.findRequiredView(source, R.id.tv_scoring_rules, "field 'tv_scoring_rules' and method 'onClick'");
    target.tv_scoring_rules = finder.castView(view, R.id.tv_scoring_rules, "field 'tv_scoring_rules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
    target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.score_layout, "field 'scoreLayout'");
    target.scoreLayout = finder.castView(view, R.id.score_layout, "field 'scoreLayout'");
  }

  @Override public void unbind(T target) {
    target.tv_score_total = null;
    target.tv_scoring_rules = null;
    target.submit_btn = null;
    target.scoreLayout = null;
  }
}
