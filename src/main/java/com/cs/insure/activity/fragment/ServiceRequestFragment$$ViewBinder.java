/*
 * Binds the ten view fields of ServiceRequestFragment for Butter Knife. bind looks up each id in
 * source, casts the view to the field's type and stores it on the target. unbind clears the same
 * fields so the fragment keeps no views after its layout goes away. bind has to run before the
 * fragment touches any of these fields.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ServiceRequestFragment$$ViewBinder<T extends ServiceRequestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // layout must contain all ten ids.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.btn_status, "field 'btnStatus'");
    target.btnStatus = finder.castView(view, R.id.btn_status, "field 'btnStatus'");
    view = finder.findRequiredView(source, R.id.btn_about, "field 'btnAbout'");
    target.btnAbout = finder.castView(view, R.id.btn_about, "field 'btnAbout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // The empty view is assigned without castView because its field is a plain View.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyContent'");
    target.mEmptyContent = finder.castView(view, R.id.empty_text, "field 'mEmptyContent'");
  }

  @Override public void unbind(T target) {
    // Must list every field that bind sets, or a view would stay referenced after unbinding.
    target.search = null;
    target.delete = null;
    target.llSearch = null;
    target.titleLayout = null;
    target.btnStatus = null;
    target.btnAbout = null;
    target.recyclerView = null;
    target.mSwipeRefresh = null;
    target.mEmptyView = null;
    target.mEmptyContent = null;
  }
}
