/*
 * Binds ComputeExtentActivity's recycler view and add-extent text view, and routes taps on the add
 * view to showExtendDialog through a debouncing listener.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class ComputeExtentActivity$$ViewBinder<T extends ComputeExtentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        // A single lookup feeds both the field and the click listener, so both refer to the same
        // view.
        View view = (View) finder.findRequiredView(source, R.id.extent_add, "field 'extentAdd' and method 'showExtendDialog'");
        target.extentAdd = (TextView) finder.castView(view, R.id.extent_add, "field 'extentAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showExtendDialog();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the view.
        target.recyclerview = null;
        target.extentAdd = null;
    }
}
