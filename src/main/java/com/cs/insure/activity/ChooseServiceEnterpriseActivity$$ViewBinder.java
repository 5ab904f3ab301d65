/*
 * Looks up each view the activity needs in the given source by its resource id and stores it in
 * the matching field, casting it to the field's type. unbind sets the same eight fields back to
 * null.
 */
package com.cs.insure.activity;

import android.view.View;

import com.cs.insure.R;

public class ChooseServiceEnterpriseActivity$$ViewBinder<T extends com.cs.insure.activity.ChooseServiceEnterpriseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure, so a layout that drops any of these ids breaks binding at start-up.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_choose, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipeRefresh_choose, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_choose, "field 'mRecyclerviewChoose'");
    target.mRecyclerviewChoose = finder.castView(view, R.id.recyclerview_choose, "field 'mRecyclerviewChoose'");
    view = finder.findRequiredView(source, R.id.choose_left, "field 'mChoose'");
    target.mChoose = finder.castView(view, R.id.choose_left, "field 'mChoose'");
    view = finder.findRequiredView(source, R.id.layout_choose, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout_choose, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.service_recycler_choose, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.service_recycler_choose, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.backView_choose, "field 'mBackView'");
    // mBackView is declared as a plain View, so the found view is stored without a cast.
    target.mBackView = view;
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.delete = null;
    target.mSwipeRefresh = null;
    target.mRecyclerviewChoose = null;
    target.mChoose = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.mBackView = null;
  }
}
