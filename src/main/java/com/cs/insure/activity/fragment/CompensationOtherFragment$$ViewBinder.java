/*
 * Connects CompensationOtherFragment's annotated fields to their views after the layout is
 * inflated, and clears them again on unbind. Each field is found through findRequiredView by its
 * id, with a description used in the error if the view is missing, then cast to the field's
 * declared type. The accident_edit view also gets a click handler, which forwards to the
 * fragment's edit method.
 */
package com.cs.insure.activity.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class CompensationOtherFragment$$ViewBinder<T extends CompensationOtherFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.acceptStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_status, "field 'acceptStatus'"), R.id.accept_status, "field 'acceptStatus'");
        target.acceptNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_number, "field 'acceptNumber'"), R.id.accept_number, "field 'acceptNumber'");
        target.acceptDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_date, "field 'acceptDate'"), R.id.accept_date, "field 'acceptDate'");
        target.acceptAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_amount, "field 'acceptAmount'"), R.id.accept_amount, "field 'acceptAmount'");
        target.acceptCompensationAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_compensation_amount, "field 'acceptCompensationAmount'"), R.id.accept_compensation_amount, "field 'acceptCompensationAmount'");
        target.acceptCompensationDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accept_compensation_date, "field 'acceptCompensationDate'"), R.id.accept_compensation_date, "field 'acceptCompensationDate'");
        // The edit view is held in a local so one lookup serves both the field and the click
        // listener.
        View view;
        // The description names both the field and the method, since both depend on this view.
        view = (View) finder.findRequiredView(source, R.id.accident_edit, "field 'accidentEdit' and method 'edit'");
        target.accidentEdit = (TextView) finder.castView(view, R.id.accident_edit, "field 'accidentEdit'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap does not start edit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit();
            }
        });
        target.accidentAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_address, "field 'accidentAddress'"), R.id.accident_address, "field 'accidentAddress'");
        target.accidentDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_date, "field 'accidentDate'"), R.id.accident_date, "field 'accidentDate'");
        target.accidentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_type, "field 'accidentType'"), R.id.accident_type, "field 'accidentType'");
        target.accidentIsPersonHurt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_is_person_hurt, "field 'accidentIsPersonHurt'"), R.id.accident_is_person_hurt, "field 'accidentIsPersonHurt'");
        target.accidentDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_desc, "field 'accidentDesc'"), R.id.accident_desc, "field 'accidentDesc'");
        // images is a GridView; the fragment installs its adapter after binding.
        target.images = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.images, "field 'images'"), R.id.images, "field 'images'");
        target.accidentOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.accident_other, "field 'accidentOther'"), R.id.accident_other, "field 'accidentOther'");
        target.attachLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.attach_layout, "field 'attachLayout'"), R.id.attach_layout, "field 'attachLayout'");
        // scrollView is the container the fragment makes visible once data has loaded.
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is set to null so the fragment keeps no view references after its view
        // is torn down; the click listener stays on the view itself.
        target.acceptStatus = null;
        target.acceptNumber = null;
        target.acceptDate = null;
        target.acceptAmount = null;
        target.acceptCompensationAmount = null;
        target.acceptCompensationDate = null;
        target.accidentEdit = null;
        target.accidentAddress = null;
        target.accidentDate = null;
        target.accidentType = null;
        target.accidentIsPersonHurt = null;
        target.accidentDesc = null;
        target.images = null;
        target.accidentOther = null;
        target.attachLayout = null;
        target.scrollView = null;
    }
}
