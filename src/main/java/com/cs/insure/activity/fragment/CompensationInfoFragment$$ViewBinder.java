/*
 * Finds the nine report, status and info views plus the info container in the given source and
 * stores each one on a CompensationInfoFragment; unbind clears all ten fields again.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompensationInfoFragment$$ViewBinder<T extends com.cs.insure.activity.fragment.CompensationInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if an id is missing, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.report_name, "field 'reportName'");
    // castView converts the found view to the field's declared type, so a layout element of the
    // wrong class fails here rather than later.
    target.reportName = finder.castView(view, R.id.report_name, "field 'reportName'");
    view = finder.findRequiredView(source, R.id.report_phone, "field 'reportPhone'");
    target.reportPhone = finder.castView(view, R.id.report_phone, "field 'reportPhone'");
    view = finder.findRequiredView(source, R.id.report_type, "field 'reportType'");
    target.reportType = finder.castView(view, R.id.report_type, "field 'reportType'");
    view = finder.findRequiredView(source, R.id.report_date, "field 'reportDate'");
    target.reportDate = finder.castView(view, R.id.report_date, "field 'reportDate'");
    view = finder.findRequiredView(source, R.id.report_contact, "field 'reportContact'");
    target.reportContact = finder.castView(view, R.id.report_contact, "field 'reportContact'");
    view = finder.findRequiredView(source, R.id.report_contact_phone, "field 'reportContactPhone'");
    target.reportContactPhone = finder.castView(view, R.id.report_contact_phone, "field 'reportContactPhone'");
    view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info_view, "field 'infoView'");
    view = finder.findRequiredView(source, R.id.organ_info, "field 'organInfoView'");
    target.organInfoView = finder.castView(view, R.id.organ_info, "field 'organInfoView'");
    view = finder.findRequiredView(source, R.id.basic_status, "field 'basicStatus'");
    target.basicStatus = finder.castView(view, R.id.basic_status, "field 'basicStatus'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    // infoLayout is declared as a plain View, so the found view is stored without a cast.
    target.infoLayout = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released while the fragment object lives on.
    target.reportName = null;
    target.reportPhone = null;
    target.reportType = null;
    target.reportDate = null;
    target.reportContact = null;
    target.reportContactPhone = null;
    target.infoView = null;
    target.organInfoView = null;
    target.basicStatus = null;
    target.infoLayout = null;
  }
}
