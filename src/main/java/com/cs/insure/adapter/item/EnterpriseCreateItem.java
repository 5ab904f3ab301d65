/*
 * Builds a card for one InsureOrgan policy showing company name, status, insurance number, insure
 * date, a remark counting earlier service requests and a tag image. createViewHolder inflates
 * item_choose_company_enterprise. The generic bindViewHolder casts the holder and forwards to the
 * typed overload, which fills each view from the entity.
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
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 投保单
 */
public class EnterpriseCreateItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private InsureOrgan enterpriseCreate;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (EnterpriseViewHolder) holder, position, payloads);
    }

    /**
     * Identity equality: two items are equal only when they are the same object. A new item
     * wrapping the same InsureOrgan, or one with identical data, counts as a different item.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    public EnterpriseCreateItem(InsureOrgan enterpriseCreate) {
        this.enterpriseCreate = enterpriseCreate;
    }

    public InsureOrgan getEnterpriseCreate() {
        return enterpriseCreate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_company_enterprise;
    }

    public EnterpriseViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EnterpriseViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, EnterpriseViewHolder holder, int position, List payloads) {
        // A null enterpriseCreate skips binding and leaves all views as they were.
        if (enterpriseCreate != null) {
            StringUtils.setText(holder.titleView, enterpriseCreate.getCompany_name());

            holder.statusView.setValue(enterpriseCreate.getStatus_name());

            StringUtils.setText(holder.numberView, enterpriseCreate.getInsurance_number());

            // insure_date is in seconds and is scaled to milliseconds, so 1600000000 becomes
            // 1600000000000. There is no zero check here, so 0 goes to DateUtils.formatDate as it
            // is.
            holder.dateView.setValue(DateUtils.formatDate(enterpriseCreate.getInsure_date() * 1000L));

            // With apply_count 3 the remark reads "该保单已发起过3次申请服务". A count of 0 or below hides the
            // remark.
            if (enterpriseCreate.getApply_count() > 0) {//大于0显示
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText("该保单已发起过" + enterpriseCreate.getApply_count() + "次申请服务");
            } else {
                holder.remarkView.setVisibility(View.GONE);
            }

            // Any non-zero gup_service, negative values included, shows the tag image; only 0
            // hides it.
            if (enterpriseCreate.getGup_service() != 0) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        }
    }

    static class EnterpriseViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView, numberView, remarkView;
        DetailLineView dateView, statusView;
        ImageView tagView;

        public EnterpriseViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.choose_title);
            numberView = (TextView) view.findViewById(R.id.choose_number);
            dateView = (DetailLineView) view.findViewById(R.id.dlv_date);
            statusView = (DetailLineView) view.findViewById(R.id.dlv_status);
            remarkView = (TextView) view.findViewById(R.id.tv_remark);
            tagView = (ImageView) view.findViewById(R.id.img_tag);
        }
    }
}
