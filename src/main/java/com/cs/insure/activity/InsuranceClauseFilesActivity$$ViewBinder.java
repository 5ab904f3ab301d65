/*
 * Binds the clause text view into its field and routes its clicks to open(); unbind clears the
 * field.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class InsuranceClauseFilesActivity$$ViewBinder<T extends InsuranceClauseFilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_insurance_clause, "field 'tv_insurance_clause' and method 'open'");
    target.tv_insurance_clause = finder.castView(view, R.id.tv_insurance_clause, "field 'tv_insurance_clause'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap calls open() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.open();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_insurance_clause = null;
  }
}
