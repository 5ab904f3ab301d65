/*
 * Binds the three fields of RuleInfoItem.EntityViewHolder to views by id when ButterKnife.bind
 * runs for that holder, and clears them again in unbind. If an id is missing from the inflated
 * layout, findRequiredView fails and reports the quoted field description.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RuleInfoItem$EntityViewHolder$$ViewBinder<T extends RuleInfoItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.tv_content1, "field 'content1'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.tv_content2, "field 'content2'");
    view = finder.findRequiredView(source, R.id.ll_path, "field 'layout'");
    target.layout = finder.castView(view, R.id.ll_path, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to its views.
    target.content1 = null;
    target.content2 = null;
    target.layout = null;
  }
}
