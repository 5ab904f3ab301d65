/*
 * Connects SafeFileDisplayActivity's view fields and click handlers to the views of its layout.
 * bind looks up each id in the source and casts it to the field's type. For the two risk rows and
 * the evaluate row, it also installs a debounced click listener that calls back into the activity.
 * unbind later clears the same fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

public class SafeFileDisplayActivity$$ViewBinder<T extends SafeFileDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so each
    // id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.evaluate_level, "field 'evaluate_level'");
    target.evaluate_level = finder.castView(view, R.id.evaluate_level, "field 'evaluate_level'");
    view = finder.findRequiredView(source, R.id.safe_person, "field 'safe_person'");
    target.safe_person = finder.castView(view, R.id.safe_person, "field 'safe_person'");
    view = finder.findRequiredView(source, R.id.link_phone, "field 'link_phone'");
    target.link_phone = finder.castView(view, R.id.link_phone, "field 'link_phone'");
    view = finder.findRequiredView(source, R.id.company_standard, "field 'company_standard'");
    target.company_standard = finder.castView(view, R.id.company_standard, "field 'company_standard'");
    view = finder.findRequiredView(source, R.id.company_risk, "field 'company_risk'");
    target.company_risk = finder.castView(view, R.id.company_risk, "field 'company_risk'");
    view = finder.findRequiredView(source, R.id.item_risk, "field 'item_risk' and method 'toRisk'");
    target.item_risk = finder.castView(view, R.id.item_risk, "field 'item_risk'");
    // The listener is debounced, so a quick double tap does not call toRisk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRisk();
      }
    });
    view = finder.findRequiredView(source, R.id.main_risk, "field 'mainRisk' and method 'toMainRisk'");
    target.mainRisk = finder.castView(view, R.id.main_risk, "field 'mainRisk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMainRisk();
      }
    });
    // item_evaluate has no field on the activity. It is looked up only to attach the click
    // handler, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.item_evaluate, "method 'toEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toEvaluate();
      }
    });
  }

  /**
   * Only the field references are dropped, so the activity no longer holds the views. The
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.evaluate_level = null;
    target.safe_person = null;
    target.link_phone = null;
    target.company_standard = null;
    target.company_risk = null;
    target.item_risk = null;
    target.mainRisk = null;
  }
}
