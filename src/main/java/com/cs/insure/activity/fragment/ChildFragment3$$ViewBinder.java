/*
 * Looks up the toolbar, the contacts container, the tab radio group and both tab buttons in the
 * given source, and stores each one on a ChildFragment3 after casting it to the field's type;
 * unbind clears the same five fields.
 */
package com.cs.insure.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class ChildFragment3$$ViewBinder<T extends com.cs.insure.activity.fragment.ChildFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so every one of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_contacts, "field 'fragment_contacts'");
    target.fragment_contacts = finder.castView(view, R.id.fragment_contacts, "field 'fragment_contacts'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tab_left, "field 'tabLeft'");
    target.tabLeft = finder.castView(view, R.id.tab_left, "field 'tabLeft'");
    view = finder.findRequiredView(source, R.id.tab_right, "field 'tabRight'");
    target.tabRight = finder.castView(view, R.id.tab_right, "field 'tabRight'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.fragment_contacts = null;
    target.radioGroup = null;
    target.tabLeft = null;
    target.tabRight = null;
  }
}
