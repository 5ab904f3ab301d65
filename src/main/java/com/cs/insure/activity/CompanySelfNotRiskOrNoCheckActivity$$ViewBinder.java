/*
 * Attaches the views of CompanySelfNotRiskOrNoCheckActivity through ButterKnife. bind looks up
 * each required view by id in source and stores it in the matching target field, and unbind clears
 * the same fields. Every field set in bind is nulled in unbind, so both lists must be changed
 * together when a view is added or removed.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompanySelfNotRiskOrNoCheckActivity$$ViewBinder<T extends CompanySelfNotRiskOrNoCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from source, and castView throws when
   * the view is not of the field's declared type. The quoted text names the field in that error,
   * so binding stops at the first missing or mistyped view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.final_score, "field 'finalScore'");
    target.finalScore = finder.castView(view, R.id.final_score, "field 'finalScore'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.industrial, "field 'industrial'");
    target.industrial = finder.castView(view, R.id.industrial, "field 'industrial'");
    view = finder.findRequiredView(source, R.id.legal_person, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legal_person, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.legal_phone, "field 'legalPhone'");
    target.legalPhone = finder.castView(view, R.id.legal_phone, "field 'legalPhone'");
    view = finder.findRequiredView(source, R.id.principal, "field 'principal'");
    target.principal = finder.castView(view, R.id.principal, "field 'principal'");
    view = finder.findRequiredView(source, R.id.principal_phone, "field 'principalPhone'");
    target.principalPhone = finder.castView(view, R.id.principal_phone, "field 'principalPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.self_num, "field 'selfNum'");
    target.selfNum = finder.castView(view, R.id.self_num, "field 'selfNum'");
    view = finder.findRequiredView(source, R.id.self_risk_num, "field 'selfRiskNum'");
    target.selfRiskNum = finder.castView(view, R.id.self_risk_num, "field 'selfRiskNum'");
    view = finder.findRequiredView(source, R.id.self_rectify, "field 'selfRectify'");
    target.selfRectify = finder.castView(view, R.id.self_rectify, "field 'selfRectify'");
    // parentLayout is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = view;
  }

  /**
   * Nulling these references lets the views be released after the target is torn down; the target
   * keeps no other binding state.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.finalScore = null;
    target.level = null;
    target.grid = null;
    target.type = null;
    target.industrial = null;
    target.legalPerson = null;
    target.legalPhone = null;
    target.principal = null;
    target.principalPhone = null;
    target.address = null;
    target.selfNum = null;
    target.selfRiskNum = null;
    target.selfRectify = null;
    target.parentLayout = null;
  }
}
