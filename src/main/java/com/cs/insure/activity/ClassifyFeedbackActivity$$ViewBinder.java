/*
 * Finds the tablayout and viewpager views in the source and stores them in the activity's
 * tabLayout and viewPager fields, casting each to its field type; unbind sets both back to null.
 */
package com.cs.insure.activity;

import android.view.View;

import com.cs.insure.R;

public class ClassifyFeedbackActivity$$ViewBinder<T extends com.cs.insure.activity.ClassifyFeedbackActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
