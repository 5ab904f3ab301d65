/*
 * Connects a RiskCheckActivity to its layout. bind looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target, and it also wires the two click
 * handlers. unbind clears the same twelve fields. bind must run once the layout is in place,
 * because every lookup is required and throws when an id is absent.
 */
package com.cs.insure.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.ldf.calendar.view.MonthPager;

public class RiskCheckActivity$$ViewBinder<T extends RiskCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of its field, so a missing or mistyped view raises an error
    // that names it. findRequiredView checks that the view is present, and castView checks its
    // type.
    view = (View) finder.findRequiredView(source, R.id.recyclerview_task, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview_task, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshview) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = (ImageView) finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = (View) finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = (TextView) finder.castView(view, R.id.empty_text, "field 'emptyText'");
    // The empty-state button is both stored and clicked, so its description names both the field
    // and the method.
    view = (View) finder.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn' and method 'onCreateTask'");
    target.emptyBtn = (TextView) finder.castView(view, R.id.empty_btn, "field 'emptyBtn'");
    // The debouncing listener drops a click that follows another too quickly, so one tap starts
    // the create flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateTask();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.month_pager, "field 'monthPager'");
    target.monthPager = (MonthPager) finder.castView(view, R.id.month_pager, "field 'monthPager'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content1'");
    target.content1 = (CoordinatorLayout) finder.castView(view, R.id.content, "field 'content1'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refresh'");
    target.refresh = (ImageView) finder.castView(view, R.id.refresh, "field 'refresh'");
    // Unlike the button above, this handler passes the clicked view on, to match refresh(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView) finder.castView(view, R.id.month, "field 'month'");
    view = (View) finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = (TextView) finder.castView(view, R.id.year, "field 'year'");
    view = (View) finder.findRequiredView(source, R.id.today, "field 'today'");
    target.today = (TextView) finder.castView(view, R.id.today, "field 'today'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.swipeRefresh = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.emptyView = null;
    target.monthPager = null;
    target.content1 = null;
    target.refresh = null;
    target.month = null;
    target.year = null;
    target.today = null;
  }
}
