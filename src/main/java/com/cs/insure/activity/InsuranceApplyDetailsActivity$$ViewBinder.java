/*
 * Wires the eight views of the apply details screen into the activity's fields by resource id and
 * clears them again. For each field, bind looks the view up with findRequiredView, which fails at
 * once when the id is absent from the layout, then casts it to the field's declared type. unbind
 * nulls exactly the same fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class InsuranceApplyDetailsActivity$$ViewBinder<T extends InsuranceApplyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field and appears in the error raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.frame_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.item_insurance, "field 'item_insurace'");
    target.item_insurace = finder.castView(view, R.id.item_insurance, "field 'item_insurace'");
    view = finder.findRequiredView(source, R.id.item_payfor, "field 'item_payfor'");
    target.item_payfor = finder.castView(view, R.id.item_payfor, "field 'item_payfor'");
    view = finder.findRequiredView(source, R.id.recyclerview_insure, "field 'recyclerview_insure'");
    target.recyclerview_insure = finder.castView(view, R.id.recyclerview_insure, "field 'recyclerview_insure'");
    view = finder.findRequiredView(source, R.id.recyclerview_payfor, "field 'recyclerview_payfor'");
    target.recyclerview_payfor = finder.castView(view, R.id.recyclerview_payfor, "field 'recyclerview_payfor'");
    view = finder.findRequiredView(source, R.id.recyclerview_approval, "field 'recyclerview_approval'");
    target.recyclerview_approval = finder.castView(view, R.id.recyclerview_approval, "field 'recyclerview_approval'");
    view = finder.findRequiredView(source, R.id.edit, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.edit, "field 'iv_edit'");
    view = finder.findRequiredView(source, R.id.organ_info, "field 'organInfoView'");
    target.organInfoView = finder.castView(view, R.id.organ_info, "field 'organInfoView'");
  }

  /**
   * Nulls every field bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.item_insurace = null;
    target.item_payfor = null;
    target.recyclerview_insure = null;
    target.recyclerview_payfor = null;
    target.recyclerview_approval = null;
    target.iv_edit = null;
    target.organInfoView = null;
  }
}
