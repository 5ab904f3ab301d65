/*
 * Shows one InsureOrgan as a row of the group insurance policy list, inflated from
 * item_safe_insurance_customer under a CustomerChooseVisitItem header set through setHeader.
 * bindViewHolder uses the status to hide or show the type and period lines. It then writes the
 * insurance company, insurance type, period and status icon into the views cached by the holder.
 * Unlike InsuranceCustomerItem, it shows the company, shows no apply number and does not read the
 * header.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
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
 * 团险保单客户列表FlexibleItem
 */

public class SafeInsuranceCustomerItem extends AbstractSectionableItem<SafeInsuranceCustomerItem.SafeInsuranceCustomerViewHolder, CustomerChooseVisitItem>
        implements ISectionable<SafeInsuranceCustomerItem.SafeInsuranceCustomerViewHolder, CustomerChooseVisitItem> {
    private InsureOrgan organ;

    public InsureOrgan getOrgan() {
        return organ;
    }

    /**
     * Starts with no header. setHeader supplies it later.
     */
    public SafeInsuranceCustomerItem(InsureOrgan organ) {
        super(null);
        this.organ = organ;
    }

    /**
     * Equal when the other object is a SafeInsuranceCustomerItem whose organ id compares equal
     * with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SafeInsuranceCustomerItem) {
            SafeInsuranceCustomerItem inItem = (SafeInsuranceCustomerItem) o;
            return organ.getId() == inItem.getOrgan().getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_safe_insurance_customer;
    }

    @Override
    public SafeInsuranceCustomerViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new SafeInsuranceCustomerViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeader() {
        return header;
    }

    public void setHeader(CustomerChooseVisitItem header) {
        this.header = header;
    }

    /**
     * Section header for this row. It is stored but not read during binding.
     */
    private CustomerChooseVisitItem header;

    /**
     * A null organ skips binding entirely, so recycled views keep what they showed before.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, SafeInsuranceCustomerViewHolder holder, int position, List payloads) {
        if (organ != null) {
            // STATUS_AWAIT hides the type and period lines. Any other status shows them again, so
            // recycled rows get the right visibility.
            if (organ.getStatus() == InsureOrgan.STATUS_AWAIT) {
                holder.insuranceType.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
            } else {
                holder.insuranceType.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
            }

            // The company and type are written on every bind that has an organ, whatever the
            // status.
            holder.company.setValue(organ.getInsurance_company());


            holder.insuranceType.setValue(organ.getInsurance_type());
            // The period is written only when both ends are positive. Both values are multiplied
            // by 1000, so they are taken as seconds. Otherwise the time value is cleared.
            if (organ.getStart_date() > 0 && organ.getDone_at() > 0)
                holder.time.setValue(DateUtils.formatDate(organ.getStart_date() * 1000)
                        + "~" + DateUtils.formatDate(organ.getDone_at() * 1000));
            else
                holder.time.setValue("");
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
     * Caches the company and period lines, the type title and the status icon of
     * item_safe_insurance_customer.
     */
    static class SafeInsuranceCustomerViewHolder extends FlexibleViewHolder {
        DetailLineView company;
        DetailLineView time;
        DetailTitleView insuranceType;
        ImageView statusIcon;

        public SafeInsuranceCustomerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            company = (DetailLineView) view.findViewById(R.id.dlv_company);
            time = (DetailLineView) view.findViewById(R.id.dlv_time);
            insuranceType = (DetailTitleView) view.findViewById(R.id.tv_insurance_r);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status_r);
        }
    }
}
