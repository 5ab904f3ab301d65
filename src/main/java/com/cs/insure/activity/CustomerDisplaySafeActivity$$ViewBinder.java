/*
 * Connects the customer screen's ten views to the activity's fields, from its scroll view and form
 * root to its detail lines and choice grid. Each view is looked up by id and cast to the field's
 * type. findRequiredView fails with the description string when a view is missing. The connect
 * button is not kept in a field; it only gets a debounced listener that calls toConnect. unbind
 * nulls the ten fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class CustomerDisplaySafeActivity$$ViewBinder<T extends CustomerDisplaySafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_layout, "field 'connectLayout'");
    target.connectLayout = finder.castView(view, R.id.connect_layout, "field 'connectLayout'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    // The form root is stored as all; fillForm searches it by tag for the views it fills from
    // JSON.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'all'");
    target.all = finder.castView(view, R.id.ll_all, "field 'all'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view = finder.findRequiredView(source, R.id.merchant_area, "field 'merchant_area'");
    target.merchant_area = finder.castView(view, R.id.merchant_area, "field 'merchant_area'");
    view = finder.findRequiredView(source, R.id.industy_type, "field 'industy_type'");
    target.industy_type = finder.castView(view, R.id.industy_type, "field 'industy_type'");
    view = finder.findRequiredView(source, R.id.tv_user_r, "field 'tv_user_r'");
    target.tv_user_r = finder.castView(view, R.id.tv_user_r, "field 'tv_user_r'");
    view = finder.findRequiredView(source, R.id.dlv_status, "field 'status'");
    target.status = finder.castView(view, R.id.dlv_status, "field 'status'");
    // The grid is the two-entry menu that applyOrgan fills.
    view = finder.findRequiredView(source, R.id.mgv_choose, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.mgv_choose, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.nature, "field 'nature'");
    target.nature = finder.castView(view, R.id.nature, "field 'nature'");
    // The description names only the method, since no field is bound for this id.
    view = finder.findRequiredView(source, R.id.connect, "method 'toConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConnect();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.connectLayout = null;
    target.sc = null;
    target.all = null;
    target.ll_company = null;
    target.merchant_area = null;
    target.industy_type = null;
    target.tv_user_r = null;
    target.status = null;
    target.gridView = null;
    target.nature = null;
  }
}
