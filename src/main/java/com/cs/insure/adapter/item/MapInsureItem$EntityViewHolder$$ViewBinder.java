/*
 * Binds the insureItem field of MapInsureItem.EntityViewHolder to the required insure_item view,
 * failing if the layout lacks that id, and clears the field on unbind.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MapInsureItem$EntityViewHolder$$ViewBinder<T extends MapInsureItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insure_item, "field 'insureItem'");
    target.insureItem = finder.castView(view, R.id.insure_item, "field 'insureItem'");
  }

  @Override public void unbind(T target) {
    target.insureItem = null;
  }
}
