/*
 * Connects MainActivity's bottom bar to its views and handlers. bind looks up each required view
 * by id from the source, stores the first bar button and the centre button in the target's fields,
 * and attaches click listeners that forward to onClick or onCenterClick. Bars 2 to 4 get only a
 * listener and no field. unbind clears the two stored fields, so those fields are null before bind
 * and after unbind.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the string names the field
    // and method for that failure message.
    view = finder.findRequiredView(source, R.id.bottom_bar1, "field 'bottomBar1' and method 'onClick'");
    target.bottomBar1 = finder.castView(view, R.id.bottom_bar1, "field 'bottomBar1'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_center, "field 'imageButton' and method 'onCenterClick'");
    target.imageButton = finder.castView(view, R.id.bottom_center, "field 'imageButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCenterClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the two stored fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.bottomBar1 = null;
    target.imageButton = null;
  }
}
