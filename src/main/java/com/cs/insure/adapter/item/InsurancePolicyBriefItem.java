/*
 * Renders one insured organisation as a short policy row in a FlexibleAdapter list.
 * createViewHolder inflates item_insurance_policy_brief into an InsurancePolicyBriefViewHolder.
 * bindViewHolder passes that holder to fillViewHolder, which writes company name, policy number
 * and a start~end period from the InsureOrgan. Equality is decided by the organisation's id, so
 * two items for the same organisation count as equal.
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
import com.cs.insure.entity.InsureOrgan;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Brief policy row: company, policy number and insurance period only.
 */
public class InsurancePolicyBriefItem extends AbstractFlexibleItem {
    private InsureOrgan insureOrgan;

    public InsurancePolicyBriefItem(InsureOrgan insureOrgan) {
        this.insureOrgan = insureOrgan;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder is the only source of this item's holders.
        fillViewHolder(adapter, (InsurancePolicyBriefViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsurancePolicyBriefViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_policy_brief;
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal when their organisations share an id.
        if (o instanceof InsurancePolicyBriefItem) {
            InsurancePolicyBriefItem inItem = (InsurancePolicyBriefItem) o;
            // An item whose organisation is null equals no other item; ids are compared as
            // primitives with ==.
            return insureOrgan != null && inItem.getInsureOrgan() != null
                    && insureOrgan.getId() == inItem.getInsureOrgan().getId();
        }
        return false;
    }

    public InsureOrgan getInsureOrgan() {
        return insureOrgan;
    }

    static class InsurancePolicyBriefViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView policyNumber;
        DetailLineView insuranceTime;

        public InsurancePolicyBriefViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.tv_title_r);
            policyNumber = view.findViewById(R.id.tv_baodan_r);
            insuranceTime = view.findViewById(R.id.tv_insurance_time);
        }
    }

    public void fillViewHolder(FlexibleAdapter adapter, InsurancePolicyBriefViewHolder holder, int position, List payloads) {
        // With a null organisation the holder's views are left as they are.
        if (insureOrgan != null) {
            holder.title.setValue(insureOrgan.getCompany_name());
            holder.policyNumber.setValue(insureOrgan.getInsurance_number());
            // The period is shown only when both the start and done values (seconds) are positive.
            if (insureOrgan.getStart_date() > 0 && insureOrgan.getDone_at() > 0) {
                // Start and done values are seconds and are multiplied by 1000 as longs to give
                // milliseconds; for example, 1500000000 becomes 1500000000000. The two formatted
                // dates are joined with "~".
                holder.insuranceTime.setValue(DateUtils.formatDate(insureOrgan.getStart_date() * 1000l) + "~" +
                        DateUtils.formatDate(insureOrgan.getDone_at() * 1000l));
            } else {
                // Cleared explicitly, so a recycled holder does not keep the period of an earlier
                // organisation.
                holder.insuranceTime.setValue("");
            }
        }
    }
}
