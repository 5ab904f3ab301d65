/*
 * Binds the six views of InsuranceFilesNumEditActivity. Each of the insurance and correction
 * sections has a photo picker, a hint text and a count text, and each view is found in the source
 * by resource id and cast to its field's type. unbind sets all six fields back to null, so the
 * activity must not use them after unbinding.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class InsuranceFilesNumEditActivity$$ViewBinder<T extends com.cs.insure.activity.InsuranceFilesNumEditActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with the quoted field description when an id is absent, so the
		// edit layout must contain all six ids.
		view = finder.findRequiredView(source, R.id.image_insuran, "field 'insuranView'");
		target.insuranView =
				finder.castView(view, R.id.image_insuran, "field 'insuranView'");
		view = finder.findRequiredView(source, R.id.tv_insuran_hint, "field 'insuranHint'");
		target.insuranHint = finder.castView(view, R.id.tv_insuran_hint, "field 'insuranHint'");
		view = finder.findRequiredView(source, R.id.insuran_num, "field 'insuranNum'");
		target.insuranNum = finder.castView(view, R.id.insuran_num, "field 'insuranNum'");
		view = finder.findRequiredView(source, R.id.image_correct, "field 'correctView'");
		target.correctView =
				finder.castView(view, R.id.image_correct, "field 'correctView'");
		view = finder.findRequiredView(source, R.id.tv_correct_hint, "field 'correctHint'");
		target.correctHint = finder.castView(view, R.id.tv_correct_hint, "field 'correctHint'");
		view = finder.findRequiredView(source, R.id.correct_num, "field 'correctNum'");
		target.correctNum = finder.castView(view, R.id.correct_num, "field 'correctNum'");
	}

	@Override
	public void unbind(T target) {
		target.insuranView = null;
		target.insuranHint = null;
		target.insuranNum = null;
		target.correctView = null;
		target.correctHint = null;
		target.correctNum = null;
	}
}
