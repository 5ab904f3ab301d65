/*
 * Wires the view fields of RiskInfoFromCheckActivity to views looked up by resource id, and clears
 * them again. For each field, bind first asks the finder for the required view, then casts it to
 * the field's declared type. Both steps carry a quoted field description that appears in the error
 * if the lookup or the cast fails. unbind sets the same fields back to null, so the activity no
 * longer references its views after unbinding.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.customview.MyScrollview;

/**
 * The type bound lets one binder serve RiskInfoFromCheckActivity and its subclasses. The fields
 * are assigned directly from this class in the same package, so they cannot be made private.
 */
public class RiskInfoFromCheckActivity$$ViewBinder<T extends RiskInfoFromCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This single local is overwritten by each lookup before its cast. Each field therefore
        // only ever receives the view found for its own id.
        View view;
        // The quoted text is only used to build the error message when the id is missing or the
        // cast fails. It has no effect on a successful bind.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.require, "field 'require'");
        target.require = (ImageView) finder.castView(view, R.id.require, "field 'require'");
        view = (View) finder.findRequiredView(source, R.id.answer, "field 'answer'");
        target.answer = (TextView) finder.castView(view, R.id.answer, "field 'answer'");
        view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = (TextView) finder.castView(view, R.id.remark, "field 'remark'");
        view = (View) finder.findRequiredView(source, R.id.form_type, "field 'formType'");
        target.formType = (TextView) finder.castView(view, R.id.form_type, "field 'formType'");
        view = (View) finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
        target.imageGrid = (GridView) finder.castView(view, R.id.image_grid, "field 'imageGrid'");
        view = (View) finder.findRequiredView(source, R.id.upload, "field 'upload'");
        target.upload = (ImageView) finder.castView(view, R.id.upload, "field 'upload'");
        view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (ImageView) finder.castView(view, R.id.status, "field 'status'");
        // The description uses the field name exactly as declared, risk_level, so an error message
        // points to the matching field.
        view = (View) finder.findRequiredView(source, R.id.risk_level, "field 'risk_level'");
        target.risk_level = (ImageView) finder.castView(view, R.id.risk_level, "field 'risk_level'");
        view = (View) finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
        target.tvSource = (TextView) finder.castView(view, R.id.tv_source, "field 'tvSource'");
        view = (View) finder.findRequiredView(source, R.id.tv_check_person, "field 'tvCheckPerson'");
        target.tvCheckPerson = (TextView) finder.castView(view, R.id.tv_check_person, "field 'tvCheckPerson'");
        view = (View) finder.findRequiredView(source, R.id.tv_check_time, "field 'tvCheckTime'");
        target.tvCheckTime = (TextView) finder.castView(view, R.id.tv_check_time, "field 'tvCheckTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_duty_company, "field 'tvDutyCompany'");
        target.tvDutyCompany = (TextView) finder.castView(view, R.id.tv_duty_company, "field 'tvDutyCompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
        target.tvCompanyAddress = (TextView) finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_recify_time, "field 'tv_recify_time'");
        target.tv_recify_time = (TextView) finder.castView(view, R.id.tv_recify_time, "field 'tv_recify_time'");
        // The root layout and every empty-state view are required too. The layout the activity
        // inflates must contain all of these ids, even ones a given screen state hides.
        view = (View) finder.findRequiredView(source, R.id.activity_risk_info, "field 'activityRiskInfo'");
        target.activityRiskInfo = (RelativeLayout) finder.castView(view, R.id.activity_risk_info, "field 'activityRiskInfo'");
        // The cast targets the custom MyScrollview class, so a view of any other class under this
        // id fails here.
        view = (View) finder.findRequiredView(source, R.id.myscrollview, "field 'myscrollview'");
        target.myscrollview = (MyScrollview) finder.castView(view, R.id.myscrollview, "field 'myscrollview'");
        view = (View) finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
        target.emptyImage = (ImageView) finder.castView(view, R.id.empty_image, "field 'emptyImage'");
        view = (View) finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = (TextView) finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = (View) finder.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn'");
        target.emptyBtn = (TextView) finder.castView(view, R.id.empty_btn, "field 'emptyBtn'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    /**
     * unbind must clear the same field list that bind fills. A field added to bind but left out
     * here keeps its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.require = null;
        target.answer = null;
        target.remark = null;
        target.formType = null;
        target.imageGrid = null;
        target.upload = null;
        target.status = null;
        target.risk_level = null;
        target.tvSource = null;
        target.tvCheckPerson = null;
        target.tvCheckTime = null;
        target.tvDutyCompany = null;
        target.tvCompanyAddress = null;
        target.tv_recify_time = null;
        target.activityRiskInfo = null;
        target.myscrollview = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.emptyView = null;
    }
}
