/*
 * Looks up each view that EnvInsureActivity binds, by resource id, and stores it in the matching
 * field of the target. It can also clear those fields again. bind and unbind touch the same twelve
 * fields. The quoted field name passed to each finder call is the label the finder reports for
 * that field.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class EnvInsureActivity$$ViewBinder<T extends EnvInsureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout that lacks one of these ids fails here
   * instead of leaving a field null. castView then converts the view to the field's declared type,
   * such as MyGridView, DropdownButton or RadioGroup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_insure, "field 'gridInsure'");
    target.gridInsure = finder.castView(view, R.id.grid_insure, "field 'gridInsure'");
    view = finder.findRequiredView(source, R.id.grid_compensate, "field 'gridCompensate'");
    target.gridCompensate = finder.castView(view, R.id.grid_compensate, "field 'gridCompensate'");
    view = finder.findRequiredView(source, R.id.tv_insure, "field 'tvInsure'");
    target.tvInsure = finder.castView(view, R.id.tv_insure, "field 'tvInsure'");
    view = finder.findRequiredView(source, R.id.tv_compensate, "field 'tvCompensate'");
    target.tvCompensate = finder.castView(view, R.id.tv_compensate, "field 'tvCompensate'");
    view = finder.findRequiredView(source, R.id.db_time, "field 'dbTime'");
    target.dbTime = finder.castView(view, R.id.db_time, "field 'dbTime'");
    view = finder.findRequiredView(source, R.id.db_areas, "field 'dbAreas'");
    target.dbAreas = finder.castView(view, R.id.db_areas, "field 'dbAreas'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'group'");
    target.group = finder.castView(view, R.id.radio_group, "field 'group'");
    view = finder.findRequiredView(source, R.id.rb_left, "field 'rbLeft'");
    target.rbLeft = finder.castView(view, R.id.rb_left, "field 'rbLeft'");
    view = finder.findRequiredView(source, R.id.rb_right, "field 'rbRight'");
    target.rbRight = finder.castView(view, R.id.rb_right, "field 'rbRight'");
    // The FrameLayout with id fragment is stored in the field named fragments. It is the container
    // that EnvInsureActivity.showFragment replaces.
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragments'");
    target.fragments = finder.castView(view, R.id.fragment, "field 'fragments'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
    target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent_layout, "field 'parent'");
  }

  /**
   * Sets the same twelve fields back to null so the activity no longer holds its views. It only
   * assigns nulls, so calling it before bind does no harm.
   */
  @Override public void unbind(T target) {
    target.gridInsure = null;
    target.gridCompensate = null;
    target.tvInsure = null;
    target.tvCompensate = null;
    target.dbTime = null;
    target.dbAreas = null;
    target.group = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.fragments = null;
    target.llChart = null;
    target.parent = null;
  }
}
