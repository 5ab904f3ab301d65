/*
 * Binds the six item TextViews of RiskReportDisplayActivity and routes a click on each one to its
 * own handler method. Every view is looked up as required, cast and stored in its field. It then
 * gets a DebouncingOnClickListener, whose doClick casts the clicked view back to TextView before
 * calling the handler. unbind clears only the fields; the listeners set in bind stay on the views.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

public class RiskReportDisplayActivity$$ViewBinder<T extends RiskReportDisplayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the handler, so a missing id reports the
        // binding that could not be made.
        view = (View) finder.findRequiredView(source, R.id.item_1, "field 'item1' and method 'onItem1Click'");
        target.item1 = (TextView) finder.castView(view, R.id.item_1, "field 'item1'");
        // The debouncing base class filters rapid repeat clicks. A double tap therefore starts the
        // target screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to the handler's first parameter type. If the
                // cast fails, its error names doClick, onItem1Click and the parameter positions.
                target.onItem1Click((TextView) finder.castParam(v, "doClick", 0, "onItem1Click", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_2, "field 'item2' and method 'onItem2Click'");
        target.item2 = (TextView) finder.castView(view, R.id.item_2, "field 'item2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem2Click((TextView) finder.castParam(v, "doClick", 0, "onItem2Click", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_3, "field 'item3' and method 'onItem3Click'");
        target.item3 = (TextView) finder.castView(view, R.id.item_3, "field 'item3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem3Click((TextView) finder.castParam(v, "doClick", 0, "onItem3Click", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_4, "field 'item4' and method 'onItem4Click'");
        target.item4 = (TextView) finder.castView(view, R.id.item_4, "field 'item4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem4Click((TextView) finder.castParam(v, "doClick", 0, "onItem4Click", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_5, "field 'item5' and method 'onItem5Click'");
        target.item5 = (TextView) finder.castView(view, R.id.item_5, "field 'item5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem5Click((TextView) finder.castParam(v, "doClick", 0, "onItem5Click", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_6, "field 'item6' and method 'onItem6Click'");
        target.item6 = (TextView) finder.castView(view, R.id.item_6, "field 'item6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem6Click((TextView) finder.castParam(v, "doClick", 0, "onItem6Click", 0));
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
        target.item5 = null;
        target.item6 = null;
    }
}
