/*
 * Binds the parent form layout and the schedule record view of ServiceScheduleNoDetailsActivity by
 * id; a missing id makes findRequiredView fail.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;

public class ServiceScheduleNoDetailsActivity$$ViewBinder<T extends ServiceScheduleNoDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.parentLayout = finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'");
        target.scheduleRecordView = finder.castView((View) finder.findRequiredView(source, R.id.scheduleRecordView, "field 'scheduleRecordView'"), R.id.scheduleRecordView, "field 'scheduleRecordView'");
    }

    @Override
    public void unbind(T target) {
        // Both references are dropped so the activity no longer holds the views after unbinding.
        target.parentLayout = null;
        target.scheduleRecordView = null;
    }
}
