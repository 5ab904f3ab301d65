/*
 * Builds a row for one CompanyBasicInfo entry, putting its question in the company_name TextView
 * and its final result in the company_location TextView. createViewHolder inflates
 * item_company_basic_infos and finds both views. The generic bindViewHolder casts the holder and
 * forwards to the typed overload.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.CompanyBasicInfo;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 企业详情之基本信息
 */
public class CompanyBasicInfoItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private CompanyBasicInfo basicInfo;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (CompanyBasicInfoViewHolder) holder, position, payloads);
    }

    public CompanyBasicInfoItem(CompanyBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_company_basic_infos;
    }

    public CompanyBasicInfoViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyBasicInfoViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, CompanyBasicInfoViewHolder holder, int position, List payloads) {
        // With a null basicInfo nothing is set, and both TextViews keep their current text.
        if (basicInfo != null) {
            StringUtils.setText(holder.nameView, basicInfo.getQuestion());
            StringUtils.setText(holder.locationView, basicInfo.getFinal_result());
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both items hold a non-null basicInfo with the same task_item_id. Any
        // null basicInfo gives false instead of throwing.
        return o != null
                && o instanceof CompanyBasicInfoItem
                && basicInfo != null && ((CompanyBasicInfoItem) o).basicInfo != null
                && basicInfo.getTask_item_id() == ((CompanyBasicInfoItem) o).basicInfo.getTask_item_id();
    }

    static class CompanyBasicInfoViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        /**
         * Despite their names, nameView and locationView carry the question and the final result.
         */
        TextView nameView, locationView;

        public CompanyBasicInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            nameView = (TextView) view.findViewById(R.id.company_name);
            locationView = (TextView) view.findViewById(R.id.company_location);
        }
    }
}
