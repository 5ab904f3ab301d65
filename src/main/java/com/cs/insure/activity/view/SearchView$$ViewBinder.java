/*
 * Binds a SearchView's child views for ButterKnife. bind looks up thirteen views by resource id in
 * the source and stores each one, cast to the field's type, in the target's package-visible
 * fields. unbind sets those same fields back to null. The field names match the @Bind declarations
 * in SearchView.
 */
package com.cs.insure.activity.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class SearchView$$ViewBinder<T extends SearchView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is assigned to its field right
        // away.
        View view;
        // findRequiredView fails if the id is not in the inflated layout, and the quoted
        // description names the field in that error. Every view here is therefore mandatory in the
        // layout.
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        // castView casts to the declared type of the target field. A layout widget of a different
        // class fails here rather than later.
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.waiting, "field 'waiting'");
        target.waiting = finder.castView(view, R.id.waiting, "field 'waiting'");
        view = finder.findRequiredView(source, R.id.toast, "field 'toast'");
        target.toast = finder.castView(view, R.id.toast, "field 'toast'");
        view = finder.findRequiredView(source, R.id.other_layout, "field 'otherLayout'");
        target.otherLayout = finder.castView(view, R.id.other_layout, "field 'otherLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
        target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn'");
        target.emptyBtn = finder.castView(view, R.id.empty_btn, "field 'emptyBtn'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the target's references to the views. A later bind fills them
        // again.
        target.search = null;
        target.delete = null;
        target.llSearch = null;
        target.waiting = null;
        target.toast = null;
        target.otherLayout = null;
        target.recyclerview = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.emptyView = null;
        target.swipeRefresh = null;
        target.searchLayout = null;
    }
}
