/*
 * Binds SelectRegionActivity's refresh view, list, select-all icon and confirm button to their
 * layout ids. Clicks on the button go to clickBtn through a debouncing listener that drops rapid
 * repeat taps. unbind clears the four fields but leaves the click listener on the view.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class SelectRegionActivity$$ViewBinder<T extends SelectRegionActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh_select, "field 'sselect'");
    target.sselect = finder.castView(view, R.id.swipeRefresh_select, "field 'sselect'");
    view = finder.findRequiredView(source, R.id.recyclerview_select, "field 'rselect'");
    target.rselect = finder.castView(view, R.id.recyclerview_select, "field 'rselect'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbselect'");
    target.cbselect = finder.castView(view, R.id.cb_select, "field 'cbselect'");
    // One lookup serves both the field binding and the method binding, so the error text names
    // both.
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'clickBtn'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.sselect = null;
    target.rselect = null;
    target.cbselect = null;
    target.btnSelect = null;
  }
}
