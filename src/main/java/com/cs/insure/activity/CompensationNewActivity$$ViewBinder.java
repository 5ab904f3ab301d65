/*
 * Binds CompensationNewActivity's drop-down menu field to the R.id.dropDownMenu view, failing if
 * that view is absent, and sets the field back to null in unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

public class CompensationNewActivity$$ViewBinder<T extends CompensationNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDropDownMenu = (DropDownMenu_bak) finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'"), R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        target.mDropDownMenu = null;
    }
}
