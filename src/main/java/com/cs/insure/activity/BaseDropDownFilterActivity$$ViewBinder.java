/*
 * Binds the single view of BaseDropDownFilterActivity. bind finds the required base_dropDownMenu
 * in source and casts it into mDropDownMenu, and unbind sets that field back to null.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

public class BaseDropDownFilterActivity$$ViewBinder<T extends BaseDropDownFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.base_dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.mDropDownMenu = null;
  }
}
