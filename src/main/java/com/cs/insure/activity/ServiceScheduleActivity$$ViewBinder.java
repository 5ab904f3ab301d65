/*
 * Binds the layout view with id dropDownMenu to the activity's mDropDownMenu field, failing if
 * that view is missing, and sets the field back to null on unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

public class ServiceScheduleActivity$$ViewBinder<T extends ServiceScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.mDropDownMenu = null;
  }
}
