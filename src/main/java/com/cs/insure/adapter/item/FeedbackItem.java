/*
 * Renders one FeedBack record as a row with sender name, content, time, an avatar chosen by type
 * and a grid of attachment thumbnails. Each bind builds a fresh MessageImageAdapter for the grid
 * and attaches whatever listener setOnItemClickListener last stored, so that setter must run
 * before binding for grid clicks to take effect. getAttachmentPaths turns the same attachment list
 * into full URLs for use outside the row.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.message.adapter.MessageImageAdapter;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.FeedBack;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈实体
 */
public class FeedbackItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private FeedBack feedBackInfo;
    /**
     * Shared by the thumbnail grid on every bind; until setOnItemClickListener is called it is
     * null and grid taps do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public FeedbackItem(FeedBack feedBackInfo) {
        this.feedBackInfo = feedBackInfo;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FeedbackViewHolder) holder, position, payloads);
    }

    /**
     * When an item is equals to another? When the id is the same!
     *
     * @param inObject the object to compare
     * @return true if the items are the same, false otherwise.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject != null && inObject instanceof FeedbackItem) {
            FeedBack inItem = ((FeedbackItem) inObject).feedBackInfo;
            // Items match when the ids of their FeedBack records are equal, compared with ==, even
            // if other fields differ.
            return this.feedBackInfo.getId() == inItem.getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feedback;
    }

    public FeedbackViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FeedbackViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, FeedbackViewHolder holder, int position, List payloads) {

        Context context = holder.contentText.getContext();
        // A new image adapter is made per bind, so a recycled holder shows only this item's
        // attachments.
        MessageImageAdapter uMessageImageAdapter = new MessageImageAdapter(context);
        uMessageImageAdapter.setAttachments(feedBackInfo.getAttaments());
        holder.imageGrid.setAdapter(uMessageImageAdapter);
        uMessageImageAdapter.notifyDataSetChanged();
        holder.imageGrid.setOnItemClickListener(onItemClickListener);
        holder.nameText.setText(feedBackInfo.getUser_name());
        // A null content is shown as an empty string.
        holder.contentText.setText(feedBackInfo.getContent() == null ? "" : feedBackInfo.getContent());

        // create_at is taken as seconds and multiplied by 1000 to get the milliseconds DateUtils
        // expects, e.g. 90 becomes 90000; the long literal makes the product a long.
        holder.timeText.setText(DateUtils.formatMillis(feedBackInfo.getCreate_at() * 1000L));

        // Types 2 and 3 share the insure avatar; type 4, like any other unlisted value, falls to
        // default.
        switch (feedBackInfo.getType()) {
            case 1:
                holder.headerImage.setImageResource(R.drawable.ic_feedback_head_company);
                break;
            case 2:
                holder.headerImage.setImageResource(R.drawable.ic_feedback_head_insure);
                break;
            case 3:
                holder.headerImage.setImageResource(R.drawable.ic_feedback_head_insure);
                break;
            case 5:
                holder.headerImage.setImageResource(R.drawable.ic_feedback_head_expert);
                break;
            default:
                // Resource id 0 clears the image, so a recycled holder does not keep the avatar of
                // the row it showed before.
                holder.headerImage.setImageResource(0);
                break;
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Builds full URLs in attachment order, as the thumbnails do: a relative path gets
     * ServerConfig.insuranceUrl. A null attachment list gives an empty list, never null.
     */
    public ArrayList<String> getAttachmentPaths() {
        ArrayList<String> list = new ArrayList<>();
        int size = feedBackInfo.getAttaments() == null ? 0 : feedBackInfo.getAttaments().size();
        for (int i = 0; i < size; i++) {
            String path = ((AttachMent) feedBackInfo.getAttaments().get(i)).getAttachment_path();
            // startsWith is case-sensitive, so only paths starting with lowercase "http" (which
            // includes "https") are kept unchanged.
            list.add(path.startsWith("http") ? path : ServerConfig.insuranceUrl(path));
        }
        return list;
    }

    static class FeedbackViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView nameText;
        TextView timeText;
        TextView contentText;
        ImageView headerImage;
        GridView imageGrid;

        public FeedbackViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameText = (TextView) view.findViewById(R.id.name);
            timeText = (TextView) view.findViewById(R.id.time);
            contentText = (TextView) view.findViewById(R.id.content);
            headerImage = (ImageView) view.findViewById(R.id.header);
            imageGrid = (GridView) view.findViewById(R.id.image_grid);
        }
    }

}
