/*
 * Connects a MapPotentialCustomerItem.EntityViewHolder to the views of its row. bind looks up four
 * views by id in the given source, casts each one to its field's type and stores it. unbind sets
 * the same four fields back to null, so the holder stops referencing those views.
 */
package com.cs.insure.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class MapPotentialCustomerItem$EntityViewHolder$$ViewBinder<T extends MapPotentialCustomerItem.EntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description names the target field and appears in the error if the id is missing
    // from the inflated row.
    view = finder.findRequiredView(source, R.id.industy_type, "field 'industyType'");
    target.industyType = finder.castView(view, R.id.industy_type, "field 'industyType'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.person_phone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.person_phone, "field 'personPhone'");
    view = finder.findRequiredView(source, R.id.pontential_relativeLayout, "field 'pontentialRelativeLayout'");
    target.pontentialRelativeLayout = finder.castView(view, R.id.pontential_relativeLayout, "field 'pontentialRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.industyType = null;
    target.personName = null;
    target.personPhone = null;
    target.pontentialRelativeLayout = null;
  }
}
