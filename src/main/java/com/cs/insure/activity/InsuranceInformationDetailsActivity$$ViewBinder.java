/*
 * Wires the detail screen's views into its fields and routes clicks to its start method. bind
 * looks up each of twelve ids in the source. If an id is missing, the lookup fails with the quoted
 * description; otherwise the view is cast to the field's declared type and stored on the target.
 * Five of the rows (insurance office, content, correcting content, crew list, insurance) also get
 * a debounced click listener that passes the clicked view to target.start, which tells them apart
 * by id. unbind only clears the twelve field references; the listeners stay attached to the views.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class InsuranceInformationDetailsActivity$$ViewBinder<T extends InsuranceInformationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener receives the clicked view as its own
    // argument, so reassigning this variable later does not change which view a click reports.
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.organ_info, "field 'organInfoView'");
    target.organInfoView = finder.castView(view, R.id.organ_info, "field 'organInfoView'");
    view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info_view, "field 'infoView'");
    view = finder.findRequiredView(source, R.id.item_franchise_clause, "field 'item_franchise_clause'");
    target.item_franchise_clause = finder.castView(view, R.id.item_franchise_clause, "field 'item_franchise_clause'");
    // The description names both the field and the method, so a missing view reports both uses at
    // once.
    view = finder.findRequiredView(source, R.id.item_insurance_office, "field 'item_insurance_office' and method 'start'");
    target.item_insurance_office = finder.castView(view, R.id.item_insurance_office, "field 'item_insurance_office'");
    // DebouncingOnClickListener ignores a repeat click that arrives right after one it has already
    // passed on, so a fast double tap reaches start once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_content, "field 'item_content' and method 'start'");
    target.item_content = finder.castView(view, R.id.item_content, "field 'item_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_correcting_content, "field 'itemCorrectingContent' and method 'start'");
    target.itemCorrectingContent = finder.castView(view, R.id.item_correcting_content, "field 'itemCorrectingContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_crew_list, "field 'itemCrewList' and method 'start'");
    target.itemCrewList = finder.castView(view, R.id.item_crew_list, "field 'itemCrewList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
    // Department, creator and salesman rows are display only: they get no listener and are filled
    // later by showOrgan.
    view = finder.findRequiredView(source, R.id.item_department, "field 'itemDepartment'");
    target.itemDepartment = finder.castView(view, R.id.item_department, "field 'itemDepartment'");
    view = finder.findRequiredView(source, R.id.item_creater, "field 'itemCreater'");
    target.itemCreater = finder.castView(view, R.id.item_creater, "field 'itemCreater'");
    view = finder.findRequiredView(source, R.id.item_salesman, "field 'itemSalesman'");
    target.itemSalesman = finder.castView(view, R.id.item_salesman, "field 'itemSalesman'");
    view = finder.findRequiredView(source, R.id.item_insurance, "field 'itemInsurance' and method 'start'");
    target.itemInsurance = finder.castView(view, R.id.item_insurance, "field 'itemInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references; start itself reads only organ and
    // the clicked view, not these fields.
    target.layout = null;
    target.organInfoView = null;
    target.infoView = null;
    target.item_franchise_clause = null;
    target.item_insurance_office = null;
    target.item_content = null;
    target.itemCorrectingContent = null;
    target.itemCrewList = null;
    target.itemDepartment = null;
    target.itemCreater = null;
    target.itemSalesman = null;
    target.itemInsurance = null;
  }
}
