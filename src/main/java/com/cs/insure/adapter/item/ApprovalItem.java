/*
 * Renders the approval record of one insurance application as a detail card. The card shows the
 * application's effect_insuce name, the approver's name, the approval time and a status badge.
 * createViewHolder inflates the card and caches its four views. bindViewHolder casts the holder
 * back and fills it from the InsuranceApply given at construction, which getInsuranceApply also
 * returns to callers.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.InsuranceApply;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public class ApprovalItem extends AbstractFlexibleItem {
    private InsuranceApply insuranceApply;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (ApprovalViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }


    @Override
    public boolean equals(Object o) {
        // Equal only to itself, so the adapter can never match it to another instance.
        return this == o;
    }

    public ApprovalItem(InsuranceApply insuranceApply) {
        this.insuranceApply = insuranceApply;
    }

    /**
     * Caches the card's views once per inflation. The title and line views take their text through
     * setValue, not setText.
     */
    static class ApprovalViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView approvalUser;
        DetailLineView approvalTime;
        ImageView statusIcon;

        public ApprovalViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.tv_cmy_name);
            approvalUser = view.findViewById(R.id.tv_approval_user);
            approvalTime = view.findViewById(R.id.tv_approval_time);
            statusIcon = view.findViewById(R.id.status);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_apply_cmy2;
    }

    public ApprovalViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ApprovalViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * When insuranceApply is null nothing is written, so the holder keeps whatever a previous bind
     * left in it.
     */
    public void fillViewHolder(FlexibleAdapter adapter, ApprovalViewHolder holder, int position, List payloads) {
        if(insuranceApply != null){
            holder.title.setValue(insuranceApply.getEffect_insuce_name());
            holder.approvalUser.setValue(insuranceApply.getApproval_user_name());
            // The timestamp is multiplied by 1000 before formatting. If the getter returns an int,
            // the long literal 1000l makes the product a long, so a value of 2,000,000,000 gives
            // 2,000,000,000,000 instead of overflowing.
            holder.approvalTime.setValue(DateUtils.formatDateTime(insuranceApply.getApproval_at()*1000l));

            // Only statuses 3 and 2 set an icon. Any other status clears the icon.
            switch (insuranceApply.getStatus()){
                case 3:
                    holder.statusIcon.setImageResource(R.drawable.approval_a);
                    break;
                case 2:
                    holder.statusIcon.setImageResource(R.drawable.approval_r);
                    break;
                default:
                    holder.statusIcon.setImageDrawable(null);
                    break;
            }

        }

    }

    public InsuranceApply getInsuranceApply() {
        return insuranceApply;
    }
}
