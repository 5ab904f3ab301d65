/*
 * Binds the five views used by VisitRecordListActivity: the list, the refresh wrapper, the root
 * layout, and the empty-state text and container. Each is looked up by id in the source and cast
 * into its field, and all five are nulled on unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class VisitRecordListActivity$$ViewBinder<T extends com.cs.insure.activity.VisitRecordListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so all
        // five ids must be present in the layout.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.activity_visit_record, "field 'activityVisitRecord'");
        target.activityVisitRecord = finder.castView(view, R.id.activity_visit_record, "field 'activityVisitRecord'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the activity from keeping references to its views after
        // unbinding.
        target.recyclerview = null;
        target.swipeRefresh = null;
        target.activityVisitRecord = null;
        target.emptyText = null;
        target.emptyView = null;
    }
}
