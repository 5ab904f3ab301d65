/*
 * Binds the four view fields of CompanyAllRiskActivity by resource id. bind finds each required
 * view in source and casts it to the field's type. The quoted field name passed with each id
 * appears in the error ButterKnife raises when the layout lacks that view.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompanyAllRiskActivity$$ViewBinder<T extends CompanyAllRiskActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    /**
     * Clearing every bound field drops the activity's references to its views, so nothing touches
     * them after unbind.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.swipeRefresh = null;
        target.emptyText = null;
        target.emptyView = null;
    }
}
