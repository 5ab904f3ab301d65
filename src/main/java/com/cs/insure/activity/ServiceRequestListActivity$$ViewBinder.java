/*
 * Connects the service request list screen's annotated fields to views in its layout, and later
 * releases them. bind looks up each id in source through the ButterKnife finder, which throws if a
 * required view is missing. It casts each view to the type of its field, so a view of the wrong
 * type also fails here. unbind sets the same fields back to null.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class ServiceRequestListActivity$$ViewBinder<T extends ServiceRequestListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The string passed with each id is only the description used in the error message when that
     * view is absent.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.search = finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.delete = finder.castView(finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
        target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
        // The empty-state container is stored as a plain View, so it is the one lookup with no
        // cast.
        target.mEmptyView = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyContent = finder.castView(finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyContent'"), R.id.empty_text, "field 'mEmptyContent'");
    }

    /**
     * Clears the same seven fields that bind set, so the activity stops holding references to its
     * views.
     */
    @Override public void unbind(T target) {
        target.search = null;
        target.delete = null;
        target.llSearch = null;
        target.recyclerView = null;
        target.mSwipeRefresh = null;
        target.mEmptyView = null;
        target.mEmptyContent = null;
    }
}
