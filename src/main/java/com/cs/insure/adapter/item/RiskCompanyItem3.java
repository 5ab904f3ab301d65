/*
 * Shows one MainRisk record as a single MoreItemView row in a FlexibleAdapter list, with the
 * company name as the item text and a styled count on the right. The adapter inflates
 * item_risk_company into RiskCompanyViewHolder and then hands it to fillViewHolder through
 * bindViewHolder. Equality delegates to MainRisk.equals on the wrapped records.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.MainRisk;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class RiskCompanyItem3 extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private MainRisk mainRisk;

    public RiskCompanyItem3(MainRisk mainRisk) {
        this.mainRisk = mainRisk;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (RiskCompanyViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public MainRisk getMainRisk() {
        return mainRisk;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_company;
    }

    public RiskCompanyViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskCompanyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, RiskCompanyViewHolder holder, int position, List payloads) {
        Context context = holder.moreItem.getContext();
        // The right icon and count are only set when num is non-zero. At 0 the count is
        // cleared.
        if(mainRisk.getNum()!=0){
            holder.moreItem.setRightIcon_visibility(View.VISIBLE);
            // The count gets a trailing space and unit character. The colour, bold-italic and 1.2x
            // size spans cover indices 0 to length minus 1, so for 12 the string "12 处" has length
            // 4, the spans cover "12 " and the unit stays plain.
            String num = mainRisk.getNum()+" 处";
            SpannableString spannableString = StringUtils.colorText(context, num, R.color.primary_default, 0, num.length() - 1);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, num.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, num.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.moreItem.setItemRightText(spannableString);
        } else {
            // An empty SpannableString replaces any count left over from a recycled row.
            holder.moreItem.setItemRightText(new SpannableString(""));
        }
        holder.moreItem.setItemText(mainRisk.getCompany_name());
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof RiskCompanyItem3) {
            RiskCompanyItem3 inItem = (RiskCompanyItem3) o;
            // Equality relies on MainRisk.equals. A null argument, or one that is not a
            // RiskCompanyItem3, gives false.
            result = mainRisk.equals(inItem.getMainRisk());
        }
        return result;
    }

    /**
     * An ExpandableViewHolder that holds only the MoreItemView row, found by id when the holder is
     * created.
     */
    static class RiskCompanyViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        private MoreItemView moreItem;

        public RiskCompanyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            moreItem = (MoreItemView) view.findViewById(R.id.itemview);
        }
    }
}
