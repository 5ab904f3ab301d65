/*
 * Binds MapSignActivity's sliding panel and list fields to their layout views, failing with the
 * field name if a required view is missing, and wires the sign button to target.sign() through a
 * debouncing listener. unbind only clears the two view fields; the click listener set on the
 * button is not removed here.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MapSignActivity$$ViewBinder<T extends MapSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView locates the view by id and castView converts it to the field's type, with
    // the quoted field description used in the error if either step fails.
    target.slidingPaneLayout = finder.castView((View) finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingPaneLayout'"), R.id.sliding_layout, "field 'slidingPaneLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    ((View) finder.findRequiredView(source, R.id.btn_sign, "method 'sign'"))
        .setOnClickListener(
          new DebouncingOnClickListener() {
            // The debouncing base class calls doClick, so rapid repeated taps do not each trigger
            // a sign-in submission.
            @Override public void doClick(
              View view
            ) {
              target.sign();
            }
          });
  }

  @Override public void unbind(T target) {
    target.slidingPaneLayout = null;
    target.recyclerView = null;
  }
}
