package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class EnterpriseServiceCreateActivity$$ViewBinder<T extends EnterpriseServiceCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.insurance_number, "field 'insuranceNumber'");
    target.insuranceNumber = finder.castView(view, R.id.insurance_number, "field 'insuranceNumber'");
    view = finder.findRequiredView(source, R.id.service_type, "field 'serviceType'");
    target.serviceType = finder.castView(view, R.id.service_type, "field 'serviceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseServiceType();
      }
    });
    view = finder.findRequiredView(source, R.id.com_person, "field 'comPerson'");
    target.comPerson = finder.castView(view, R.id.com_person, "field 'comPerson'");
    view = finder.findRequiredView(source, R.id.com_phone, "field 'comPhone'");
    target.comPhone = finder.castView(view, R.id.com_phone, "field 'comPhone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  @Override public void unbind(T target) {
    target.companyName = null;
    target.insuranceNumber = null;
    target.serviceType = null;
    target.comPerson = null;
    target.comPhone = null;
    target.remark = null;
  }
}
