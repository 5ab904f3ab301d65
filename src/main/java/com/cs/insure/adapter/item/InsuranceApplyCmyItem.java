/*
 * Shows one insurance application as a summary card with the effect_insuce name, the effect grid
 * name, the apply time and the done_at date. The adapter's createViewHolder inflates the card and
 * caches its four views. bindViewHolder casts the holder back and fills the views from the
 * application held since construction. getInsuranceApply returns that application to callers.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.InsuranceApply;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public class InsuranceApplyCmyItem extends AbstractFlexibleItem {
    private InsuranceApply insuranceApply;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (InsuranceApplyCmyViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }


    @Override
    public boolean equals(Object o) {
        // Equal only to itself, so no two distinct items ever compare equal.
        return this == o;
    }

    public InsuranceApplyCmyItem(InsuranceApply insuranceApply) {
        this.insuranceApply = insuranceApply;
    }

    /**
     * tuobaoTime is the view at tv_tuobao_time; the bind fills it with the done_at value.
     */
    static class InsuranceApplyCmyViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView gridName;
        DetailLineView applyTime;
        DetailLineView tuobaoTime;

        public InsuranceApplyCmyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.tv_cmy_name);
            gridName = view.findViewById(R.id.tv_grid);
            applyTime = view.findViewById(R.id.tv_apply_time);
            tuobaoTime = view.findViewById(R.id.tv_tuobao_time);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_apply_cmy;
    }

    public InsuranceApplyCmyViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsuranceApplyCmyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, InsuranceApplyCmyViewHolder holder, int position, List payloads) {

        // A null application leaves all four views as the last bind set them.
        if(insuranceApply != null){
            holder.title.setValue(insuranceApply.getEffect_insuce_name());
            holder.gridName.setValue(insuranceApply.getEffect_grid_name());
            // Both timestamps are multiplied by the long literal 1000l, so each product is
            // computed as a long. apply_at goes through formatDateTime and done_at goes through
            // formatDate.
            holder.applyTime.setValue(DateUtils.formatDateTime(insuranceApply.getApply_at()*1000l));
            holder.tuobaoTime.setValue(DateUtils.formatDate(insuranceApply.getDone_at()*1000l));
        }
    }

    public InsuranceApply getInsuranceApply() {
        return insuranceApply;
    }
}
