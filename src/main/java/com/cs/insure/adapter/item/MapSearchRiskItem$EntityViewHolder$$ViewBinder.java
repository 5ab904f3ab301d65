/*
 * Wires the insureItem field of a MapSearchRiskItem.EntityViewHolder. bind looks up insure_item in
 * the source, casts it to the field's type and stores it, and unbind nulls the field again.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MapSearchRiskItem$EntityViewHolder$$ViewBinder<T extends MapSearchRiskItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.insure_item, "field 'insureItem'");
        target.insureItem = finder.castView(view, R.id.insure_item, "field 'insureItem'");
    }

    @Override
    public void unbind(T target) {
        target.insureItem = null;
    }
}
