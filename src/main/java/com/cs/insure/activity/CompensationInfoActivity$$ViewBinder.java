/*
 * Binds the TabLayout and ViewPager of a CompensationInfoActivity layout to the activity's fields.
 * findRequiredView fails if either id is missing from the layout. unbind sets both fields to null,
 * so the activity no longer holds the views after unbinding.
 */
package com.cs.insure.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompensationInfoActivity$$ViewBinder<T extends CompensationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
