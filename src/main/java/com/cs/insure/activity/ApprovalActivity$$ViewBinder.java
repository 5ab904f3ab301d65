/*
 * Connects ApprovalActivity's seven view fields and its result-picker click to the inflated
 * layout, and disconnects them again. bind looks up each id in source through the finder and casts
 * the view to the field's declared type. A layout that holds a view of another class under one of
 * these ids therefore fails as soon as bind runs, not later at first use.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of ApprovalActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class ApprovalActivity$$ViewBinder<T extends ApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_company, "field 'applyCompany'");
    target.applyCompany = finder.castView(view, R.id.apply_company, "field 'applyCompany'");
    view = finder.findRequiredView(source, R.id.apply_user, "field 'applyUser'");
    target.applyUser = finder.castView(view, R.id.apply_user, "field 'applyUser'");
    view = finder.findRequiredView(source, R.id.apply_phone, "field 'applyPhone'");
    target.applyPhone = finder.castView(view, R.id.apply_phone, "field 'applyPhone'");
    view = finder.findRequiredView(source, R.id.apply_time, "field 'applyTime'");
    target.applyTime = finder.castView(view, R.id.apply_time, "field 'applyTime'");
    view = finder.findRequiredView(source, R.id.apply_remark, "field 'applyRemark'");
    target.applyRemark = finder.castView(view, R.id.apply_remark, "field 'applyRemark'");
    view = finder.findRequiredView(source, R.id.approval_result, "field 'approvalResult'");
    target.approvalResult = finder.castView(view, R.id.approval_result, "field 'approvalResult'");
    view = finder.findRequiredView(source, R.id.approval_remark, "field 'approvalRemark'");
    target.approvalRemark = finder.castView(view, R.id.approval_remark, "field 'approvalRemark'");
    // The approval_result view is looked up a second time with a description naming the method, so
    // a lookup error points at chooseResult rather than the field. The same view ends up holding
    // both the field and the click.
    view = finder.findRequiredView(source, R.id.approval_result, "method 'chooseResult'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens only one result dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.chooseResult();
      }
    });
  }

  /**
   * Nulls the seven fields so the activity no longer points at its views. The click listener stays
   * set on the view itself.
   */
  @Override public void unbind(T target) {
    target.applyCompany = null;
    target.applyUser = null;
    target.applyPhone = null;
    target.applyTime = null;
    target.applyRemark = null;
    target.approvalResult = null;
    target.approvalRemark = null;
  }
}
