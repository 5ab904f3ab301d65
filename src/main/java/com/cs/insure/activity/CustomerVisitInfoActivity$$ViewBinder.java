/*
 * Binds the visit-info screen's swipe view and recycler view to fields, and sends clicks on three
 * buttons to the activity's tiInput, toSign and toNotify. Each view is required and is looked up
 * by id. Clicks pass through DebouncingOnClickListener, which drops a repeat click that comes in
 * too soon after the last one. unbind clears only the two fields; the click listeners stay on the
 * views.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class CustomerVisitInfoActivity$$ViewBinder<T extends CustomerVisitInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // The description string names the handler method and is used in the finder's error if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.input_record, "method 'tiInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tiInput();
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "method 'toSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSign();
      }
    });
    view = finder.findRequiredView(source, R.id.notify, "method 'toNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNotify();
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
