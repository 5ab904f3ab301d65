/*
 * Sets the holder's single infoView field from the view with id insuranceInfo, and clears it on
 * unbind. Binding fails with an error naming the field if that view is missing or is not an
 * InsuranceInfoView.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.customview.InsuranceInfoView;

public class PotentialDetailyItem$EntityViewHolder$$ViewBinder<T extends PotentialDetailyItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.insuranceInfo, "field 'infoView'");
        target.infoView = (InsuranceInfoView) finder.castView(view, R.id.insuranceInfo, "field 'infoView'");
    }

    @Override public void unbind(T target) {
        target.infoView = null;
    }
}
