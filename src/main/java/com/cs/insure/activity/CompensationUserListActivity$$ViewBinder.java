/*
 * Finds the title text view and the search view by id for a CompensationUserListActivity, casts
 * them into its two fields, and sets both fields to null in unbind.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

public class CompensationUserListActivity$$ViewBinder<T extends CompensationUserListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_user_title, "field 'mTitleText'"), R.id.company_user_title, "field 'mTitleText'");
        // findRequiredView makes a missing view an error instead of leaving the field null.
        target.mSearchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_user_view, "field 'mSearchView'"), R.id.search_user_view, "field 'mSearchView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleText = null;
        target.mSearchView = null;
    }
}
