/*
 * Finds the fragment's edit button, scroll view and parent layout in the inflated source through
 * ButterKnife's Finder and casts each into its field. A missing view fails with the quoted
 * description. The edit button also gets a click listener that calls the fragment's edit method.
 * unbind clears all three fields so the fragment keeps no views after its view is destroyed.
 */
package com.cs.insure.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class CompensationOtherNewFragment$$ViewBinder<T extends CompensationOtherNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_btn, "field 'mEdit' and method 'edit'");
    target.mEdit = finder.castView(view, R.id.edit_btn, "field 'mEdit'");
    // The debouncing listener drops rapid repeat clicks, so one burst of taps starts edit only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mEdit = null;
    target.scrollView = null;
    target.parentLayout = null;
  }
}
