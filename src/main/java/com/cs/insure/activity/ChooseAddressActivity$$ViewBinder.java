package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the views and clicks of ChooseAddressActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address, "field 'addressView'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.addressView = null;
  }
}
