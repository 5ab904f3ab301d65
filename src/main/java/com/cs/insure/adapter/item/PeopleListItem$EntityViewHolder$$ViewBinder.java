/*
 * Wires a PeopleListItem.EntityViewHolder to its row. bind looks up the name text, status image
 * and identity number text by id in the source, casts each to its field's type and stores it.
 * unbind sets all three fields back to null, so the holder stops referencing the views.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class PeopleListItem$EntityViewHolder$$ViewBinder<T extends PeopleListItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tv_identity_number, "field 'tvIdentityNumber'");
        target.tvIdentityNumber = finder.castView(view, R.id.tv_identity_number, "field 'tvIdentityNumber'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.ivStatus = null;
        target.tvIdentityNumber = null;
    }
}
