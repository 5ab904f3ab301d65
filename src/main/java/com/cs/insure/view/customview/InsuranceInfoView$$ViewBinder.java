/*
 * Wires an InsuranceInfoView to its inflated layout. bind looks up each required child by resource
 * id, casts it to the declared field type and stores it on the target. For three of the rows it
 * also attaches a click listener that forwards to the target's start method, and unbind clears the
 * same seventeen fields. The target must already hold its inflated children when bind runs,
 * because every lookup is required.
 */
package com.cs.insure.view.customview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * The binder is generic over T so subclasses of InsuranceInfoView can reuse it. Every field it
 * writes has to stay reachable from this package, since the fields are assigned directly.
 */
public class InsuranceInfoView$$ViewBinder<T extends InsuranceInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and its error message names the
    // quoted field text. castView then casts to the field's declared type, so changing a layout
    // widget to another type fails here at bind time.
    target.insureDate = finder.castView((View) finder.findRequiredView(source, R.id.insure_date, "field 'insureDate'"), R.id.insure_date, "field 'insureDate'");
    target.company_scale = finder.castView((View) finder.findRequiredView(source, R.id.company_scale, "field 'company_scale'"), R.id.company_scale, "field 'company_scale'");
    target.businessCategory = finder.castView((View) finder.findRequiredView(source, R.id.business_category, "field 'businessCategory'"), R.id.business_category, "field 'businessCategory'");
    target.permiunsStatus = finder.castView((View) finder.findRequiredView(source, R.id.permiuns_status, "field 'permiunsStatus'"), R.id.permiuns_status, "field 'permiunsStatus'");
    target.premiumsLayout = finder.castView((View) finder.findRequiredView(source, R.id.premiums_layout, "field 'premiumsLayout'"), R.id.premiums_layout, "field 'premiumsLayout'");
    target.insuranceBirokers = finder.castView((View) finder.findRequiredView(source, R.id.insurance_birokers, "field 'insuranceBirokers'"), R.id.insurance_birokers, "field 'insuranceBirokers'");
    target.insureName = finder.castView((View) finder.findRequiredView(source, R.id.insure_name, "field 'insureName'"), R.id.insure_name, "field 'insureName'");
    target.insureStartDate = finder.castView((View) finder.findRequiredView(source, R.id.insure_start_date, "field 'insureStartDate'"), R.id.insure_start_date, "field 'insureStartDate'");
    target.insureEndDate = finder.castView((View) finder.findRequiredView(source, R.id.insure_end_date, "field 'insureEndDate'"), R.id.insure_end_date, "field 'insureEndDate'");
    target.company_name = finder.castView((View) finder.findRequiredView(source, R.id.company_name, "field 'company_name'"), R.id.company_name, "field 'company_name'");
    target.insure_num = finder.castView((View) finder.findRequiredView(source, R.id.insure_num, "field 'insure_num'"), R.id.insure_num, "field 'insure_num'");
    target.apply_num = finder.castView((View) finder.findRequiredView(source, R.id.apply_num, "field 'apply_num'"), R.id.apply_num, "field 'apply_num'");
    target.insurance_population = finder.castView((View) finder.findRequiredView(source, R.id.insurance_population, "field 'insurance_population'"), R.id.insurance_population, "field 'insurance_population'");
    target.itemInsuranceProducts = finder.castView((View) finder.findRequiredView(source, R.id.item_insurance_products, "field 'itemInsuranceProducts'"), R.id.item_insurance_products, "field 'itemInsuranceProducts'");
    // The clickable rows reuse one local, so the looked-up view both fills the field and receives
    // the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_master_policy, "field 'itemMasterPolicy' and method 'start'");
    target.itemMasterPolicy = finder.castView(view, R.id.item_master_policy, "field 'itemMasterPolicy'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // leads to one start call. start then picks the screen from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.start(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_additional_insurance, "field 'itemAdditionalInsurance' and method 'start'");
    target.itemAdditionalInsurance = finder.castView(view, R.id.item_additional_insurance, "field 'itemAdditionalInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.start(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_premium_information, "field 'itemPremiumInformation' and method 'start'");
    target.itemPremiumInformation = finder.castView(view, R.id.item_premium_information, "field 'itemPremiumInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.start(view);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.insureDate = null;
    target.company_scale = null;
    target.businessCategory = null;
    target.permiunsStatus = null;
    target.premiumsLayout = null;
    target.insuranceBirokers = null;
    target.insureName = null;
    target.insureStartDate = null;
    target.insureEndDate = null;
    target.company_name = null;
    target.insure_num = null;
    target.apply_num = null;
    target.insurance_population = null;
    target.itemInsuranceProducts = null;
    target.itemMasterPolicy = null;
    target.itemAdditionalInsurance = null;
    target.itemPremiumInformation = null;
  }
}
