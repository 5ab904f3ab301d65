/*
 * Connects EditCustomerActivity's view fields to the views of its layout and sends taps on five
 * views to the activity's chooser methods. bind looks up each view by id through the Finder, casts
 * it to the field's type and stores it on the target. Clickable views get a
 * DebouncingOnClickListener that calls the matching method on the same target. unbind clears every
 * field that bind set, so bind has to run before the activity reads any of them.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class EditCustomerActivity$$ViewBinder<T extends EditCustomerActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is found first and then cast. The description string names the field or method
     * that needs the id, so a missing or wrongly typed view can be traced back to its use in the
     * activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.region, "field 'region'");
        target.region = finder.castView(view, R.id.region, "field 'region'");
        // The industry_type view is stored in the field named type, which is the field that
        // EditCustomerActivity reads and tags with the type ID.
        view = finder.findRequiredView(source, R.id.industry_type, "field 'type'");
        target.type = finder.castView(view, R.id.industry_type, "field 'type'");
        view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
        target.contact = finder.castView(view, R.id.contact, "field 'contact'");
        view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
        target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
        view = finder.findRequiredView(source, R.id.address, "field 'addressTxt'");
        target.addressTxt = finder.castView(view, R.id.address, "field 'addressTxt'");
        view = finder.findRequiredView(source, R.id.register_number, "field 'registerNum'");
        target.registerNum = finder.castView(view, R.id.register_number, "field 'registerNum'");
        view = finder.findRequiredView(source, R.id.lead_person, "field 'lead_person'");
        target.lead_person = finder.castView(view, R.id.lead_person, "field 'lead_person'");
        view = finder.findRequiredView(source, R.id.lead_phone, "field 'lead_phone'");
        target.lead_phone = finder.castView(view, R.id.lead_phone, "field 'lead_phone'");
        view = finder.findRequiredView(source, R.id.safe_person, "field 'safe_person'");
        target.safe_person = finder.castView(view, R.id.safe_person, "field 'safe_person'");
        view = finder.findRequiredView(source, R.id.safe_phone, "field 'safe_phone'");
        target.safe_phone = finder.castView(view, R.id.safe_phone, "field 'safe_phone'");
        view = finder.findRequiredView(source, R.id.safety_stadard, "field 'safety_stadard'");
        target.safety_stadard = finder.castView(view, R.id.safety_stadard, "field 'safety_stadard'");
        view = finder.findRequiredView(source, R.id.risk, "field 'risk'");
        target.risk = finder.castView(view, R.id.risk, "field 'risk'");
        view = finder.findRequiredView(source, R.id.linebreak, "field 'linebreak'");
        target.linebreak = finder.castView(view, R.id.linebreak, "field 'linebreak'");
        // btn_address is both stored in a field and given a click handler, so a single lookup
        // serves both and the description names both uses.
        view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onChooseAddress'");
        target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'");
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a fast double tap opens only one chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseAddress();
            }
        });
        // The four layout rows below are looked up only to attach click handlers and are not kept
        // in any field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.region_layout, "method 'onChooseRegion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseRegion();
            }
        });
        view = finder.findRequiredView(source, R.id.type_layout, "method 'onChooseType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseType();
            }
        });
        view = finder.findRequiredView(source, R.id.safety_standard_layout, "method 'onChooseStandard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseStandard();
            }
        });
        view = finder.findRequiredView(source, R.id.risk_layout, "method 'onChooseRisk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseRisk();
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null so the target no longer holds the views. The
     * click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.region = null;
        target.type = null;
        target.contact = null;
        target.contactPhone = null;
        target.addressTxt = null;
        target.registerNum = null;
        target.lead_person = null;
        target.lead_phone = null;
        target.safe_person = null;
        target.safe_phone = null;
        target.safety_stadard = null;
        target.risk = null;
        target.linebreak = null;
        target.btnAddress = null;
    }
}
