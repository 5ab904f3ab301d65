/*
 * Shows one InsureOrgan as a sectionable list row. The row has a title, the insurance number, the
 * product, the amount, a start-to-end date range and a status badge. createViewHolder inflates the
 * layout and caches the views, and bindViewHolder fills them. setStatus turns the numeric status
 * into badge text and color. Equality is by identity, so each item is a separate row.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.commonview.status.StatusView;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.ISectionable;

/**
 * 保险
 */
public class SafeInsureItem extends AbstractSectionableItem implements ISectionable {

    /**
     * Record shown by this row; when it is null, bindHolder leaves the views unchanged.
     */
    private InsureOrgan organ;

    /**
     * Casts to SafeInsureViewHolder, so the holder must be one created by createViewHolder(); any other type
     * throws ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (SafeInsureViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public SafeInsureItem(InsureOrgan organ) {
        // The item is built with a null header, so it starts without a section header.
        super(null);
        this.organ = organ;
    }

    public InsureOrgan getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_safe_insure;
    }

    public SafeInsureViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new SafeInsureViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    public void bindHolder(FlexibleAdapter adapter, SafeInsureViewHolder holder, int position, List payloads) {
        if (organ != null) {
            holder.titleView.setValue(organ.getCompany_name());
            holder.insureIdLine.setValue(organ.getInsurance_number());
            holder.productLine.setValue(organ.getInsurance_type());
            // The amount is turned into text by concatenation, with no number formatting.
            holder.moneyLine.setValue(organ.getInsure_money() + "");
            // Builds "start ~ end" from two timestamps, each treated as seconds and scaled to
            // milliseconds in long arithmetic.
            String date = DateUtils.formatDate(organ.getStart_date() * 1000L) + " ~ " + DateUtils.formatDate(organ.getDone_at() * 1000L);
            holder.dateLine.setValue(date);
            // Runs on every bind, so a recycled row's badge always shows this record's status.
            setStatus(holder.statusView,organ.getStatus());
        }
    }

    /**
     * Statuses 1 and 3 share one color with different labels, and status 2 uses another color. Any
     * other value calls setCs_status(0) instead of setting text.
     */
    private void setStatus(StatusView ssv, int status) {
        switch (status) {
            case 1:
                ssv.setCs_text("脱保", 0xffff9900);
                break;
            case 2:
                ssv.setCs_text("在保", 0xff0096e3);
                break;
            case 3:
                ssv.setCs_text("未整改", 0xffff9900);
                break;
            default:
                ssv.setCs_status(0);
        }
    }

    static class SafeInsureViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        DetailTitleView titleView;
        StatusView statusView;
        DetailLineView insureIdLine;
        DetailLineView productLine;
        DetailLineView moneyLine;
        DetailLineView dateLine;

        /**
         * Views are found once at creation and reused on each bind.
         */
        public SafeInsureViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (DetailTitleView) view.findViewById(R.id.title);
            statusView = (StatusView) view.findViewById(R.id.status);
            insureIdLine = (DetailLineView) view.findViewById(R.id.insure_id);
            productLine = (DetailLineView) view.findViewById(R.id.insure_product);
            moneyLine = (DetailLineView) view.findViewById(R.id.money);
            dateLine = (DetailLineView) view.findViewById(R.id.date);

        }
    }
}
