/*
 * Binds nine views of the hidden danger detail screen into RiskInfoActivity's fields through
 * ButterKnife, and adds a click handler on the edit icon. Every lookup is required, so a layout
 * missing any listed id fails during bind. unbind clears all nine references, including the edit
 * icon whose listener was attached here.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class RiskInfoActivity$$ViewBinder<T extends RiskInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout is bound so the activity can make it visible once the detail response
    // arrives.
    view = finder.findRequiredView(source, R.id.activity_risk_info, "field 'layout'");
    target.layout = finder.castView(view, R.id.activity_risk_info, "field 'layout'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_btn, "field 'empty_btn'");
    target.empty_btn = finder.castView(view, R.id.empty_btn, "field 'empty_btn'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.info_parent, "field 'infoParent'");
    // infoParent is declared as a plain View, so it is stored without castView; the activity
    // searches its subtree for views tagged with response keys.
    target.infoParent = view;
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.imageGrid = null;
    target.status = null;
    target.ivEdit = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.empty_btn = null;
    target.emptyText = null;
    target.infoParent = null;
  }
}
