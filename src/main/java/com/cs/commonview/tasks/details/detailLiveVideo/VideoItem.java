/*
 * Grid cell for one video attachment, used by both the preview section and the full video page.
 * The adapter calls createViewHolder, which inflates item_all_videos and looks up the four child
 * views once. It then calls bindViewHolder, which loads the thumbnail, sets the title and an mm:ss
 * duration, and wires the play button to open VideoPlayActivity with the attachment path.
 * formatDuration is static and can be called without an item.
 */
package com.cs.commonview.tasks.details.detailLiveVideo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.entity.Attachment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class VideoItem extends AbstractFlexibleItem {
    private Attachment attachment;
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the holder having been produced by createViewHolder for this item's
        // item_all_videos layout.
        bindHolder(adapter,(VideoViewHolder) holder,position,payloads);
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter,inflater,parent);
    }

    public VideoItem(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Identity equality: two items that wrap the same attachment are still distinct. hashCode
     * stays Object's, which is consistent with this.
     */
    @Override
    public boolean equals(Object inObject) {
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_all_videos;
    }


    public VideoViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new VideoViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, final VideoViewHolder holder, int position, List payloads) {
        if(attachment!=null){
            ImageLoader.loadImage(holder.thumbnail.getContext(), holder.thumbnail, attachment.getFirstImg());
            // The listener is set again on every bind because holders are reused across positions.
            // It captures this item's attachment, so a recycled holder plays the video of the item
            // now bound to it.
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.start(holder.playButton.getContext(), attachment.getAttachmentPath());
                }
            });
            holder.titleView.setText(orUnknown(attachment.getTitle()));
            // The duration comes from getSecond and is shown as mm:ss.
            holder.durationView.setText(orUnknown(formatDuration(attachment.getSecond())));
        }
    }

    /**
     * 将秒数格式化为 mm:ss
     */
    public static String formatDuration(long duration) {

        // Integer division keeps whole minutes, and minutes are not carried into hours, so 3725
        // seconds gives 62 minutes and 5 seconds, formatted as 62:05.
        long min = duration / (60);
        long second = duration % 60;
        StringBuilder stringBuilder = new StringBuilder();
        // Pads single digits with a zero: 125 seconds gives min 2 and second 5, built as 02:05.
        if (min < 10) {
            stringBuilder.append("").append("0").append(min).append(":");
        } else {
            stringBuilder.append("").append(min).append(":");
        }
        if (second < 10) {
            stringBuilder.append("0").append(second);
        } else {
            stringBuilder.append("").append(second);
        }

        return stringBuilder.toString();
    }

    /**
     * Null or empty input, as judged by StringUtils.isNotEmpty, becomes the fixed placeholder
     * string; anything else is returned unchanged.
     */
    private String orUnknown(String input) {
        return !StringUtils.isNotEmpty(input) ? "未知" : input;
    }


    /**
     * Holds the four looked-up child views, so binding does not call findViewById each time.
     */
    static class VideoViewHolder extends FlexibleViewHolder {
        ImageView thumbnail;
        ImageView playButton;
        TextView titleView;
        TextView durationView;

        public VideoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            thumbnail = (ImageView) view.findViewById(R.id.video_view);
            playButton = (ImageView) view.findViewById(R.id.video_start);
            titleView = (TextView)view.findViewById(R.id.video_title);
            durationView = (TextView)view.findViewById(R.id.video_time);


        }
    }


}
