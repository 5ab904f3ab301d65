/*
 * Shows an insured organisation record as a list row by handing the whole InsureOrgan to an
 * InsuranceInfoView. The adapter creates the holder through createViewHolder, and ButterKnife
 * fills its infoView field. bindViewHolder then casts the holder so bindEntity can pass the record
 * to setData.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.view.customview.InsuranceInfoView;

import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class PotentialDetailyItem extends AbstractFlexibleItem {
    private InsureOrgan insureOrgan;

    // Library bind callback with the raw holder type, handed on to the typed binder
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindEntity(adapter, (EntityViewHolder) holder, position, payloads);
    }

    // Library create callback, handed on to the typed factory

    public PotentialDetailyItem(InsureOrgan insureOrgan) {
        this.insureOrgan = insureOrgan;
    }

    public InsureOrgan getInsureOrgan() {
        return insureOrgan;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PotentialDetailyItem) {
            PotentialDetailyItem abstractItem = (PotentialDetailyItem) o;
            // Rows count as the same when their records are equal. Items of other classes never
            // match.
            return insureOrgan.equals(abstractItem.getInsureOrgan());
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_premiums_info;
    }

    public EntityViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEntity(FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // All field formatting is left to the custom view; this item keeps no state about the row.
        holder.infoView.setData(insureOrgan);
    }

    static class EntityViewHolder extends ExpandableViewHolder {
        @Bind(R.id.insuranceInfo)
        InsuranceInfoView infoView;

        public EntityViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
