/*
 * Binds the statistics screen's team dropdown, root layout and legend grid to their fields by id,
 * casting where the field type needs it. unbind sets the same three fields back to null.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.DropdownButton;
import com.cs.insure.view.MyGridView;

public class ServiceRequestStatisticsActivity$$ViewBinder<T extends ServiceRequestStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.btnAbout = finder.castView(finder.findRequiredView(source, R.id.db_button, "field 'btnAbout'"), R.id.db_button, "field 'btnAbout'");
        // Kept as a plain View, because it only serves as the root that fillStatistics searches by
        // tag.
        target.contentView = finder.findRequiredView(source, R.id.parent_layout, "field 'contentView'");
        target.mgvLegend = finder.castView(finder.findRequiredView(source, R.id.mgv_legend, "field 'mgvLegend'"), R.id.mgv_legend, "field 'mgvLegend'");
    }

    @Override public void unbind(T target) {
        target.btnAbout = null;
        target.contentView = null;
        target.mgvLegend = null;
    }
}
