package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the views of CustomerDisplaySafeInsureActivity by id. A missing id fails at bind time, and unbind clears the fields.
 */
public class CustomerDisplaySafeInsureActivity$$ViewBinder<T extends CustomerDisplaySafeInsureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_policy, "field 'policyPager'");
    target.policyPager = finder.castView(view, R.id.viewpager_policy, "field 'policyPager'");
    view = finder.findRequiredView(source, R.id.viewpager_compensation, "field 'compensationPager'");
    target.compensationPager = finder.castView(view, R.id.viewpager_compensation, "field 'compensationPager'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.tabLayout = null;
    target.policyPager = null;
    target.compensationPager = null;
  }
}
