/*
 * Finds the required insurance search view and the root linear layout in the source and casts each
 * into its field, failing with the quoted description if either view is absent. unbind sets both
 * fields back to null so the fragment holds no views afterwards.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ContactsInsuranceFragment$$ViewBinder<T extends ContactsInsuranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insure_search_view, "field 'insureSearchView'");
    target.insureSearchView = finder.castView(view, R.id.insure_search_view, "field 'insureSearchView'");
    view = finder.findRequiredView(source, R.id.activity_insured_company, "field 'activityInsuredCompany'");
    target.activityInsuredCompany = finder.castView(view, R.id.activity_insured_company, "field 'activityInsuredCompany'");
  }

  @Override
  public void unbind(T target) {
    target.insureSearchView = null;
    target.activityInsuredCompany = null;
  }
}
