/*
 * Looks up every view the pie-detail list screen uses and stores it in a FromPieActivity field:
 * the search controls, the loading and message views, the list and its refresh wrapper. The lookup
 * fails if any id is absent from the layout. unbind nulls the same fields, so the activity stops
 * holding views after teardown. Unlike the score screen's binder, no click handlers are attached
 * here.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class FromPieActivity$$ViewBinder<T extends FromPieActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.waiting, "field 'waiting'");
    target.waiting = finder.castView(view, R.id.waiting, "field 'waiting'");
    view = finder.findRequiredView(source, R.id.toast, "field 'toast'");
    target.toast = finder.castView(view, R.id.toast, "field 'toast'");
    // castView checks the view against the field's declared type, so a layout whose recyclerview
    // id names another widget type fails here with the given description.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshview, "field 'refreshview'");
    target.refreshview = finder.castView(view, R.id.refreshview, "field 'refreshview'");
    view = finder.findRequiredView(source, R.id.activity_choose_company, "field 'activityChooseCompany'");
    target.activityChooseCompany = finder.castView(view, R.id.activity_choose_company, "field 'activityChooseCompany'");
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.delete = null;
    target.llSearch = null;
    target.waiting = null;
    target.toast = null;
    target.recyclerview = null;
    target.refreshview = null;
    target.activityChooseCompany = null;
  }
}
