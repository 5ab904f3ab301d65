/*
 * Shows one Organ's name as a row of a flexible adapter list. createViewHolder inflates
 * item_map_insure into an EntityViewHolder that binds its one MoreItemView through ButterKnife.
 * bindViewHolder writes the organ name into that view, falling back to a fixed text when the name
 * is null.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.entity.Organ;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

public class MapSearchInsureItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    /**
     * Set once by the constructor. equals and bindViewHolder both dereference it, so it must be
     * non-null by the time either runs.
     */
    private Organ organ;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder() always builds an EntityViewHolder.
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    public MapSearchInsureItem(Organ organ) {

        this.organ = organ;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when both wrap organs whose ids compare equal with ==, reaching the
        // other organ through getOrgan. A null argument or any other type gives false.
        return o == null || !(o instanceof MapSearchInsureItem) ?
                false : this.organ.getOrganID() == ((MapSearchInsureItem) o).getOrgan().getOrganID();
    }

    public Organ getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_insure;
    }

    public EntityViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // Only a null name takes the fallback; an empty name is passed on as it is.
        holder.insureItem.setItemText(organ.getOrganName() == null ? "未知" : organ.getOrganName());
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.insure_item)
        MoreItemView insureItem;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
