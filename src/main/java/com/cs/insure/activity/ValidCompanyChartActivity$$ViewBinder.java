/*
 * Binds the four views that ValidCompanyChartActivity declares as fields by looking up each view
 * id in the source and casting it into the matching field, and clears the same four fields on
 * unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ValidCompanyChartActivity$$ViewBinder<T extends com.cs.insure.activity.ValidCompanyChartActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source, so every one of these four views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.activity_premiums_chart, "field 'activityPremiumsChart'");
        target.activityPremiumsChart = finder.castView(view, R.id.activity_premiums_chart, "field 'activityPremiumsChart'");
        view = finder.findRequiredView(source, R.id.chart_layout, "field 'chartLayout'");
        target.chartLayout = finder.castView(view, R.id.chart_layout, "field 'chartLayout'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
        target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference lets the activity stop holding its views after unbinding.
        target.chart = null;
        target.activityPremiumsChart = null;
        target.chartLayout = null;
        target.tv_left = null;
    }
}
