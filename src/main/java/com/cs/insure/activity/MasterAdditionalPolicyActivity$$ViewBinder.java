/*
 * Binds MasterAdditionalPolicyActivity's list and empty-message text fields to their layout views
 * by id, failing with the field name if either view is missing. unbind clears both fields.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MasterAdditionalPolicyActivity$$ViewBinder<T extends MasterAdditionalPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    // The field empty_txt is bound to the view id empty_text.
    target.empty_txt = finder.castView((View) finder.findRequiredView(source, R.id.empty_text, "field 'empty_txt'"), R.id.empty_text, "field 'empty_txt'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.empty_txt = null;
  }
}
