/*
 * Stores six views on ChildFragment4's fields and routes clicks on ten views, version and voices
 * among them, to the fragment's onClick, and clicks on the exit view to clickAbort. unbind clears
 * only the six fields; the click listeners stay on the views.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class ChildFragment4$$ViewBinder<T extends com.cs.insure.activity.fragment.ChildFragment4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The version view is both kept as a field and given a click listener, so one lookup serves
    // both uses.
    view = finder.findRequiredView(source, R.id.more_version, "field 'version' and method 'onClick'");
    target.version = finder.castView(view, R.id.more_version, "field 'version'");
    // DebouncingOnClickListener ignores repeated taps that arrive before the main thread gets back
    // to it, so a quick double tap on any of these views runs the handler once. onClick receives
    // the clicked view and tells these items apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_voice, "field 'voices' and method 'onClick'");
    target.voices = finder.castView(view, R.id.more_voice, "field 'voices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_info, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name_info, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_info, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone_info, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Views bound only for clicks are not stored on the fragment, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.more_basic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_insurance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_upgrade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.faq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit view calls clickAbort with no arguments and ignores which view was clicked.
    view = finder.findRequiredView(source, R.id.exit, "method 'clickAbort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbort();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; the listeners still point
    // at the target until the views themselves go away.
    target.version = null;
    target.voices = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivHeader = null;
    target.toolbar = null;
  }
}
