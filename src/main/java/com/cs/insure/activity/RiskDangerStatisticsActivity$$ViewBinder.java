/*
 * Binds the four views of the risk danger statistics screen: two RadioButtons used as tabs, the
 * top LinearLayout holding them, and the FrameLayout that hosts the tab fragments. Each lookup is
 * required, so a layout missing any id fails during bind. unbind nulls all four references so the
 * activity no longer holds its views.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RiskDangerStatisticsActivity$$ViewBinder<T extends RiskDangerStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.danger_level_staticks, "field 'dangerLevelStaticks'");
    target.dangerLevelStaticks = finder.castView(view, R.id.danger_level_staticks, "field 'dangerLevelStaticks'");
    view = finder.findRequiredView(source, R.id.rectification_condition, "field 'rectificationCondition'");
    target.rectificationCondition = finder.castView(view, R.id.rectification_condition, "field 'rectificationCondition'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // fragmentRiskContent is the same id that showFragment uses as its replace target.
    view = finder.findRequiredView(source, R.id.fragment_risk_content, "field 'fragmentRiskContent'");
    target.fragmentRiskContent = finder.castView(view, R.id.fragment_risk_content, "field 'fragmentRiskContent'");
  }

  @Override
  public void unbind(T target) {
    target.dangerLevelStaticks = null;
    target.rectificationCondition = null;
    target.llTop = null;
    target.fragmentRiskContent = null;
  }
}
