/*
 * Binds the four views of StatusToOperateFragment's layout to its fields and releases them. bind
 * finds each required id in source via the Finder and casts it to the field type. unbind resets
 * the same four fields to null so the fragment stops referencing its views.
 */
package com.cs.insure.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class StatusToOperateFragment$$ViewBinder<T extends com.cs.insure.activity.fragment.StatusToOperateFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // If an id is missing from the layout, findRequiredView throws and the message names the
    // quoted field, so the layout must define all four ids.
    target.swipeRefresh_tooperate = ((SwipeRefreshview)finder.castView((View)finder.findRequiredView(source, R.id.swipeRefresh_tooperate, "field 'swipeRefresh_tooperate'"), R.id.swipeRefresh_tooperate, "field 'swipeRefresh_tooperate'"));
    target.recyclerview_tooperate = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview_tooperate, "field 'recyclerview_tooperate'"), R.id.recyclerview_tooperate, "field 'recyclerview_tooperate'"));
    target.emptyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'"), R.id.empty_text, "field 'emptyText'"));
    target.emptyView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'"));
  }

  /**
   * Keep in step with bind: each field set there has to be nulled here.
   */
  @Override
  public void unbind(T target)
  {
    target.swipeRefresh_tooperate = null;
    target.recyclerview_tooperate = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
