/*
 * Binds SelectInsuranceActivity's five view fields to their layout ids, failing with the field's
 * name in the message when a required view is missing. unbind sets the same five fields back to
 * null, so the activity keeps no view references after teardown.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class SelectInsuranceActivity$$ViewBinder<T extends SelectInsuranceActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view and castView converts it to the field's declared type; the
    // quoted text is used only in error messages.
    view = finder.findRequiredView(source, R.id.refreshview_select, "field 'srefreshview'");
    target.srefreshview = finder.castView(view, R.id.refreshview_select, "field 'srefreshview'");
    view = finder.findRequiredView(source, R.id.recyclerview_select, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_select, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    target.srefreshview = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.emptyImage = null;
    target.emptyText = null;
  }
}
