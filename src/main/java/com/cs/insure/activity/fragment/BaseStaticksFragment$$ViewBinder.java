/*
 * Binds six required views from the source into the matching public fields of a
 * BaseStaticksFragment: two month-step buttons, the pie chart, a hint text, the date label and the
 * recycler view. unbind sets all six back to null.
 */
package com.cs.insure.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.github.mikephil.charting.charts.PieChart;

public class BaseStaticksFragment$$ViewBinder<T extends BaseStaticksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field; ButterKnife puts it in the error it raises
    // when the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.time_sub, "field 'timeSub'");
    target.timeSub = finder.castView(view, R.id.time_sub, "field 'timeSub'");
    view = finder.findRequiredView(source, R.id.time_add, "field 'timeAdd'");
    target.timeAdd = finder.castView(view, R.id.time_add, "field 'timeAdd'");
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.hint_info, "field 'hintInfo'");
    target.hintInfo = finder.castView(view, R.id.hint_info, "field 'hintInfo'");
    view = finder.findRequiredView(source, R.id.date_show, "field 'date_show'");
    target.date_show = finder.castView(view, R.id.date_show, "field 'date_show'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * After this runs, the fragment no longer holds any of its bound views, so code that touches
   * these fields must not run after unbind.
   */
  @Override
  public void unbind(T target) {
    target.timeSub = null;
    target.timeAdd = null;
    target.mChart = null;
    target.hintInfo = null;
    target.date_show = null;
    target.recyclerview = null;
  }
}
