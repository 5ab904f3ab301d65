/*
 * Binds the views of BaseChooseRegionActivity. bind looks up the required recyclerview and
 * no_choose views in source and casts them into the target's fields. A click on no_choose calls
 * onClickNoChoose. unbind sets both fields back to null so the target no longer holds the views.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

public class BaseChooseRegionActivity$$ViewBinder<T extends BaseChooseRegionActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        // The same view lookup fills the noChoose field and also gets the click listener, which
        // suppresses rapid repeated clicks before calling doClick.
        view = finder.findRequiredView(source, R.id.no_choose, "field 'noChoose' and method 'onClickNoChoose'");
        target.noChoose = finder.castView(view, R.id.no_choose, "field 'noChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClickNoChoose();
          }
        });
    }

    @Override
	public void unbind(T target)
	{
        target.recyclerview = null;
        target.noChoose = null;
    }
}
