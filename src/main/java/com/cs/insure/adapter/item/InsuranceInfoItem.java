/*
 * Shows one insured organisation as a card with the company name, policy number, insurance type,
 * coverage period, insured amount and status badge. The section header is kept in this class's own
 * field, which getHeader and setHeader read and write. fillViewHolder reads the header from that
 * field when it binds. Equality goes by the organisation's id, so two items for the same
 * organisation compare equal.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.InsureOrgan;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Row for an insured organisation. It can sit under a CustomerChooseVisitItem section header, and
 * the header's mode decides whether the policy number is shown.
 */
public class InsuranceInfoItem extends AbstractSectionableItem implements ISectionable {
    private InsureOrgan insureOrgan;
    /**
     * The one-argument constructor leaves this null, so such an item has no header until setHeader
     * is called.
     */
    private CustomerChooseVisitItem sectionHeader;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (InsuranceInfoViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }

    public InsuranceInfoItem(InsureOrgan insureOrgan) {
        super(null);
        this.insureOrgan = insureOrgan;
    }

    public InsuranceInfoItem(InsureOrgan insureOrgan, CustomerChooseVisitItem sectionHeader) {
        super(sectionHeader);
        this.insureOrgan = insureOrgan;
        this.sectionHeader = sectionHeader;
        // Only items built with a header are made swipeable. The one-argument constructor leaves
        // swiping at its default.
        setSwipeable(true);
    }

    static class InsuranceInfoViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView policyNumber;
        DetailLineView insuranceTime;
        DetailLineView money;
        DetailLineView insuranceType;
        ImageView statusIcon;

        public InsuranceInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.tv_title_r);
            policyNumber = view.findViewById(R.id.tv_baodan_r);
            insuranceTime = view.findViewById(R.id.tv_insurance_time);
            money = view.findViewById(R.id.tv_money);
            insuranceType = view.findViewById(R.id.tv_insurance_r);
            statusIcon = view.findViewById(R.id.iv_status_r);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_information;
    }

    public InsuranceInfoViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsuranceInfoViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Reads this class's own field rather than the header passed to super. setHeader casts its
     * argument, so anything other than a CustomerChooseVisitItem throws ClassCastException.
     */
    @Override
    public IHeader getHeader() {
        return getSectionHeader();
    }

    @Override
    public void setHeader(IHeader header) {
        setSectionHeader((CustomerChooseVisitItem) header);
    }

    public CustomerChooseVisitItem getSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(CustomerChooseVisitItem sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void fillViewHolder(FlexibleAdapter adapter, InsuranceInfoViewHolder holder, int position, List payloads) {
        if (insureOrgan != null) {
            //状态为3时隐藏保单类型和保险时间
            if(insureOrgan.getStatus() == InsureOrgan.STATUS_AWAIT){
                holder.insuranceType.setVisibility(View.GONE);
                holder.insuranceTime.setVisibility(View.GONE);
            }else{
                holder.insuranceType.setVisibility(View.VISIBLE);
                holder.insuranceTime.setVisibility(View.VISIBLE);
            }

            // The policy number is made visible only outside section 1 and hidden inside it.
            if(sectionHeader != null && sectionHeader.mode != 1){
                holder.policyNumber.setVisibility(View.VISIBLE);
            }else if(sectionHeader != null){
                holder.policyNumber.setVisibility(View.GONE);
            }
            holder.policyNumber.setValue(insureOrgan.getInsurance_number());

            holder.title.setValue(insureOrgan.getCompany_name());
            holder.insuranceType.setValue(insureOrgan.getInsurance_type());

            // The period shows only when both ends are positive; for example, a start of 0 with
            // done_at set gives empty text. Each end is multiplied by 1000 as a long, and the two
            // dates are joined with "~".
            if(insureOrgan.getStart_date() > 0 && insureOrgan.getDone_at() > 0){
                holder.insuranceTime.setValue(DateUtils.formatDate(insureOrgan.getStart_date() * 1000l)+"~"+
                        DateUtils.formatDate(insureOrgan.getDone_at() * 1000l));
            }else{
                holder.insuranceTime.setValue("");
            }


            // Statuses 1 to 3 each set an icon. Other values leave the icon empty.
            holder.statusIcon.setImageDrawable(null);
            switch (insureOrgan.getStatus()){
                case 1:
                    holder.statusIcon.setImageResource(R.drawable.insurance_out);
                    break;
                case 2:
                    holder.statusIcon.setImageResource(R.drawable.insurance_in);
                    break;
                case 3:
                    holder.statusIcon.setImageResource(R.drawable.insurance_to);
                    break;
            }

            // Dividing by 1.0f turns the amount into a float for formatMoney, while getMoneyUnit
            // gets the raw value. The unit text is appended after the number.
            holder.money.setValue(StringUtils.formatMoney(insureOrgan.getInsure_money() / 1.0f) + StringUtils.getMoneyUnit(insureOrgan.getInsure_money()));

        }
    }

    @Override
    public boolean equals(Object o) {
        // Only another InsuranceInfoItem can match, and only by organisation id; the header and
        // all other fields are ignored. For example, two items wrapping different InsureOrgan
        // objects that both have id 7 are equal.
        if (o instanceof InsuranceInfoItem) {
            InsuranceInfoItem inItem = (InsuranceInfoItem) o;
            return (this.insureOrgan.getId() == inItem.getInsureOrgan().getId());
        }
        return false;
    }


    public InsureOrgan getInsureOrgan() {
        return this.insureOrgan;
    }
}
