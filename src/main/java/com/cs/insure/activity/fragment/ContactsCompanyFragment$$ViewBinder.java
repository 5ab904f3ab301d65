/*
 * Looks up the required company search view in the source and casts it into the fragment's field,
 * failing with the quoted description if it is absent. unbind sets the field back to null.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ContactsCompanyFragment$$ViewBinder<T extends ContactsCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_search_view, "field 'companySearchView'");
    target.companySearchView = finder.castView(view, R.id.company_search_view, "field 'companySearchView'");
  }

  @Override
  public void unbind(T target) {
    target.companySearchView = null;
  }
}
