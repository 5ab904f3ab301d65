/*
 * Looks up each view of the service request details layout by id, casts it to the field's type and
 * stores it on the activity; unbind nulls the same ten fields. Every lookup uses findRequiredView,
 * so every one of these ids must be present in the layout inflated before binding.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ServiceRequestDetailsActivity$$ViewBinder<T extends ServiceRequestDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused: each lookup is followed at once by the cast into its field,
   * so each pair must stay together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent_details, "field 'parentDetails'");
    target.parentDetails = finder.castView(view, R.id.parent_details, "field 'parentDetails'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.insurance_number, "field 'insuranceNumber'");
    target.insuranceNumber = finder.castView(view, R.id.insurance_number, "field 'insuranceNumber'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.com_person, "field 'comPerson'");
    target.comPerson = finder.castView(view, R.id.com_person, "field 'comPerson'");
    view = finder.findRequiredView(source, R.id.com_phone, "field 'comPhone'");
    target.comPhone = finder.castView(view, R.id.com_phone, "field 'comPhone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.changed_at, "field 'changedAt'");
    target.changedAt = finder.castView(view, R.id.changed_at, "field 'changedAt'");
    view = finder.findRequiredView(source, R.id.services, "field 'services'");
    target.services = finder.castView(view, R.id.services, "field 'services'");
    // scheduleRecordView is cast to the app's ScheduleRecordView, so the layout element with this
    // id must be of that type.
    view = finder.findRequiredView(source, R.id.scheduleRecordView, "field 'scheduleRecordView'");
    target.scheduleRecordView = finder.castView(view, R.id.scheduleRecordView, "field 'scheduleRecordView'");
  }

  /**
   * Unbind mirrors bind field for field; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.parentDetails = null;
    target.companyName = null;
    target.insuranceNumber = null;
    target.typeName = null;
    target.comPerson = null;
    target.comPhone = null;
    target.remark = null;
    target.changedAt = null;
    target.services = null;
    target.scheduleRecordView = null;
  }
}
