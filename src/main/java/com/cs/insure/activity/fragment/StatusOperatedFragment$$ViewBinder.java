/*
 * Wires the four views of StatusOperatedFragment's layout into its fields and clears them again.
 * bind looks each id up in source through the Finder, requires it to exist and casts it to the
 * field's type. unbind nulls the same fields so the fragment no longer holds its views.
 */
package com.cs.insure.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;

public class StatusOperatedFragment$$ViewBinder<T extends com.cs.insure.activity.fragment.StatusOperatedFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws, naming the quoted field, if the inflated layout lacks this id, so
    // every one of these ids must be present in the layout.
    target.swipeRefresh_operated = ((SwipeRefreshview)finder.castView((View)finder.findRequiredView(source, R.id.swipeRefresh_operated, "field 'swipeRefresh_operated'"), R.id.swipeRefresh_operated, "field 'swipeRefresh_operated'"));
    target.recycleview_operated = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycleview_operated, "field 'recycleview_operated'"), R.id.recycleview_operated, "field 'recycleview_operated'"));
    target.emptyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'"), R.id.empty_text, "field 'emptyText'"));
    target.emptyView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'"));
  }

  /**
   * Must mirror bind: every field assigned there is set back to null here.
   */
  @Override
  public void unbind(T target)
  {
    target.swipeRefresh_operated = null;
    target.recycleview_operated = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
