/*
 * Butter Knife binder for PremiumInformationActivity. It looks up the main, additional and total
 * insured-money rows by id and casts each into a DetailLineView field. unbind clears the three
 * fields; their values are set by the activity.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;

public class PremiumInformationActivity$$ViewBinder<T extends PremiumInformationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_insure_money, "field 'mainInsureMoney'");
        target.mainInsureMoney = (DetailLineView) finder.castView(view, R.id.main_insure_money, "field 'mainInsureMoney'");
        view = finder.findRequiredView(source, R.id.additional_insure_money, "field 'additionalInsureMoney'");
        target.additionalInsureMoney = (DetailLineView) finder.castView(view, R.id.additional_insure_money, "field 'additionalInsureMoney'");
        view = finder.findRequiredView(source, R.id.insure_money, "field 'insureMoney'");
        target.insureMoney = (DetailLineView) finder.castView(view, R.id.insure_money, "field 'insureMoney'");
    }

    /**
     * Nulls the three row fields bound above.
     */
    @Override
    public void unbind(T target) {
        target.mainInsureMoney = null;
        target.additionalInsureMoney = null;
        target.insureMoney = null;
    }
}
