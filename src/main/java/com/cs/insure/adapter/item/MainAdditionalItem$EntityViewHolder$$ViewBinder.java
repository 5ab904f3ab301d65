/*
 * Connects the seven @Bind fields of MainAdditionalItem.EntityViewHolder to views in an inflated
 * row; ButterKnife.bind runs this step from the holder's constructor. bind looks up each id as a
 * required view and casts it to the field's type. unbind clears the same fields again.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MainAdditionalItem$EntityViewHolder$$ViewBinder<T extends MainAdditionalItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field if the id is absent from the layout.
    // A layout missing any of these seven ids therefore fails at bind time rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.liability_main, "field 'liabilityMain'");
    target.liabilityMain = finder.castView(view, R.id.liability_main, "field 'liabilityMain'");
    view = finder.findRequiredView(source, R.id.liability_limit, "field 'liabilityLimit'");
    target.liabilityLimit = finder.castView(view, R.id.liability_limit, "field 'liabilityLimit'");
    view = finder.findRequiredView(source, R.id.once_liability_limit, "field 'onceLiabilityLimit'");
    target.onceLiabilityLimit = finder.castView(view, R.id.once_liability_limit, "field 'onceLiabilityLimit'");
    view = finder.findRequiredView(source, R.id.person_avg_insurance, "field 'personAvgInsurance'");
    target.personAvgInsurance = finder.castView(view, R.id.person_avg_insurance, "field 'personAvgInsurance'");
    view = finder.findRequiredView(source, R.id.third_person_avg_insurance, "field 'thirdPersonAvgInsurance'");
    target.thirdPersonAvgInsurance = finder.castView(view, R.id.third_person_avg_insurance, "field 'thirdPersonAvgInsurance'");
    view = finder.findRequiredView(source, R.id.deductible_excess, "field 'deductibleExcess'");
    target.deductibleExcess = finder.castView(view, R.id.deductible_excess, "field 'deductibleExcess'");
  }

  /**
   * Nulling every field lets the holder drop its view references; this set of fields must match
   * the one assigned in bind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.liabilityMain = null;
    target.liabilityLimit = null;
    target.onceLiabilityLimit = null;
    target.personAvgInsurance = null;
    target.thirdPersonAvgInsurance = null;
    target.deductibleExcess = null;
  }
}
