package com.cs.insure.activity;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class DenialOfServiceListActivity$$ViewBinder<T extends DenialOfServiceListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.search = finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.delete = finder.castView(finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
        target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
        target.mEmptyView = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyContent = finder.castView(finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyContent'"), R.id.empty_text, "field 'mEmptyContent'");
    }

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
