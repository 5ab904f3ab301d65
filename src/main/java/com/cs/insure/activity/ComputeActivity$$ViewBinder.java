package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of ComputeActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class ComputeActivity$$ViewBinder<T extends ComputeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insurance_type, "field 'insuranceType'");
    target.insuranceType = finder.castView(view, R.id.insurance_type, "field 'insuranceType'");
    view = finder.findRequiredView(source, R.id.params_layout, "field 'paramsLayout'");
    target.paramsLayout = finder.castView(view, R.id.params_layout, "field 'paramsLayout'");
    view = finder.findRequiredView(source, R.id.premium_result, "field 'premiumResult'");
    target.premiumResult = finder.castView(view, R.id.premium_result, "field 'premiumResult'");
    view = finder.findRequiredView(source, R.id.insurance_type, "method 'chooseFormula'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.chooseFormula();
      }
    });
  }

  @Override public void unbind(T target) {
    target.insuranceType = null;
    target.paramsLayout = null;
    target.premiumResult = null;
  }
}
