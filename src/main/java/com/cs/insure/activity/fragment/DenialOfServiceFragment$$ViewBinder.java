/*
 * Binds the fragment's views by layout id so that it can use them as plain fields. bind looks up
 * each view in the source, checks its type and stores it on the target fragment; unbind clears the
 * same fields. bind has to run before the fragment touches any of these fields, and unbind leaves
 * all of them null.
 */
package com.cs.insure.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.view.DropdownButton;

/**
 * Each field is stored under its own layout id, so adding a field to the fragment means adding a
 * matching lookup here and a matching null in unbind.
 */
public class DenialOfServiceFragment$$ViewBinder<T extends DenialOfServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is stored on the target before
        // the next lookup replaces it.
        View view;
        // findRequiredView fails with an error that quotes this description if the id is missing
        // from the layout, so a renamed id fails at bind time instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (LinearLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = (View) finder.findRequiredView(source, R.id.btn_status, "field 'btnStatus'");
        target.btnStatus = (DropdownButton) finder.castView(view, R.id.btn_status, "field 'btnStatus'");
        view = (View) finder.findRequiredView(source, R.id.btn_about, "field 'btnAbout'");
        target.btnAbout = (DropdownButton) finder.castView(view, R.id.btn_about, "field 'btnAbout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = (SwipeRefreshview) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        // The fragment declares emptyView as a plain View, so the found view is stored without a
        // castView check.
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = view;
        view = (View) finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = (TextView) finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = (View) finder.findRequiredView(source, R.id.layout_parent, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.layout_parent, "field 'frameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the destroyed view hierarchy be collected while the
        // fragment object itself still lives.
        target.search = null;
        target.delete = null;
        target.llSearch = null;
        target.titleLayout = null;
        target.btnStatus = null;
        target.btnAbout = null;
        target.mRecycleView = null;
        target.swipeRefresh = null;
        target.emptyView = null;
        target.emptyText = null;
        target.frameLayout = null;
    }
}
