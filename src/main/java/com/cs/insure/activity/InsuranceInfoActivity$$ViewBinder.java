/*
 * Binds InsuranceInfoActivity's two tab radio buttons, its toolbar and its fragment container by
 * resource id, casting each view to its field's type. unbind nulls all four fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class InsuranceInfoActivity$$ViewBinder<T extends com.cs.insure.activity.InsuranceInfoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id makes findRequiredView throw with the quoted field description, so the
		// layout must define all four ids.
		view = finder.findRequiredView(source, R.id.rb_to_operate, "field 'rb_to_operate'");
		target.rb_to_operate = finder.castView(view, R.id.rb_to_operate, "field 'rb_to_operate'");
		view = finder.findRequiredView(source, R.id.rb_operated, "field 'rb_operated'");
		target.rb_operated = finder.castView(view, R.id.rb_operated, "field 'rb_operated'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.fragment_status, "field 'fragment_status'");
		target.fragment_status = finder.castView(view, R.id.fragment_status, "field 'fragment_status'");
	}

	@Override
	public void unbind(T target) {
		target.rb_to_operate = null;
		target.rb_operated = null;
		target.toolbar = null;
		target.fragment_status = null;
	}
}
