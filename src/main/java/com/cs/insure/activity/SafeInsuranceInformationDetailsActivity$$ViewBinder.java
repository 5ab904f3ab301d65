/*
 * Connects SafeInsuranceInformationDetailsActivity's outer layout, its ll_title container and its
 * company_name row to their views. bind throws if any of these ids is missing, and unbind clears
 * the three references. No click handlers are attached.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;

public class SafeInsuranceInformationDetailsActivity$$ViewBinder<T extends SafeInsuranceInformationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // ll_title is bound to the field named linearLayout, which the activity uses as the container
    // for the nested applyCompany and addon data.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_title, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.linearLayout = null;
    target.company_name = null;
  }
}
