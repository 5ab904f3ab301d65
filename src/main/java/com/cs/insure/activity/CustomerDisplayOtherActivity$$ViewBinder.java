/*
 * Connects the organization-details screen's five text and phone views and its file row to fields.
 * Each view is looked up by id and cast, and binding fails if the layout lacks one. The file row
 * also gets a click listener that calls toFile. unbind clears the six fields; the click listener
 * stays on the view.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class CustomerDisplayOtherActivity$$ViewBinder<T extends CustomerDisplayOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code, "field 'believeCode'");
    target.believeCode = finder.castView(view, R.id.code, "field 'believeCode'");
    view = finder.findRequiredView(source, R.id.legal_person, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legal_person, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.legal_phone, "field 'legalPhone'");
    target.legalPhone = finder.castView(view, R.id.legal_phone, "field 'legalPhone'");
    view = finder.findRequiredView(source, R.id.principal, "field 'principal'");
    target.principal = finder.castView(view, R.id.principal, "field 'principal'");
    view = finder.findRequiredView(source, R.id.principal_phone, "field 'principalPhone'");
    target.principalPhone = finder.castView(view, R.id.principal_phone, "field 'principalPhone'");
    view = finder.findRequiredView(source, R.id.item_file, "field 'itemFile' and method 'toFile'");
    target.itemFile = finder.castView(view, R.id.item_file, "field 'itemFile'");
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls toFile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFile();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.believeCode = null;
    target.legalPerson = null;
    target.legalPhone = null;
    target.principal = null;
    target.principalPhone = null;
    target.itemFile = null;
  }
}
