package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the info rows, the scroll container and the entry grid by id. A missing id fails at bind
 * time.
 */
public class CustomerDisplayActivity$$ViewBinder<T extends CustomerDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.organ_name, "field 'organName'");
    target.organName = finder.castView(view, R.id.organ_name, "field 'organName'");
    view = finder.findRequiredView(source, R.id.grid_name, "field 'gridName'");
    target.gridName = finder.castView(view, R.id.grid_name, "field 'gridName'");
    view = finder.findRequiredView(source, R.id.industy_type, "field 'industryType'");
    target.industryType = finder.castView(view, R.id.industy_type, "field 'industryType'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.legal_person, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legal_person, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.dlv_status, "field 'status'");
    target.status = finder.castView(view, R.id.dlv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.mgv_choose, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.mgv_choose, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.sc = null;
    target.organName = null;
    target.gridName = null;
    target.industryType = null;
    target.address = null;
    target.legalPerson = null;
    target.contact = null;
    target.contactPhone = null;
    target.status = null;
    target.gridView = null;
  }
}
