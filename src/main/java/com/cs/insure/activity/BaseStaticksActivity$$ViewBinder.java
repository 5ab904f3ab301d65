/*
 * Generated ButterKnife binder that looks up each of the eleven views BaseStaticksActivity needs
 * by resource id in the given source. It casts each view to its field's declared type, stores it
 * on the target, and unbind clears the same fields. It sits in the activity's package so it can
 * write the package-private @Bind fields directly. The quoted field names appear in ButterKnife's
 * error messages.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.percent.PercentLinearLayout;
import com.cs.insure.R;
import com.github.mikephil.charting.charts.PieChart;

public class BaseStaticksActivity$$ViewBinder<T extends BaseStaticksActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView throws when the layout lacks the id, and castView
     * throws when the view is of another type. So the layout must supply all eleven views with
     * matching classes. Ids and field names do not always match; for example, R.id.other fills
     * other_layout and R.id.empty_text fills tv_empty.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time_sub, "field 'timeSub'");
        target.timeSub = (ImageButton) finder.castView(view, R.id.time_sub, "field 'timeSub'");
        view = finder.findRequiredView(source, R.id.time_add, "field 'timeAdd'");
        target.timeAdd = (ImageButton) finder.castView(view, R.id.time_add, "field 'timeAdd'");
        view = finder.findRequiredView(source, R.id.time_pickers, "field 'timePickers'");
        target.timePickers = (LinearLayout) finder.castView(view, R.id.time_pickers, "field 'timePickers'");
        view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
        target.mChart = (PieChart) finder.castView(view, R.id.chart, "field 'mChart'");
        view = finder.findRequiredView(source, R.id.hint_info, "field 'hintInfo'");
        target.hintInfo = (TextView) finder.castView(view, R.id.hint_info, "field 'hintInfo'");
        view = finder.findRequiredView(source, R.id.date_show, "field 'date_show'");
        target.date_show = (TextView) finder.castView(view, R.id.date_show, "field 'date_show'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.other, "field 'other_layout'");
        target.other_layout = (LinearLayout) finder.castView(view, R.id.other, "field 'other_layout'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'tv_empty'");
        target.tv_empty = (TextView) finder.castView(view, R.id.empty_text, "field 'tv_empty'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyview'");
        target.emptyview = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyview'");
        view = finder.findRequiredView(source, R.id.per_layout, "field 'per_layout'");
        target.per_layout = (PercentLinearLayout) finder.castView(view, R.id.per_layout, "field 'per_layout'");
    }

    /**
     * Sets each reference from bind back to null, so the target no longer holds its views; the
     * fields are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.timeSub = null;
        target.timeAdd = null;
        target.timePickers = null;
        target.mChart = null;
        target.hintInfo = null;
        target.date_show = null;
        target.recyclerview = null;
        target.other_layout = null;
        target.tv_empty = null;
        target.emptyview = null;
        target.per_layout = null;
    }
}
