/*
 * Wires the single insureItem field of a MapSearchInsureItem.EntityViewHolder. bind finds the
 * insure_item view in the source and casts it to the field's type, and unbind clears the field to
 * release the view.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MapSearchInsureItem$EntityViewHolder$$ViewBinder<T extends MapSearchInsureItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insure_item, "field 'insureItem'");
    target.insureItem = finder.castView(view, R.id.insure_item, "field 'insureItem'");
  }

  @Override public void unbind(T target) {
    target.insureItem = null;
  }
}
