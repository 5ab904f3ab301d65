/*
 * Shows one HinddenClassify entry as a row of its classify name, its count with a 处 suffix, and
 * its percentage text. Name and percentage are written only when non-empty.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.HinddenClassify;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 隐患分类实体
 */
public class HiddenClassifyItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private HinddenClassify classify;

    public HiddenClassifyItem(HinddenClassify classify) {
        this.classify = classify;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (HiddenClassifyViewHolder) holder, position, payloads);
    }

    public HinddenClassify getClassify() {
        return classify;
    }

    @Override
    public boolean equals(Object inObject) {
        // Identity equality, so two items wrapping the same entry are still distinct.
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hidden_classify;
    }

    public HiddenClassifyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HiddenClassifyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, HiddenClassifyViewHolder holder, int position, List payloads) {
        // An empty name leaves the TextView's current text in place.
        if (StringUtils.isNotEmpty(classify.getClassifyName())) {
            holder.classifyText.setText(classify.getClassifyName());
        }
        // The count is concatenated with the suffix, e.g. getNum() of 3 shows "3处".
        holder.numberText.setText(classify.getNum() + "处");
        if (StringUtils.isNotEmpty(classify.getPercentage())) {
            // The percentage string is shown as given, with no formatting; an empty one leaves the
            // current text in place.
            holder.percentText.setText(classify.getPercentage());
        }
    }

    static class HiddenClassifyViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView classifyText;
        TextView numberText;
        TextView percentText;

        public HiddenClassifyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            classifyText = (TextView) view.findViewById(R.id.classify);
            numberText = (TextView) view.findViewById(R.id.number);
            percentText = (TextView) view.findViewById(R.id.percent);
        }

    }

}
