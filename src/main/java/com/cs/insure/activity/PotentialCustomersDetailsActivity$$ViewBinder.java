/*
 * Butter Knife binder for PotentialCustomersDetailsActivity. It looks up four views by id and
 * assigns them to the target's fields, casting the organ view, title and list to their types. No
 * click listeners are set, and unbind clears all four fields.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.OrganInfoView;
import com.cs.insure.view.customview.InsuranceInfoListView;

public class PotentialCustomersDetailsActivity$$ViewBinder<T extends PotentialCustomersDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.organ_info, "field 'organInfoView'");
        target.organInfoView = (OrganInfoView) finder.castView(view, R.id.organ_info, "field 'organInfoView'");
        view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
        // info_layout is kept as a plain View, so no cast is needed.
        target.infoLayout = view;
        view = finder.findRequiredView(source, R.id.insure_title, "field 'insureTitle'");
        target.insureTitle = (TextView) finder.castView(view, R.id.insure_title, "field 'insureTitle'");
        view = finder.findRequiredView(source, R.id.info_listview, "field 'info_listview'");
        target.info_listview = (InsuranceInfoListView) finder.castView(view, R.id.info_listview, "field 'info_listview'");
    }

    /**
     * Sets all four fields bound above back to null.
     */
    @Override
    public void unbind(T target) {
        target.organInfoView = null;
        target.infoLayout = null;
        target.insureTitle = null;
        target.info_listview = null;
    }
}
