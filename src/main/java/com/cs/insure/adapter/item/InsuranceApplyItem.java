/*
 * Shows the full record of one insurance application: the applicant's name, remark, time and
 * phone. Once the status is no longer 1, it also shows an approval block with the approver,
 * approval remark, approval time, result text and an image grid of attachments. createViewHolder
 * inflates the layout, caches every view and routes row taps to the holder. bindViewHolder casts
 * the holder back and fills the views from the InsuranceApply passed at construction. Most labels
 * come from format strings, with an empty argument when a field is missing, so the label prefix
 * still shows.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.view.customview.PhoneView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public class InsuranceApplyItem extends AbstractFlexibleItem {
    private InsuranceApply insuranceApply;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (InsuranceApplyViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(adapter, inflater, parent);
    }


    @Override
    public boolean equals(Object o) {
        // Equal only to itself, so the adapter can never match this item to another instance.
        return this == o;
    }

    public InsuranceApplyItem(InsuranceApply insuranceApply) {
        this.insuranceApply = insuranceApply;
    }

    /**
     * Holds every view the bind writes to. The fields are looked up once per inflated row.
     */
    static class InsuranceApplyViewHolder extends FlexibleViewHolder {
        TextView companyName;
        TextView gridName;
        TextView applyTime;
        TextView tuobaoTime;

        LinearLayout approvalLayout;

        TextView applyUser;
        TextView applyRemark;
        PhoneView applyPhone;

        TextView approvalUser;
        TextView approvalRemark;
        TextView approvalTime;
        //审批结果
        TextView approvalResult;
        //审批截图
        GridView imageGrid;

        public InsuranceApplyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // Makes the holder the root view's click listener. Taps anywhere on the row then go
            // through FlexibleViewHolder's click handling to the adapter.
            view.setOnClickListener(this);

            companyName = view.findViewById(R.id.tv_cmy_name);
            gridName = view.findViewById(R.id.tv_grid);
            applyTime = view.findViewById(R.id.tv_apply_time);
            tuobaoTime = view.findViewById(R.id.tv_tuobao_time);

            approvalLayout = view.findViewById(R.id.approval_layout);

            applyUser = view.findViewById(R.id.tv_apply_user);
            applyRemark = view.findViewById(R.id.tv_apply_remark);
            applyTime = view.findViewById(R.id.tv_apply_time);
            applyPhone = view.findViewById(R.id.tv_apply_phone);

            approvalUser = view.findViewById(R.id.tv_approval_user);
            approvalRemark = view.findViewById(R.id.tv_approval_remark);
            approvalTime = view.findViewById(R.id.tv_approval_time);
            //审批结果
            approvalResult = view.findViewById(R.id.tv_approval_result);
            imageGrid = view.findViewById(R.id.image_grid);

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insurance_apply;
    }

    public InsuranceApplyViewHolder inflateViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new InsuranceApplyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, InsuranceApplyViewHolder holder, int position, List payloads) {
        // The grid's context is used further down for the phone label. The other labels read the
        // context from their own views.
        Context context = holder.imageGrid.getContext();

        if (insuranceApply != null) {
            // Status 3 puts the approval_pass string into the approval_result format, and status 2
            // puts in approval_reject. Other statuses leave approvalResult as the last bind set
            // it.
            switch (insuranceApply.getStatus()) {
                case 3:
                    holder.approvalResult.setText(holder.approvalResult.getContext().getString(R.string.approval_result,
                            holder.approvalResult.getContext().getString(R.string.approval_pass)));
                    break;
                case 2:
                    holder.approvalResult.setText(holder.approvalResult.getContext().getString(R.string.approval_result,
                            holder.approvalResult.getContext().getString(R.string.approval_reject)));
                    break;
            }
            //状态为1时无需显示审批结果
            if(insuranceApply.getStatus() == 1){
                holder.approvalLayout.setVisibility(View.GONE);
            }else {
                holder.approvalLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(insuranceApply.getApproval_user_name())) {
                    holder.approvalUser.setText(holder.approvalUser.getContext().getString(R.string.approval_user, insuranceApply.getApproval_user_name()));
                } else {
                    holder.approvalUser.setText(holder.approvalUser.getContext().getString(R.string.approval_user, ""));
                }

                if (StringUtils.isNotEmpty(insuranceApply.getApproval_remark())) {
                    holder.approvalRemark.setText(holder.approvalRemark.getContext().getString(R.string.remark2, insuranceApply.getApproval_remark()));
                } else {
                    holder.approvalRemark.setText(holder.approvalRemark.getContext().getString(R.string.remark2, ""));
                }

                // An approval time of 0 counts as unset and shows empty text. Any other value is
                // multiplied by 1000 as a long before formatting.
                if (insuranceApply.getApproval_at() != 0) {
                    holder.approvalTime.setText(DateUtils.formatDateTime(insuranceApply.getApproval_at() * 1000l));
                } else {
                    holder.approvalTime.setText("");
                }
                // A new attachment adapter is made on every bind and set on the grid, so the grid
                // shows this application's attachments and not those of a recycled row.
                // notifyDataSetChanged then redraws it.
                AttachmentAdapter2 mImgAdapter = new AttachmentAdapter2(holder.approvalUser.getContext());
                mImgAdapter.setData(insuranceApply.getAttachment());
                //设置适配器
                holder.imageGrid.setAdapter(mImgAdapter);
                mImgAdapter.notifyDataSetChanged();
            }

            if (StringUtils.isNotEmpty(insuranceApply.getApply_user_name())) {
                holder.applyUser.setText(holder.applyUser.getContext().getString(R.string.apply_user, insuranceApply.getApply_user_name()));
            } else {
                // With no applicant name, the apply_user string is fetched without a format
                // argument.
                holder.applyUser.setText(holder.applyUser.getContext().getString(R.string.apply_user));
            }

            if (StringUtils.isNotEmpty(insuranceApply.getApply_remark())) {
                holder.applyRemark.setText(holder.applyRemark.getContext().getString(R.string.remark2, insuranceApply.getApply_remark()));
            } else {
                holder.applyRemark.setText(holder.applyRemark.getContext().getString(R.string.remark2, ""));
            }

            // Uses the same rule as the approval time: 0 shows empty text, and any other value is
            // scaled by 1000 as a long.
            if (insuranceApply.getApply_at() != 0) {
                holder.applyTime.setText(DateUtils.formatDateTime(insuranceApply.getApply_at() * 1000l));
            } else {
                holder.applyTime.setText("");
            }

            // When the phone is empty, the label keeps its prefix and drops any number from a
            // recycled row.
            if(StringUtils.isNotEmpty(insuranceApply.getApply_phone())){
                holder.applyPhone.setTextValue(context.getString(R.string.contact_phones, insuranceApply.getApply_phone()));
            } else {
                holder.applyPhone.setText(context.getString(R.string.contact_phones, ""));
            }

        }

    }
}
