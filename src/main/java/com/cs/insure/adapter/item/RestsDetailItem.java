/*
 * Shows one audit step (an Examine) of an insurance record as a list row. The status string "1",
 * "2" or "3" chooses the operation icon, the name and time labels and whether the left layout is
 * shown. Status "2" also shows the description as the reason, in a fixed font color. The holder
 * saves the title icon's inflated background when it is created, and each bind puts it back before
 * the status switch, because status "3" replaces it.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RestsTypesInsurance;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class RestsDetailItem extends AbstractFlexibleItem {

    /**
     * Audit step shown by this row; when it is null, bindHolder changes nothing.
     */
    private RestsTypesInsurance.Examine examine;

    /**
     * The holder must be one made by createViewHolder; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (RestsDetailViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public RestsDetailItem(RestsTypesInsurance.Examine examine) {
        this.examine = examine;
    }

    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rests_insurance_detail;
    }

    public RestsDetailViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RestsDetailViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, RestsDetailViewHolder holder, int position, List payloads) {
        // Stays empty unless the status is non-empty, and it is read only inside that branch.
        String time = "";
        if (examine != null) {
            // Puts back the background captured in the holder's constructor, since a recycled
            // holder may still carry the drawable that status "3" sets.
            holder.titleIcon.setBackgroundDrawable(holder.titleBackground);
            String status = examine.getStatus();
            if (StringUtils.isNotEmpty(status)){
                // created_at is treated as seconds and scaled to milliseconds in long arithmetic
                // before it is formatted as date and time.
                time += DateUtils.formatDateTime(examine.getCreated_at() * 1000L);
                switch (status){
                    case "1":
                        // Status "1" hides the left layout and labels the name and time as an
                        // application.
                        holder.leftLayout.setVisibility(View.GONE);
                        holder.operateIcon.setBackgroundResource(R.drawable.ic_rests_dsh);
                        StringUtils.setTextWithFormat(examine.getExam_user_name(), holder.operateName, R.string.applyfor_name);
                        StringUtils.setTextWithFormat(time, holder.operateTime, R.string.applyfor_time);
                        break;
                    case "2":
                        holder.operateIcon.setBackgroundResource(R.drawable.ic_rests_bbh);
                        StringUtils.setTextWithFormat(examine.getExam_user_name(), holder.operateName, R.string.audit_name);
                        // Status "2" is the only case that makes the left layout and the left text
                        // visible.
                        holder.leftLayout.setVisibility(View.VISIBLE);
                        holder.operateLeft.setVisibility(View.VISIBLE);
                        // The description is wrapped in a font tag and parsed by Html.fromHtml, so
                        // the reason text shows in that color.
                        Spanned reasons = Html.fromHtml("<font color='#DC1705'>" + examine.getDescription() + "</font>");
                        holder.operateReason.setText(reasons);
                        StringUtils.setTextWithFormat(time, holder.operateTime, R.string.reject_time);
                        break;
                    case "3":
                        holder.leftLayout.setVisibility(View.GONE);
                        holder.operateIcon.setBackgroundResource(R.drawable.icon_serrvice3);
                        // Replaces the background restored above, so only status "3" rows show
                        // this drawable on the title icon.
                        holder.titleIcon.setBackgroundResource(R.drawable.score_seekbar);
                        StringUtils.setTextWithFormat(examine.getExam_user_name(), holder.operateName, R.string.audit_name);
                        StringUtils.setTextWithFormat(time, holder.operateTime, R.string.audit_time);
                        break;
                    default:
                        // Resource id 0 removes the operation icon's background for statuses other
                        // than "1" to "3".
                        holder.operateIcon.setBackgroundResource(0);
                }
            }else {
                // An empty status also clears the icon; the name and time views are not written in
                // this case.
                holder.operateIcon.setBackgroundResource(0);
            }


        }
    }

    static class RestsDetailViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        ImageView titleIcon;
        /**
         * The title icon's background as inflated, kept so bindHolder can restore it on each bind.
         */
        Drawable titleBackground;
        ImageView operateIcon;
        TextView operateName;
        TextView operateTime;
        TextView operateReason;
        TextView operateLeft;
        LinearLayout leftLayout;


        public RestsDetailViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleIcon = (ImageView) view.findViewById(R.id.iv_title);
            titleBackground = titleIcon.getBackground();
            operateIcon = (ImageView) view.findViewById(R.id.operate_image);
            operateName = (TextView) view.findViewById(R.id.operate_name);
            operateTime = (TextView) view.findViewById(R.id.operate_time);
            operateReason = (TextView) view.findViewById(R.id.operate_reason);
            operateLeft = (TextView) view.findViewById(R.id.operate_left);
            leftLayout = (LinearLayout) view.findViewById(R.id.layout_left);
        }
    }

}
