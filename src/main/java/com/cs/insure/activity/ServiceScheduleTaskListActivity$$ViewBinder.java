/*
 * Assigns the activity's three bound fields from views looked up by ID in the source, with each
 * lookup passing its field description so a missing required view can be reported. unbind nulls
 * the same three fields so the activity no longer holds the views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ServiceScheduleTaskListActivity$$ViewBinder<T extends
        ServiceScheduleTaskListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDropDownMenu = finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'"), R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.search = finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.delete = finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
    }

    @Override
    public void unbind(final T target) {
        target.mDropDownMenu = null;
        target.search = null;
        target.delete = null;
    }
}
