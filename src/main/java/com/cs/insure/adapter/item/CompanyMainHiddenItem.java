/*
 * Builds a row for one CompanyMainHidden record: a title, DetailLineView rows for classify,
 * description, discovered address and grade, and a grid of attachments. The typed bindViewHolder
 * sets the title directly and sends each detail through setDetailText, which hides rows that have
 * no content. It turns the numeric grade into a label through getGradeName. When attachments
 * exist, each bind builds a new AttachmentAdapter2 on the grid's context and hands it the list.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.CompanyMainHidden;
import com.cs.insure.view.MyGridView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 企业详情之安全隐患
 */
public class CompanyMainHiddenItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private CompanyMainHidden hidden;
    /**
     * Holds only the adapter made by the most recent bind that had attachments; each such bind
     * replaces it.
     */
    private AttachmentAdapter2 attachmentAdapter;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (CompanyMainHiddenViewHolder) holder, position, payloads);
    }

    public CompanyMainHiddenItem(CompanyMainHidden hidden) {
        this.hidden = hidden;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_company_main_hidden;
    }

    public CompanyMainHiddenViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyMainHiddenViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, CompanyMainHiddenViewHolder holder, int position, List payloads) {
        // A null hidden leaves every view as it was.
        if (hidden != null) {
            holder.addressView.getContext();

            StringUtils.setText(holder.nameView, hidden.getQuestion());

            setDetailText(holder.typeView, hidden.getClassify());

            setDetailText(holder.contentView, hidden.getDescription());

            setDetailText(holder.addressView, hidden.getDiscovered_address());

            setDetailText(holder.gradeView, getGradeName(hidden.getHidden_trouble_grade()));

            // Only a null attachment list hides the image layout; a non-null list, even an empty
            // one, shows it.
            if (hidden.getAttachment() != null) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                attachmentAdapter = new AttachmentAdapter2(holder.imageGridView.getContext());
                holder.imageGridView.setAdapter(attachmentAdapter);
                attachmentAdapter.setData(hidden.getAttachment());
            } else {
                holder.imageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the detail rows. A row is shown with its value when StringUtils.isNotEmpty accepts
     * the content and hidden otherwise, so a blank field takes no space instead of showing an
     * empty value.
     */
    public static void setDetailText(DetailLineView detailView, String content) {
        if (StringUtils.isNotEmpty(content)) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setValue(content);
        } else {
            detailView.setVisibility(View.GONE);
        }
    }

    /**
     * Grades 1, 2 and 3 map to "一般隐患", "较大隐患" and "重大隐患". Any other value, such as 0 or 5, falls
     * through to the default "一般隐患".
     */
    public static String getGradeName(int grade) {
        String rtn = "一般隐患";
        switch (grade) {
            case 1:
                rtn = "一般隐患";
                break;
            case 2:
                rtn = "较大隐患";
                break;
            case 3:
                rtn = "重大隐患";
                break;
        }
        return rtn;
    }

    /**
     * Equal when task_item_id matches. hidden is read on both sides, so a null hidden throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o != null
                && o instanceof CompanyMainHiddenItem
                && hidden.getTask_item_id() == ((CompanyMainHiddenItem) o).hidden.getTask_item_id();
    }

    static class CompanyMainHiddenViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameView;
        DetailLineView contentView, addressView, gradeView, typeView;
        MyGridView imageGridView;
        LinearLayout imageLayout;

        public CompanyMainHiddenViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            nameView = (TextView) view.findViewById(R.id.hidden_name);
            contentView = (DetailLineView) view.findViewById(R.id.hidden_content);
            gradeView = (DetailLineView) view.findViewById(R.id.hidden_trouble_grade);
            typeView = (DetailLineView) view.findViewById(R.id.hidden_type);
            imageGridView = (MyGridView) view.findViewById(R.id.image_grid);
            imageLayout = (LinearLayout) view.findViewById(R.id.linear_img);
            addressView = (DetailLineView) view.findViewById(R.id.details_address);
        }
    }
}
