/*
 * Butter Knife binder for CorrectContentItem.EntityViewHolder. bind finds each of the six views by
 * its id in the inflated row and casts it into the matching holder field, and unbind sets all six
 * back to null. It only works on a view tree that contains every id, because each lookup is
 * required.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class CorrectContentItem$EntityViewHolder$$ViewBinder<T extends CorrectContentItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing and names the field in the message. castView
    // casts to the field's declared type, for example MoreItemView for itemCorrectNumber and
    // TextView for itemContent.
    view = finder.findRequiredView(source, R.id.item_correct_number, "field 'itemCorrectNumber'");
    target.itemCorrectNumber = finder.castView(view, R.id.item_correct_number, "field 'itemCorrectNumber'");
    view = finder.findRequiredView(source, R.id.item_effect_at, "field 'itemEffectAt'");
    target.itemEffectAt = finder.castView(view, R.id.item_effect_at, "field 'itemEffectAt'");
    view = finder.findRequiredView(source, R.id.item_end_at, "field 'itemEndAt'");
    target.itemEndAt = finder.castView(view, R.id.item_end_at, "field 'itemEndAt'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_corrector_name, "field 'itemCorrectorName'");
    target.itemCorrectorName = finder.castView(view, R.id.item_corrector_name, "field 'itemCorrectorName'");
    view = finder.findRequiredView(source, R.id.item_attachments, "field 'itemAttachments'");
    target.itemAttachments = finder.castView(view, R.id.item_attachments, "field 'itemAttachments'");
  }

  /**
   * Clears every reference so the holder no longer holds the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemCorrectNumber = null;
    target.itemEffectAt = null;
    target.itemEndAt = null;
    target.itemContent = null;
    target.itemCorrectorName = null;
    target.itemAttachments = null;
  }
}
