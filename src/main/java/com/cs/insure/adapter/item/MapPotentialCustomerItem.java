/*
 * Presents one Organ as a row in a flexible adapter list. createViewHolder inflates
 * item_map_potential_customer into an EntityViewHolder, whose constructor wires the views through
 * ButterKnife. The typed bindViewHolder fills the texts from the organ's addon and opens the
 * potential-customer details screen on tap. The untyped bindViewHolder that the adapter calls only
 * casts the holder and forwards it. The organ is fixed at construction and read on each bind.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.activity.PotentialCustomersDetailsActivity;
import com.cs.insure.entity.Organ;

import java.util.List;

public class MapPotentialCustomerItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private Organ organ;

    public MapPotentialCustomerItem(Organ organ) {
        this.organ = organ;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder() builds this item's rows through createHolder, which
        // always returns an EntityViewHolder.
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by identity only, so two items wrapping the same Organ are still unequal.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_potential_customer;
    }

    public EntityViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * The three text fields are filled from the addon, and cleared when there is none.
     */
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, final EntityViewHolder holder, int position, List payloads) {
        Organ.Addon addon = organ.getAddon();
        if (addon != null) {
            // Appending "" turns each addon value into a string before it is shown, whatever its
            // type.
            holder.industyType.setText(addon.getTypeName() + "");
            holder.personName.setText(addon.getLegalPerson() + "");
            holder.personPhone.setText(addon.getLegalPhone() + "");
        } else {
            holder.industyType.setText("");
            holder.personName.setText("");
            holder.personPhone.setText("");
        }
        // A new listener is set on every bind, replacing the one left by the item this recycled
        // row showed before, so a tap always opens the organ currently bound.
        holder.pontentialRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the bound view, and the organ id is read when the tap
                // happens, not when binding.
                PotentialCustomersDetailsActivity.start(holder.industyType.getContext(), organ.getOrganID(),1);
            }
        });
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.industy_type)
        TextView industyType;
        @Bind(R.id.person_name)
        TextView personName;
        @Bind(R.id.person_phone)
        TextView personPhone;
        @Bind(R.id.pontential_relativeLayout)
        RelativeLayout pontentialRelativeLayout;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
