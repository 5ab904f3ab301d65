/*
 * Connects OrganInfoView's annotated fields to views inside its inflated layout. bind looks up
 * each id through the finder on source, casts the view to the field's declared type and assigns
 * it; unbind sets the same eleven fields back to null. The quoted field names go into the error
 * message when a required view is missing or has the wrong type.
 */
package com.cs.insure.activity.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

/**
 * Lives in OrganInfoView's package so it can write that class's package-private fields directly; T
 * admits OrganInfoView and its subclasses.
 */
public class OrganInfoView$$ViewBinder<T extends OrganInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is used only for the cast that follows
        // it.
        View view;
        // findRequiredView throws if source has no view with this id, so the layout must contain
        // every bound id.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.final_score, "field 'finalScore'");
        target.finalScore = finder.castView(view, R.id.final_score, "field 'finalScore'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = finder.castView(view, R.id.grid, "field 'grid'");
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
        view = finder.findRequiredView(source, R.id.industrial, "field 'industrial'");
        target.industrial = finder.castView(view, R.id.industrial, "field 'industrial'");
        view = finder.findRequiredView(source, R.id.legal_person, "field 'legalPerson'");
        target.legalPerson = finder.castView(view, R.id.legal_person, "field 'legalPerson'");
        view = finder.findRequiredView(source, R.id.legal_phone, "field 'legalPhone'");
        target.legalPhone = finder.castView(view, R.id.legal_phone, "field 'legalPhone'");
        view = finder.findRequiredView(source, R.id.principal, "field 'principal'");
        target.principal = finder.castView(view, R.id.principal, "field 'principal'");
        view = finder.findRequiredView(source, R.id.principal_phone, "field 'principalPhone'");
        target.principalPhone = finder.castView(view, R.id.principal_phone, "field 'principalPhone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.finalScore = null;
        target.level = null;
        target.grid = null;
        target.type = null;
        target.industrial = null;
        target.legalPerson = null;
        target.legalPhone = null;
        target.principal = null;
        target.principalPhone = null;
        target.address = null;
    }
}
