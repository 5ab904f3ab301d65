/*
 * Binds four views of DenialOfServiceDetailsActivity into its fields by resource id and clears
 * them again. bind looks up each view as required, so a missing id makes binding fail, then casts
 * it to the field's type. unbind sets the same four fields to null.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class DenialOfServiceDetailsActivity$$ViewBinder<T extends DenialOfServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scheduleRecordView, "field 'scheduleRecordView'");
    target.scheduleRecordView = finder.castView(view, R.id.scheduleRecordView, "field 'scheduleRecordView'");
    view = finder.findRequiredView(source, R.id.parent_details, "field 'mLayoutDetails'");
    target.mLayoutDetails = finder.castView(view, R.id.parent_details, "field 'mLayoutDetails'");
    view = finder.findRequiredView(source, R.id.dlv_img, "field 'dlvImage'");
    target.dlvImage = finder.castView(view, R.id.dlv_img, "field 'dlvImage'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.ll_img, "field 'llImage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views once it is unbound.
    target.scheduleRecordView = null;
    target.mLayoutDetails = null;
    target.dlvImage = null;
    target.llImage = null;
  }
}
