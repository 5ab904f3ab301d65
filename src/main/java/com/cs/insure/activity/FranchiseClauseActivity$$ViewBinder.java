/*
 * Binds the two text views of the franchise clause layout to FranchiseClauseActivity fields and
 * nulls both on unbind. findRequiredView fails if either id is missing.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class FranchiseClauseActivity$$ViewBinder<T extends FranchiseClauseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_worker, "field 'tv_worker'");
    target.tv_worker = finder.castView(view, R.id.tv_worker, "field 'tv_worker'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = finder.castView(view, R.id.tv_third, "field 'tv_third'");
  }

  @Override public void unbind(T target) {
    target.tv_worker = null;
    target.tv_third = null;
  }
}
