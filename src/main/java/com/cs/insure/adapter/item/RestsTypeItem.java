/*
 * Shows one RestsTypesInsurance record as a list row: the company, amount, number, insure date,
 * creation date and a status icon. createViewHolder inflates the layout and caches its views, and
 * bindViewHolder fills them from the record. The status icon comes from a static table indexed by
 * status. Items are equal when their records share an id.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RestsTypesInsurance;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class RestsTypeItem extends AbstractFlexibleItem {

    /**
     * Record shown by this row; when it is null, bindHolder writes nothing.
     */
    private RestsTypesInsurance insurance;

    /**
     * Indexed by status minus one: status 1 gives the first icon, 2 the second and 3 the third.
     * bindHolder needs the status to be 1 to 3, because other values fall outside this three-entry
     * array.
     */
    private static int[] statusIcons = {
            R.drawable.ic_restsinsurace_dsh,
            R.drawable.ic_restsinsurace_bbh,
            R.drawable.ic_restsinsurace_shtg,
    };

    /**
     * Casts to RestsTypeViewHolder, so the holder must be one created by createViewHolder(); any other type
     * throws ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (RestsTypeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public RestsTypeItem(RestsTypesInsurance insurance) {
        this.insurance = insurance;
    }

    public RestsTypesInsurance getInsurance() {
        return insurance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rests_types_insurance;
    }

    public RestsTypeViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RestsTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, RestsTypeViewHolder holder, int position, List payloads) {
        if (null != insurance) {
            StringUtils.setText(holder.titleView, insurance.getCompany_name());
            // Dividing by 1f turns the amount into a float before formatNumber; for example, 2500
            // becomes 2500.0f.
            StringUtils.setText(holder.moneyView, StringUtils.formatNumber(insurance.getInsure_money() / 1f));
            StringUtils.setText(holder.numView, insurance.getInsurance_number());
            // Both dates are treated as seconds and scaled to milliseconds in long arithmetic, so
            // large timestamps cannot overflow int.
            StringUtils.setText(holder.timeView, DateUtils.formatDate(insurance.getInsure_date() * 1000L));
            StringUtils.setText(holder.createTimeView, DateUtils.formatDate(insurance.getCreated_at() * 1000L));
            // For example, status 2 reads statusIcons[1], the second drawable.
            holder.statusIcon.setImageResource(statusIcons[insurance.getStatus()-1]);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Matches any RestsTypeItem whose record has the same id, so an item built from a
        // refreshed copy of the same record compares equal.
        return o != null && o instanceof RestsTypeItem && insurance.getId() == ((RestsTypeItem) o).getInsurance().getId();
    }

    static class RestsTypeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView titleView;
        TextView moneyView;
        TextView numView;
        TextView timeView;
        TextView createTimeView;
        ImageView statusIcon;

        /**
         * Views are found once at creation and reused on each bind.
         */
        public RestsTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.rests_title);
            moneyView = (TextView) view.findViewById(R.id.rests_money);
            numView = (TextView) view.findViewById(R.id.rests_num);
            timeView = (TextView) view.findViewById(R.id.rests_time);
            createTimeView = (TextView) view.findViewById(R.id.rests_createtime);
            statusIcon = (ImageView) view.findViewById(R.id.rests_status);
        }
    }
}
