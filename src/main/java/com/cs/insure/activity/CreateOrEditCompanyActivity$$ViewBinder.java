package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of CreateOrEditCompanyActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class CreateOrEditCompanyActivity$$ViewBinder<T extends CreateOrEditCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organ_name, "field 'organName'");
    target.organName = finder.castView(view, R.id.organ_name, "field 'organName'");
    view = finder.findRequiredView(source, R.id.search_tyc, "field 'searchTyc'");
    target.searchTyc = finder.castView(view, R.id.search_tyc, "field 'searchTyc'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.industry_type, "field 'industryType'");
    target.industryType = finder.castView(view, R.id.industry_type, "field 'industryType'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'registerNumber'");
    target.registerNumber = finder.castView(view, R.id.register_number, "field 'registerNumber'");
    view = finder.findRequiredView(source, R.id.legal_person, "field 'legalPerson'");
    target.legalPerson = finder.castView(view, R.id.legal_person, "field 'legalPerson'");
    view = finder.findRequiredView(source, R.id.legal_phone, "field 'legalPhone'");
    target.legalPhone = finder.castView(view, R.id.legal_phone, "field 'legalPhone'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.search_tyc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_industry, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.organName = null;
    target.searchTyc = null;
    target.address = null;
    target.industryType = null;
    target.registerNumber = null;
    target.legalPerson = null;
    target.legalPhone = null;
    target.contact = null;
    target.contactPhone = null;
  }
}
