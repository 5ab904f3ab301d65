/*
 * Binds RemarkActivity's image grid, remark text and remark layout fields to their layout ids
 * through ButterKnife, failing if any id is missing. unbind clears the same three fields.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RemarkActivity$$ViewBinder<T extends com.cs.insure.activity.RemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // gv_img must be a MyGridView, since castView casts to the field's type.
    view = finder.findRequiredView(source, R.id.gv_img, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_img, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, R.id.layout_remark, "field 'remarkLayout'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.tvContent = null;
    target.remarkLayout = null;
  }
}
