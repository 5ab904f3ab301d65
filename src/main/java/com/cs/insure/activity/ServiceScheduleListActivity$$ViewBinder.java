/*
 * Binds the ServiceScheduleListActivity's drop-down menu, search field, delete icon and search row
 * to their ids in the given source. findRequiredView fails when an id is missing, and castView
 * converts each view to the field's type. unbind clears the same four fields.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

public class ServiceScheduleListActivity$$ViewBinder<T extends ServiceScheduleListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mDropDownMenu = finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'"), R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.search = finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.delete = finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
        target.llSearch = finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields keeps the activity from holding on to views after the layout is
        // released.
        target.mDropDownMenu = null;
        target.search = null;
        target.delete = null;
        target.llSearch = null;
    }
}
