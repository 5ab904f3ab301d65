/*
 * Binds the five @Bind views of ServiceTaskTrainDetailFragment into its package-private fields and
 * clears them on unbind. Each id is found in source with findRequiredView, which in Butter Knife
 * fails when the id is missing, so the training detail layout must contain all five. castView
 * converts each found view to its field type, and unbind nulls each field so no views stay
 * referenced.
 */
package com.cs.insure.activity.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;

public class ServiceTaskTrainDetailFragment$$ViewBinder<T extends ServiceTaskTrainDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'signLayout'");
    target.signLayout = finder.castView(view, R.id.sign_layout, "field 'signLayout'");
    view = finder.findRequiredView(source, R.id.sub_sign, "field 'subSign'");
    // subSign is a plain View field, so no cast is applied.
    target.subSign = view;
    view = finder.findRequiredView(source, R.id.scheduleRecordView, "field 'scheduleRecordView'");
    target.scheduleRecordView = finder.castView(view, R.id.scheduleRecordView, "field 'scheduleRecordView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.parentLayout = null;
    target.signLayout = null;
    target.subSign = null;
    target.scheduleRecordView = null;
  }
}
