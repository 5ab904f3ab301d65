/*
 * One cell of a photo grid, used by both AllPhotoActivity and DetailPhotoView. Binding loads the
 * attachment's image into the cell's ImageView and sets a click handler. The handler opens
 * ImagePagerActivity over the path list shared by all cells, starting at this cell's adapter
 * position, or shows this image alone when that list is empty. Items compare by identity.
 */
package com.cs.commonview.tasks.details.detailPhoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.entity.Attachment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片全部展示
 */

public class AttachmentPhotoItem extends AbstractFlexibleItem<AttachmentPhotoItem.PhotoViewHolder> {
    private Attachment attachment;
    /**
     * The path list is shared by every item in the same grid; the constructor stores the reference
     * it is given.
     */
    private ArrayList<String> imagePaths;

    public AttachmentPhotoItem(Attachment attachment,ArrayList<String> paths) {
        this.attachment = attachment;
        this.imagePaths = paths;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_all_photo;
    }

    @Override
    public PhotoViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new PhotoViewHolder(inflater.inflate(getLayoutRes(),parent,false),adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, final PhotoViewHolder holder, final int position, List payloads) {
        // With a null attachment the cell loads no image and gets no click listener.
        if (attachment != null){
            ImageLoader.load(holder.photoView.getContext(),holder.photoView,attachment.getAttachmentPath());
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(imagePaths)) {
                        // The position is used as an index into the shared path list, so tapping
                        // the third cell (position 2) opens the pager at the third path.
                        ImagePagerActivity.startWithUrls(v.getContext(), imagePaths, position);
                    } else {
                        ImagePagerActivity.startWithUrl(v.getContext(), attachment.getAttachmentPath());
                    }
                }
            });
        }
    }

    static class PhotoViewHolder extends FlexibleViewHolder {
        ImageView photoView;
        public PhotoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            photoView = view.findViewById(R.id.photo_item);
        }
    }

    /**
     * Identity equality makes two items built for the same attachment distinct, so the adapter
     * keeps both.
     */
    @Override
    public boolean equals(Object inObject) {
        return this == inObject;
    }
}
