package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class PremiumsChartActivity$$ViewBinder<T extends PremiumsChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.activity_premiums_chart, "field 'activityPremiumsChart'");
    target.activityPremiumsChart = finder.castView(view, R.id.activity_premiums_chart, "field 'activityPremiumsChart'");
    view = finder.findRequiredView(source, R.id.chart_layout, "field 'chartLayout'");
    target.chartLayout = finder.castView(view, R.id.chart_layout, "field 'chartLayout'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
  }

  @Override public void unbind(T target) {
    target.barChart = null;
    target.activityPremiumsChart = null;
    target.chartLayout = null;
    target.tv_left = null;
  }
}
