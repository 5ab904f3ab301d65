/*
 * Wraps one InsureOrgan record as a draggable, non-swipeable FlexibleAdapter row that summarises
 * an insured company's policy. bindViewHolder picks one of two displays from the record's id. A
 * non-zero id shows the company name, the insurance type, a formatted amount with its unit, and a
 * start-to-end date range. An id of 0 shows the name and a fixed no-policy message in the primary
 * colour, and hides the date. Views are found once in InsureOrganViewHolder and reused on each
 * bind. The row can belong to a HeaderItem section exchanged through getHeader and setHeader, and
 * equality follows the wrapped record.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

public class InsureOrganItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<InsureOrganItem.InsureOrganViewHolder>
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable<InsureOrganItem.InsureOrganViewHolder, eu.davidea.flexibleadapter.items.IHeader>
        , Serializable {

    private InsureOrgan data;
    HeaderItem headerItem;

    public InsureOrgan getData() {
        return data;
    }

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public InsureOrganItem(InsureOrgan data, HeaderItem headerItem) {
        this.data = data;
        this.headerItem = headerItem;
        setDraggable(true);
        setSwipeable(false);
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof InsureOrganItem) {
            InsureOrganItem insureOrganItem = (InsureOrganItem) o;
            // A null record makes equals return false for any argument.
            if (data != null) {
                return this.data.equals(insureOrganItem.getData());
            }
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_insure_organ;
    }

    @Override
    public InsureOrganViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsureOrganViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, InsureOrganViewHolder holder, int position, List payloads) {
        // The context is taken from a held view so that colour resources can be resolved below.
        Context context = holder.dateView.getContext();
        // The id decides the branch: 0 selects the no-policy display, and any other value selects
        // the full policy display. The record is read without a null check, so it must be
        // non-null.
        if (data.getId() != 0) {
            //显示相关保单信息

            holder.insureLayout.setVisibility(View.VISIBLE);
            setTextOrUnknown(holder.titleView, nullToUnknown(data.getCompany_name()));
            setTextOrUnknown(holder.productView, nullToUnknown(data.getInsurance_type()));
            // Dividing by 1f only converts the amount to float for formatMoney. getMoneyUnit on
            // the next line receives the raw amount, so the number and its unit come from the same
            // value.
            setTextOrUnknown(holder.insureView, StringUtils.formatMoney(data.getInsure_money() / 1f));
            setTextOrUnknown(holder.unitView, StringUtils.getMoneyUnit(data.getInsure_money()));
            // Both timestamps are scaled by 1000, from seconds to milliseconds, formatted, and
            // joined with a spaced tilde into one range.
            String dataStr = DateUtils.formatDate(data.getStart_date() * 1000L) + "  ~  "
                    + DateUtils.formatDate(data.getDone_at() * 1000L);
            holder.dateView.setText(dataStr);
            // The product colour is set in both branches because a recycled holder may still carry
            // the other branch's colour.
            holder.productView.setTextColor(ContextCompat.getColor(context, R.color.font_2));
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            setTextOrUnknown(holder.titleView, nullToUnknown(data.getCompany_name()));
            holder.productView.setText("无保单信息");
            holder.productView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            // The date line is hidden and the amount views are cleared, so no value from a
            // previously bound policy row remains.
            holder.dateView.setVisibility(View.GONE);
            holder.insureView.setText("");
            holder.unitView.setText("");
        }
    }

    /**
     * Only null is replaced. An empty string goes on to setTextOrUnknown, which shows
     * R.string.unknown for it.
     */
    private String nullToUnknown(String s) {
        return s == null ? "未知" : s;
    }

    /**
     * Shows the text when it is non-empty; otherwise it falls back to the R.string.unknown
     * resource.
     */
    private void setTextOrUnknown(TextView textView, String s) {
        if (StringUtils.isNotEmpty(s)) {
            textView.setText(s);
        } else {
            textView.setText(R.string.unknown);
        }
    }


    @Override
    public boolean filter(String newFilter) {
        return false;
    }


    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((HeaderItem) header);
    }

    /**
     * Caches the row's six views once per inflated layout. insureLayout is the container made
     * visible for rows that have policy data.
     */
    static class InsureOrganViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        private TextView titleView;
        private TextView productView;
        private TextView dateView;
        private TextView insureView;
        private TextView unitView;
        private LinearLayout insureLayout;

        public InsureOrganViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.title);
            productView = (TextView) view.findViewById(R.id.product);
            dateView = (TextView) view.findViewById(R.id.date);
            insureView = (TextView) view.findViewById(R.id.insure);
            unitView = (TextView) view.findViewById(R.id.unit);
            insureLayout = (LinearLayout) view.findViewById(R.id.ll_insure);

        }
    }
}
