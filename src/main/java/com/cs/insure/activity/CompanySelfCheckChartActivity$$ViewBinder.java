/*
 * Binds the single line-chart field of the self-check chart screen from a source, failing if the
 * id is missing, and nulls it on unbind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.github.mikephil.charting.charts.LineChart;

public class CompanySelfCheckChartActivity$$ViewBinder<T extends CompanySelfCheckChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  @Override
  public void unbind(T target) {
    target.chart = null;
  }
}
