/*
 * Binds the drop-down menu, the search EditText and the delete ImageView of CompensateListActivity
 * by id, failing on a missing or mistyped view, and unbind nulls the same three fields. The list
 * views are not among them, because the activity finds those itself in a separately inflated
 * layout.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompensateListActivity$$ViewBinder<T extends CompensateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind(T target) {
    target.mDropDownMenu = null;
    target.search = null;
    target.delete = null;
  }
}
