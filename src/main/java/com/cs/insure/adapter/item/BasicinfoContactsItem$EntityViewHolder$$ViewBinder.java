/*
 * Butter Knife binder that finds the three contact views by id in an inflated
 * BasicinfoContactsItem row and assigns them to the holder's package-private fields. unbind clears
 * the same three fields.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class BasicinfoContactsItem$EntityViewHolder$$ViewBinder<T extends BasicinfoContactsItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field name goes into
    // the message; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.dailay_contact, "field 'dailay_contact'");
    target.dailay_contact = finder.castView(view, R.id.dailay_contact, "field 'dailay_contact'");
    view = finder.findRequiredView(source, R.id.dailay_contact_phone, "field 'dailay_contact_phone'");
    target.dailay_contact_phone = finder.castView(view, R.id.dailay_contact_phone, "field 'dailay_contact_phone'");
    view = finder.findRequiredView(source, R.id.dailay_contact_email, "field 'dailay_contact_email'");
    target.dailay_contact_email = finder.castView(view, R.id.dailay_contact_email, "field 'dailay_contact_email'");
  }

  /**
   * Nulls each field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.dailay_contact = null;
    target.dailay_contact_phone = null;
    target.dailay_contact_email = null;
  }
}
