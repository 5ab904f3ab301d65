/*
 * Binds three views of ServiceScheduleOtherListActivity by resource id: the drop-down menu, the
 * search field and its clear icon. bind looks each view up in source, failing when the id is
 * absent, and casts it to the field's type. unbind nulls the same three fields so the activity
 * stops holding those views.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

// Generated code from Butter Knife. Do not modify!
public class ServiceScheduleOtherListActivity$$ViewBinder<T extends ServiceScheduleOtherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = (DropDownMenu_bak) finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
    target.search = null;
    target.delete = null;
  }
}
