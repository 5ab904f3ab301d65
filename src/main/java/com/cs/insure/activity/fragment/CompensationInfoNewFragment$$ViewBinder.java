/*
 * Binds the fragment's infoLayout field to the view with id info_layout when ButterKnife binds,
 * and sets the field back to null on unbind.
 */
package com.cs.insure.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class CompensationInfoNewFragment$$ViewBinder<T extends CompensationInfoNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.infoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'"), R.id.info_layout, "field 'infoLayout'");
    }

    @Override
    public void unbind(T target) {
        target.infoLayout = null;
    }
}
