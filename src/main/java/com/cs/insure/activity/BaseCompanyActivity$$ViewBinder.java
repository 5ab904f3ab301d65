/*
 * Binds the views of BaseCompanyActivity. bind finds the required search_view and search_top_view
 * in source and casts them into the target's searchView and mSearchTopView fields. unbind sets
 * both fields back to null. Neither view gets a listener here.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

public class BaseCompanyActivity$$ViewBinder<T extends BaseCompanyActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
		target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
		view = finder.findRequiredView(source, R.id.search_top_view, "field 'mSearchTopView'");
		target.mSearchTopView = finder.castView(view, R.id.search_top_view, "field 'mSearchTopView'");
	}

	@Override
	public void unbind(T target)
	{
		target.searchView = null;
		target.mSearchTopView = null;
	}
}
