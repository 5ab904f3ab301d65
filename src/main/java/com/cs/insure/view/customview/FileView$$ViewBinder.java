/*
 * Binds FileView's six view fields from its inflated layout by resource id, and clears them again
 * in unbind.
 */
package com.cs.insure.view.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class FileView$$ViewBinder<T extends com.cs.insure.view.customview.FileView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing. The quoted field description is used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.iv_layout, "field 'iv_layout'");
    // castView converts the found view to the type of the target field.
    target.iv_layout = finder.castView(view, R.id.iv_layout, "field 'iv_layout'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.delete_iv, "field 'iVdelete'");
    target.iVdelete = finder.castView(view, R.id.delete_iv, "field 'iVdelete'");
    view = finder.findRequiredView(source, R.id.tv_layout, "field 'tv_layout'");
    target.tv_layout = finder.castView(view, R.id.tv_layout, "field 'tv_layout'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textView'");
    target.textView = finder.castView(view, R.id.textview, "field 'textView'");
    view = finder.findRequiredView(source, R.id.delete_tv, "field 'tVdelete'");
    target.tVdelete = finder.castView(view, R.id.delete_tv, "field 'tVdelete'");
  }

  /**
   * Setting the fields to null releases the target's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_layout = null;
    target.imageView = null;
    target.iVdelete = null;
    target.tv_layout = null;
    target.textView = null;
    target.tVdelete = null;
  }
}
