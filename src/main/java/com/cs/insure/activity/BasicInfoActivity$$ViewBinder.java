/*
 * Connects BasicInfoActivity's twelve view fields to the layout and clears them again: the scroll
 * view sc plus eleven detail lines for the organisation name, the address and three contact
 * groups. Each id is found in source and cast to the field's declared type, so a layout with the
 * wrong view class under an id also fails during bind.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Binds the views of BasicInfoActivity by id. A missing id fails at bind time, and unbind clears the fields.
 */
public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // sc wraps the detail lines and is only made visible once data arrives, so it is bound even
    // though it shows no value itself.
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.organ_name, "field 'organName'");
    target.organName = finder.castView(view, R.id.organ_name, "field 'organName'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.soc_person, "field 'socPerson'");
    target.socPerson = finder.castView(view, R.id.soc_person, "field 'socPerson'");
    view = finder.findRequiredView(source, R.id.soc_contact, "field 'socContact'");
    target.socContact = finder.castView(view, R.id.soc_contact, "field 'socContact'");
    view = finder.findRequiredView(source, R.id.soc_email, "field 'socEmail'");
    target.socEmail = finder.castView(view, R.id.soc_email, "field 'socEmail'");
    // The soc, insure and daily groups each bind three fields in the same person, contact, email
    // order in which showBasicInfo fills them.
    view = finder.findRequiredView(source, R.id.insure_person, "field 'insurePerson'");
    target.insurePerson = finder.castView(view, R.id.insure_person, "field 'insurePerson'");
    view = finder.findRequiredView(source, R.id.insure_contact, "field 'insureContact'");
    target.insureContact = finder.castView(view, R.id.insure_contact, "field 'insureContact'");
    view = finder.findRequiredView(source, R.id.insure_email, "field 'insureEmail'");
    target.insureEmail = finder.castView(view, R.id.insure_email, "field 'insureEmail'");
    view = finder.findRequiredView(source, R.id.daily_person, "field 'dailyPerson'");
    target.dailyPerson = finder.castView(view, R.id.daily_person, "field 'dailyPerson'");
    view = finder.findRequiredView(source, R.id.daily_contact, "field 'dailyContact'");
    target.dailyContact = finder.castView(view, R.id.daily_contact, "field 'dailyContact'");
    view = finder.findRequiredView(source, R.id.daily_email, "field 'dailyEmail'");
    target.dailyEmail = finder.castView(view, R.id.daily_email, "field 'dailyEmail'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all twelve fields, matching bind one for one, so the activity no longer holds its
    // views.
    target.sc = null;
    target.organName = null;
    target.address = null;
    target.socPerson = null;
    target.socContact = null;
    target.socEmail = null;
    target.insurePerson = null;
    target.insureContact = null;
    target.insureEmail = null;
    target.dailyPerson = null;
    target.dailyContact = null;
    target.dailyEmail = null;
  }
}
