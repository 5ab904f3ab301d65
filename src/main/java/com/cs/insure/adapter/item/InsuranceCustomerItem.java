/*
 * Shows one InsureOrgan as a row of the policy customer list, inflated from
 * item_insurance_customer under a CustomerChooseVisitItem header set through setHeader.
 * bindViewHolder reads the header's mode and the organ's status to decide which lines are visible.
 * It then writes the apply number, insurance type, policy period and a status icon into the views
 * cached by the holder. Rows are equal when their organ ids match.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.InsureOrgan;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * 保单客户列表FlexibleItem
 */

public class InsuranceCustomerItem extends AbstractSectionableItem<InsuranceCustomerItem.InsuranceCustomerViewHolder, CustomerChooseVisitItem>
        implements ISectionable<InsuranceCustomerItem.InsuranceCustomerViewHolder, CustomerChooseVisitItem> {
    private InsureOrgan organ;

    public InsureOrgan getOrgan() {
        return organ;
    }

    /**
     * Starts with no header. setHeader supplies the header whose mode bindViewHolder reads.
     */
    public InsuranceCustomerItem(InsureOrgan organ) {
        super(null);
        this.organ = organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_customer;
    }

    @Override
    public InsuranceCustomerViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsuranceCustomerViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeader() {
        return header;
    }

    public void setHeader(CustomerChooseVisitItem header) {
        this.header = header;
    }

    /**
     * Section header. Its mode field controls whether the apply number line is shown.
     */
    private CustomerChooseVisitItem header;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, InsuranceCustomerViewHolder holder, int position, List payloads) {
        if (organ != null) {
            // Awaiting status hides the insurance type and period lines. Any other status shows
            // them, which resets rows recycled from an awaiting organ.
            if (organ.getStatus() == InsureOrgan.STATUS_AWAIT) {
                holder.insuranceType.setVisibility(View.GONE);
                holder.insureTime.setVisibility(View.GONE);
            } else {
                holder.insuranceType.setVisibility(View.VISIBLE);
                holder.insureTime.setVisibility(View.VISIBLE);
            }
            // Header mode 1 hides the apply number and any other mode shows it. With no header,
            // the visibility is left as it was.
            if (header != null) {
                if (header.mode == 1) {
                    holder.applyNumber.setVisibility(View.GONE);
                } else {
                    holder.applyNumber.setVisibility(View.VISIBLE);
                }
            }
            // The number is formatted into the apply_num string. A missing number is passed as an
            // empty string argument, so the text is still written.
            if (StringUtils.isNotEmpty(organ.getApply_number())) {
                holder.applyNumber.setText(holder.applyNumber.getContext().getString(R.string.apply_num, organ.getApply_number()));
            } else {
                holder.applyNumber.setText(holder.applyNumber.getContext().getString(R.string.apply_num, ""));
            }
            holder.insuranceType.setValue(organ.getInsurance_type());
            // The period needs both dates to be positive. Each date is in seconds, so a start of
            // 1,600,000,000 is formatted from 1,600,000,000,000 milliseconds. The two dates are
            // joined with a tilde inside the insure_time string.
            if (organ.getStart_date() > 0 && organ.getDone_at() > 0) {
                holder.insureTime.setText(holder.insureTime.getContext().getString(R.string.insure_time,
                        DateUtils.formatDate(organ.getStart_date() * 1000) + "~" +
                                DateUtils.formatDate(organ.getDone_at() * 1000)));
            } else holder.insureTime.setText("");
            // Statuses other than 1, 2 and 3 set no icon, so the icon is left empty.
            holder.statusIcon.setImageDrawable(null);
            // Status 1, 2 and 3 pick, in that order, insurance_out, insurance_in and insurance_to.
            switch (organ.getStatus()) {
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
        }
    }

    /**
     * Equal when the other object is an InsuranceCustomerItem whose organ id compares equal with
     * ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof InsuranceCustomerItem) {
            InsuranceCustomerItem inItem = (InsuranceCustomerItem) o;
            return organ.getId() == inItem.getOrgan().getId();
        }
        return false;
    }

    /**
     * Caches the apply number, period, insurance type and status icon views.
     */
    static class InsuranceCustomerViewHolder extends FlexibleViewHolder {
        TextView applyNumber;
        TextView insureTime;
        DetailTitleView insuranceType;
        ImageView statusIcon;

        public InsuranceCustomerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            applyNumber = (TextView) view.findViewById(R.id.tv_baodan_r);
            insureTime = (TextView) view.findViewById(R.id.tv_insurance_time);
            insuranceType = (DetailTitleView) view.findViewById(R.id.tv_insurance_r);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status_r);
        }
    }
}
