/*
 * Binds the view of BaseEvaluatedFormActivity. bind finds the required recyclerview in source and
 * casts it into the target's recyclerview field, and unbind sets that field back to null.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class BaseEvaluatedFormActivity$$ViewBinder<T extends BaseEvaluatedFormActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
	public void unbind(T target)
	{
        target.recyclerview = null;
    }
}
