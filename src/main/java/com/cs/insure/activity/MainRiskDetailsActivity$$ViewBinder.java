/*
 * Binds ten views of MainRiskDetailsActivity. bind fetches each required view by id from the
 * source and casts it into the matching field on the target, and unbind sets the same ten fields
 * back to null. No listeners are attached, so bind must run before the activity reads any of these
 * fields, and they are null again after unbind.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.view.MyGridView;

public class MainRiskDetailsActivity$$ViewBinder<T extends MainRiskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when its id is missing and names the field in its message.
    // castView then converts the view to the field's declared type, such as DetailLineView,
    // MyGridView or LinearLayout.
    view = finder.findRequiredView(source, R.id.risk_details_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.risk_details_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.risk_details_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.risk_details_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image_grid, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.entrust_party, "field 'mEntrustParty'");
    target.mEntrustParty = finder.castView(view, R.id.entrust_party, "field 'mEntrustParty'");
    view = finder.findRequiredView(source, R.id.experts_name, "field 'mExpertsName'");
    target.mExpertsName = finder.castView(view, R.id.experts_name, "field 'mExpertsName'");
    view = finder.findRequiredView(source, R.id.contact_way, "field 'mContactWay'");
    target.mContactWay = finder.castView(view, R.id.contact_way, "field 'mContactWay'");
    view = finder.findRequiredView(source, R.id.finish_time, "field 'mFinishTime'");
    target.mFinishTime = finder.castView(view, R.id.finish_time, "field 'mFinishTime'");
    // This is the container the activity makes visible when the detail request succeeds.
    view = finder.findRequiredView(source, R.id.activity_main_risk, "field 'mainRisk'");
    target.mainRisk = finder.castView(view, R.id.activity_main_risk, "field 'mainRisk'");
    // This block is hidden by the activity when the details carry no attachment list.
    view = finder.findRequiredView(source, R.id.linear_img, "field 'linearImg'");
    target.linearImg = finder.castView(view, R.id.linear_img, "field 'linearImg'");
    view = finder.findRequiredView(source, R.id.details_address, "field 'detailsAddress'");
    target.detailsAddress = finder.castView(view, R.id.details_address, "field 'detailsAddress'");
  }

  /**
   * Fields are cleared in the same order they are bound, one for each bind step.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mImage = null;
    target.mEntrustParty = null;
    target.mExpertsName = null;
    target.mContactWay = null;
    target.mFinishTime = null;
    target.mainRisk = null;
    target.linearImg = null;
    target.detailsAddress = null;
  }
}
