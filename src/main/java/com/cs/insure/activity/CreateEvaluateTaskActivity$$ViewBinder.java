package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of CreateEvaluateTaskActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class CreateEvaluateTaskActivity$$ViewBinder<T extends CreateEvaluateTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.evaluate_user, "field 'evaluateUser'");
    target.evaluateUser = finder.castView(view, R.id.evaluate_user, "field 'evaluateUser'");
    view = finder.findRequiredView(source, R.id.people_name, "field 'peopleName'");
    target.peopleName = finder.castView(view, R.id.people_name, "field 'peopleName'");
    view = finder.findRequiredView(source, R.id.task_context, "field 'taskContext'");
    target.taskContext = finder.castView(view, R.id.task_context, "field 'taskContext'");
    view = finder.findRequiredView(source, R.id.company_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.people_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.companyName = null;
    target.evaluateUser = null;
    target.peopleName = null;
    target.taskContext = null;
  }
}
