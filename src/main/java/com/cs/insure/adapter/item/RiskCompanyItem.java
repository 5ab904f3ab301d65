/*
 * Presents one RiskCompany as a draggable, non-swipeable row in a section headed by an
 * ExpandParentItem2. The row shows the company name on the left and a highlighted hazard count on
 * the right. The is_feedback mode string given at construction chooses which of the company's
 * three counts is shown. The adapter's untyped bindViewHolder casts the holder and forwards to the
 * typed binding, which writes into the holder's MoreItemView. The header accessors let the adapter
 * attach the item to a section or move it between sections.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RiskCompany;
import com.cs.insure.view.customview.MoreItemView;

import java.io.Serializable;
import java.util.List;

public class RiskCompanyItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable, Serializable {

    private RiskCompany data;

    @Override
    public boolean filter(String query) {
        // Returning false for every query means this item never matches a filter.
        return false;
    }

    ExpandParentItem2 headerItem;

    /**
     * Display mode, compared in bindViewHolder against RiskCompany.STATUS_FEEDBACK and "0". It
     * must not be null, because equals is called on it.
     */
    private String is_feedback;


    public RiskCompanyItem(RiskCompany data, String is_feedback, ExpandParentItem2 headerItem) {
        this.data = data;
        this.headerItem = headerItem;
        this.is_feedback = is_feedback;
        setDraggable(true);
        setSwipeable(false);
    }

    public RiskCompany getData() {
        return data;
    }

    public ExpandParentItem2 getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    // Section header accessors required by the adapter
    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        // Any header that is not an ExpandParentItem2 makes this cast throw ClassCastException.
        setHeaderItem((ExpandParentItem2) header);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is delegated to the wrapped RiskCompany, so two items over equal companies
        // count as the same row. data must not be null on the receiving item.
        boolean result = false;
        if (o instanceof RiskCompanyItem) {
            RiskCompanyItem inst = (RiskCompanyItem) o;
            result = this.data.equals(inst.getData());
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_company;
    }

    public RiskCompanyViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskCompanyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RiskCompanyViewHolder holder, int position, List payloads) {
        Context mContext = holder.itemView.getContext();
        // With a zero total, the right text is cleared.
        if (data.getTotal() != 0) {
            holder.itemView.setRightIcon_visibility(View.VISIBLE);
            String centent;
            // STATUS_FEEDBACK shows the overall total, "0" shows getUn_feedback_total, and any
            // other mode shows getFeebback_total. The right-hand text is built only when the
            // overall total is non-zero.
            if(is_feedback.equals(RiskCompany.STATUS_FEEDBACK)) {
                centent = data.getTotal() + " 处";
            } else {
                if(is_feedback.equals("0")) {
                    centent = data.getUn_feedback_total() + " 处";
                } else {
                    centent = data.getFeebback_total() + " 处";
                }
            }

            // The color, bold-italic and 1.2x size spans all cover 0 to length-1, so only the
            // final unit character stays plain. For example, a count of 12 gives "12 处" (length
            // 4), and the spans cover "12 ", including the space.
            SpannableString spannableString = StringUtils.getColorSpannable(mContext, centent, R.color.primary_default, 0, centent.length() - 1);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, centent.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, centent.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.itemView.setItemRightText(spannableString);
        } else {
            holder.itemView.setItemRightText(new SpannableString(""));
        }
        // The company name is written on every bind, whatever the count branch.
        holder.itemView.setItemText(data.getCompany_name());
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (RiskCompanyViewHolder) holder, position, payloads);
    }


    static class RiskCompanyViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        /**
         * This private field shadows ViewHolder's public itemView. In this file, holder.itemView
         * on a RiskCompanyViewHolder therefore means the MoreItemView, not the root view.
         */
        private MoreItemView itemView;

        public RiskCompanyViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            // item_risk_company must contain a MoreItemView with id itemview for this cast and
            // lookup.
            itemView = (MoreItemView) view.findViewById(R.id.itemview);
        }
    }
}
