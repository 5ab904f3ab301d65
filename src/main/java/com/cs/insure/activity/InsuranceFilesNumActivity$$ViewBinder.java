/*
 * Wires the four views of InsuranceFilesNumActivity onto its fields and clears them again. bind
 * looks up each view by its resource id in the given source and casts it to the field's type, and
 * unbind sets the same four fields back to null.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class InsuranceFilesNumActivity$$ViewBinder<T extends com.cs.insure.activity.InsuranceFilesNumActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with the quoted field description when the id is missing from
		// the source, so the layout must define all four ids.
		view = finder.findRequiredView(source, R.id.image_insuran, "field 'insuranView'");
		target.insuranView = finder.castView(view, R.id.image_insuran, "field 'insuranView'");
		view = finder.findRequiredView(source, R.id.tv_insuran_hint, "field 'insuranHint'");
		target.insuranHint = finder.castView(view, R.id.tv_insuran_hint, "field 'insuranHint'");
		view = finder.findRequiredView(source, R.id.image_correct, "field 'correctView'");
		target.correctView = finder.castView(view, R.id.image_correct, "field 'correctView'");
		view = finder.findRequiredView(source, R.id.tv_correct_hint, "field 'correctHint'");
		target.correctHint = finder.castView(view, R.id.tv_correct_hint, "field 'correctHint'");
	}

	@Override
	public void unbind(T target) {
		target.insuranView = null;
		target.insuranHint = null;
		target.correctView = null;
		target.correctHint = null;
	}
}
