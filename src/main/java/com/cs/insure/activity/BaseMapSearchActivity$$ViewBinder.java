/*
 * Connects the views of BaseMapSearchActivity's layout to its annotated fields and wires its
 * search and back buttons to target methods. bind looks up each id in source as a required view,
 * casts it to the field's type and stores it on the target; the two buttons get click listeners
 * that call target.search() and target.back(). unbind later nulls the eleven view fields so the
 * activity stops holding them.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

// Generated code from Butter Knife. Do not modify!
public class BaseMapSearchActivity$$ViewBinder<T extends com.cs.insure.activity.BaseMapSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description such as "field 'search'" that Butter Knife puts in the error
   * it raises when the id is missing from the layout or the view has the wrong type, so binding
   * fails at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImg'");
    target.emptyImg = finder.castView(view, R.id.empty_image, "field 'emptyImg'");
    view = finder.findRequiredView(source, R.id.ll_search_list, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.ll_search_list, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.tv_title_history, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title_history, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.tv_title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.history_recyclerView, "field 'mHistoryRecyclerView'");
    target.mHistoryRecyclerView = finder.castView(view, R.id.history_recyclerView, "field 'mHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_btn, "method 'search'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.search_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.toolbar = null;
    target.delete = null;
    target.mRecyclerView = null;
    target.emptyText = null;
    target.mEmptyView = null;
    target.emptyImg = null;
    target.searchHistory = null;
    target.title = null;
    target.titleClear = null;
    target.mHistoryRecyclerView = null;
  }
}
