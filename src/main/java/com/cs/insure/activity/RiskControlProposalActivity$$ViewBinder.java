/*
 * Binds the TextView with id risk_control into the activity's mRiskControl field through
 * ButterKnife, failing if the layout lacks it, and clears that reference again on unbind.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RiskControlProposalActivity$$ViewBinder<T extends RiskControlProposalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.risk_control, "field 'mRiskControl'");
    target.mRiskControl = finder.castView(view, R.id.risk_control, "field 'mRiskControl'");
  }

  @Override
  public void unbind(T target) {
    target.mRiskControl = null;
  }
}
