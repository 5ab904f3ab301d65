/*
 * Connects the five annotated view fields of the report screen to views found in a source object,
 * and clears them again on unbind. bind looks up each id as a required view, so a missing id fails
 * at bind time with the quoted field name in the message. It then casts the view to the field's
 * declared type.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class CompanyInfoReportActivity$$ViewBinder<T extends CompanyInfoReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh_info, "field 'swipePreview'");
    target.swipePreview = finder.castView(view, R.id.swipeRefresh_info, "field 'swipePreview'");
    view = finder.findRequiredView(source, R.id.recyclerview_info, "field 'recyclerPerview'");
    target.recyclerPerview = finder.castView(view, R.id.recyclerview_info, "field 'recyclerPerview'");
    // parentLayout is declared as a plain View, so the found view is assigned directly with no
    // cast step.
    target.parentLayout = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.swipePreview = null;
    target.recyclerPerview = null;
    target.parentLayout = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
