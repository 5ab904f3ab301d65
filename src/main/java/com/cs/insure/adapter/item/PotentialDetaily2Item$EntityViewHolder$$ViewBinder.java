/*
 * Fills the seventeen view fields of PotentialDetaily2Item.EntityViewHolder from an inflated row,
 * and clears them again. ButterKnife.bind, called in the holder's constructor, finds this class
 * and runs bind with the holder as target and the row view as source. unbind sets every field back
 * to null. Each lookup pairs findRequiredView, which fails with an error naming the field when the
 * id is absent, with castView, which checks the view's class against the field type.
 */
package com.cs.insure.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * The type bound T lets the same binder serve the holder or any subclass of it. The field names it
 * assigns must match the holder's non-private fields exactly.
 */
public class PotentialDetaily2Item$EntityViewHolder$$ViewBinder<T extends PotentialDetaily2Item.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text is used only in the error message, so a missing id reports which holder
        // field it was meant for.
        view = finder.findRequiredView(source, R.id.insurance_birokers, "field 'insuranceBirokers'");
        target.insuranceBirokers = (TextView) finder.castView(view, R.id.insurance_birokers, "field 'insuranceBirokers'");
        view = finder.findRequiredView(source, R.id.insure_name, "field 'insureName'");
        target.insureName = (TextView) finder.castView(view, R.id.insure_name, "field 'insureName'");
        view = finder.findRequiredView(source, R.id.insure_product, "field 'insureProduct'");
        target.insureProduct = (TextView) finder.castView(view, R.id.insure_product, "field 'insureProduct'");
        view = finder.findRequiredView(source, R.id.premiums, "field 'premiums'");
        target.premiums = (TextView) finder.castView(view, R.id.premiums, "field 'premiums'");
        view = finder.findRequiredView(source, R.id.liability_limit, "field 'liabilityLimit'");
        target.liabilityLimit = (TextView) finder.castView(view, R.id.liability_limit, "field 'liabilityLimit'");
        view = finder.findRequiredView(source, R.id.once_liability_limit, "field 'onceLiabilityLimit'");
        target.onceLiabilityLimit = (TextView) finder.castView(view, R.id.once_liability_limit, "field 'onceLiabilityLimit'");
        view = finder.findRequiredView(source, R.id.person_avg_insurance, "field 'personAvgInsurance'");
        target.personAvgInsurance = (TextView) finder.castView(view, R.id.person_avg_insurance, "field 'personAvgInsurance'");
        view = finder.findRequiredView(source, R.id.insure_date, "field 'insureDate'");
        target.insureDate = (TextView) finder.castView(view, R.id.insure_date, "field 'insureDate'");
        view = finder.findRequiredView(source, R.id.insure_start_date, "field 'insureStartDate'");
        target.insureStartDate = (TextView) finder.castView(view, R.id.insure_start_date, "field 'insureStartDate'");
        view = finder.findRequiredView(source, R.id.insure_time, "field 'insureTime'");
        target.insureTime = (TextView) finder.castView(view, R.id.insure_time, "field 'insureTime'");
        view = finder.findRequiredView(source, R.id.permiuns_status, "field 'permiunsStatus'");
        // Only permiuns_status and img_edit are cast to ImageView. A layout that puts another view
        // type under either id fails here rather than later in bindEntity.
        target.permiunsStatus = (ImageView) finder.castView(view, R.id.permiuns_status, "field 'permiunsStatus'");
        view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
        target.img_edit = (ImageView) finder.castView(view, R.id.img_edit, "field 'img_edit'");
        view = finder.findRequiredView(source, R.id.apply_company_name, "field 'apply_company_name'");
        target.apply_company_name = (TextView) finder.castView(view, R.id.apply_company_name, "field 'apply_company_name'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
        target.company_name = (TextView) finder.castView(view, R.id.company_name, "field 'company_name'");
        view = finder.findRequiredView(source, R.id.insure_num, "field 'insure_num'");
        target.insure_num = (TextView) finder.castView(view, R.id.insure_num, "field 'insure_num'");
        view = finder.findRequiredView(source, R.id.apply_num, "field 'apply_num'");
        target.apply_num = (TextView) finder.castView(view, R.id.apply_num, "field 'apply_num'");
        view = finder.findRequiredView(source, R.id.insurance_population, "field 'insurance_population'");
        // The bindings run in sequence, so the first missing or mistyped view throws and stops the
        // remaining fields from being assigned.
        target.insurance_population = (TextView) finder.castView(view, R.id.insurance_population, "field 'insurance_population'");
    }

    /**
     * Dropping the references lets the row's views be released while the holder object stays
     * alive. After this, bindEntity would throw NullPointerException on its first field access.
     */
    @Override public void unbind(T target) {
        target.insuranceBirokers = null;
        target.insureName = null;
        target.insureProduct = null;
        target.premiums = null;
        target.liabilityLimit = null;
        target.onceLiabilityLimit = null;
        target.personAvgInsurance = null;
        target.insureDate = null;
        target.insureStartDate = null;
        target.insureTime = null;
        target.permiunsStatus = null;
        target.img_edit = null;
        target.apply_company_name = null;
        target.company_name = null;
        target.insure_num = null;
        target.apply_num = null;
        target.insurance_population = null;
    }
}
