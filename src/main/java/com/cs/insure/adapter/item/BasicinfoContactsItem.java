/*
 * A FlexibleAdapter row that inflates item_basicinf_contacts and holds three MoreItemView contact
 * entries. createViewHolder delegates to createHolder, which inflates the layout into an
 * EntityViewHolder; Butter Knife then fills the holder's fields from their @Bind ids.
 * bindViewHolder casts the holder and calls an overload with an empty body, so the row shows only
 * what the layout itself defines.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

@SuppressWarnings("ALL")
public class BasicinfoContactsItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the adapter passes a holder built by this item's createViewHolder.
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_basicinf_contacts;
    }

    public EntityViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(final eu.davidea.flexibleadapter.FlexibleAdapter adapter, final EntityViewHolder holder, int position, List payloads) {
    }

    @Override
    public boolean equals(Object o) {
        // Each instance is equal only to itself.
        return this == o;
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.dailay_contact)
        MoreItemView dailay_contact;
        @Bind(R.id.dailay_contact_phone)
        MoreItemView dailay_contact_phone;
        @Bind(R.id.dailay_contact_email)
        MoreItemView dailay_contact_email;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            // Runs after super so the generated ViewBinder can assign the three fields; it throws
            // if any @Bind id is missing from view.
            ButterKnife.bind(this, view);
        }
    }
}
