/*
 * Shows attachment thumbnails, each with an optional delete badge, and gives callers filtered
 * lists built from the items. An item with a null attachment id is an "add" placeholder: it shows
 * an add-picture image, never gets a badge, and is skipped by all four list getters. Image
 * attachments (type 1) load from the local file when it exists, and otherwise from the attachment
 * path, which goes through ServerConfig only when a domain is set. Tapping an image opens
 * ImagePagerActivity on getAttachmentUrls. Setting a listener makes the delete badges visible.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ViewFinder;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.AttachMent;

import java.io.File;
import java.util.ArrayList;

public class AttachmentAdapter extends BaseListAdapter<AttachMent> {

    /**
     * While this is null the adapter is read-only and every badge stays hidden. It is read at bind
     * time and again when a badge is tapped.
     */
    private OnAttachmentDeleteListener listener;
    /**
     * Null or empty makes buildAttachmentUrl use the default insurance URL builder. The
     * one-argument constructor passes "".
     */
    private String domain;

    public AttachmentAdapter(Context context) {
        this(context, "");
    }

    public AttachmentAdapter(Context context, String domain) {
        super(context);
        this.domain = domain;
    }

    /**
     * Expands a stored attachment path into a full URL. With no domain it uses
     * ServerConfig.insuranceUrl; otherwise it uses ServerConfig.domainUrl with the domain, a fixed
     * suffix and the path.
     */
    private String buildAttachmentUrl(String attachmentPath) {
        if (domain == null || "".equals(domain)) {
            return ServerConfig.insuranceUrl(attachmentPath);
        } else {
            return ServerConfig.domainUrl(domain, ".portal.example", attachmentPath);
        }
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {
        // A fresh row is inflated on every call instead of reusing convertView, so visibility,
        // drawables and click listeners set below cannot carry over from another position.
        convertView = inflater.inflate(R.layout.layout_item_image, parent, false);
        ImageView image = ViewFinder.find(convertView, R.id.image);
        ImageView deleteView = ViewFinder.find(convertView, R.id.delete);
        Context mContext;
        AttachMent attachMent = getItem(position);
        if (listener != null) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        mContext = image.getContext();

        // The placeholder hides the badge even when a listener is set, so the "add" cell can never
        // be deleted through the callback.
        if (attachMent.getAttachment_id() == null) {
            image.setImageResource(R.drawable.add_picture);
            deleteView.setVisibility(View.GONE);

        } else {
            // Clears any drawable the layout supplies before the load below fills the view.
            image.setImageResource(0);
            if (attachMent.getAttachment_type() == 1) {


                // A path that still exists on the device wins. Otherwise the remote attachment
                // path is used, expanded into a URL only when a domain is set, which matches what
                // getAttachmentUrls returns for the pager.
                if (attachMent.getPath() != null && new File(attachMent.getPath()).exists()) {
                    ImageLoader.load(mContext, image, getItem(position).getPath());

                } else {
                    if (StringUtils.isNotEmpty(domain)) {
                        ImageLoader.load(mContext, image, buildAttachmentUrl(getItem(position).getAttachment_path()));
                    } else {
                        ImageLoader.load(mContext, image, getItem(position).getAttachment_path());
                    }


                }

                // The adapter position becomes the pager's start index into getAttachmentUrls.
                // That list leaves out placeholders, so the index lines up only while no
                // placeholder sits before this item.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.startWithUrls(v.getContext(), getAttachmentUrls(), position);
                    }
                });
            } else if (attachMent.getAttachment_type() == 3) {
                // 音频
                image.setImageResource(R.drawable.ic_audio);
                // Audio and video show a fixed icon and are made inert, so tapping them opens
                // nothing.
                image.setEnabled(false);
                image.setFocusable(false);
                image.setClickable(false);
            } else if (attachMent.getAttachment_type() == 2) {
                // 视频
                image.setImageResource(R.drawable.ic_video);
                image.setEnabled(false);
                image.setFocusable(false);
                image.setClickable(false);
            }
        }


        // The badge carries its position as a tag, and the click handler also captures the
        // position directly.
        deleteView.setTag(position);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the badge is tapped rather than when the row was
                // bound.
                if (listener != null) {
                    listener.onAttachmentDelete(position, getItem(position));
                }
            }
        });

        return convertView;
    }

    public void setListener(OnAttachmentDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the real attachments in adapter order and leaves out placeholders. The list is newly
     * built, so adding to or removing from it does not change the adapter.
     */
    public ArrayList<AttachMent> getAttachments() {
        ArrayList<AttachMent> attachments = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AttachMent attachment = items.get(i);
            if (attachment.getAttachment_id() != null) {
                attachments.add(attachment);
            }
        }
        return attachments;
    }

    /**
     * Same filter as getAttachments, but it collects local paths. An entry can be null, since
     * getItemView treats getPath as nullable.
     */
    public ArrayList<String> getAttachmentPaths() {
        ArrayList<String> imagePaths = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AttachMent attachment = items.get(i);
            if (attachment.getAttachment_id() != null) {
                imagePaths.add(attachment.getPath());
            }
        }
        return imagePaths;
    }

    /**
     * Builds the URL list the image pager shows. Each path is passed through buildAttachmentUrl
     * only when a domain is set, the same rule getItemView uses for its remote images.
     */
    public ArrayList<String> getAttachmentUrls() {
        ArrayList<String> imageUrls = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AttachMent attachment = items.get(i);
            if (attachment.getAttachment_id() != null) {
                if (StringUtils.isNotEmpty(domain)) {
                    imageUrls.add(buildAttachmentUrl(attachment.getAttachment_path()));
                } else {
                    imageUrls.add(attachment.getAttachment_path());
                }
            }
        }
        return imageUrls;
    }

    //查看图片的Id
    public ArrayList<String> getAttachmentIds() {
        // Collects the ids of the real attachments in adapter order. Every entry is non-null
        // because placeholders are filtered out.
        ArrayList<String> imageIds = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AttachMent attachment = items.get(i);
            if (attachment.getAttachment_id() != null) {
                imageIds.add(attachment.getAttachment_id());
            }
        }
        return imageIds;
    }


    /**
     * Called from a delete badge with the adapter position and the item at that position.
     */
    public interface OnAttachmentDeleteListener {
        void onAttachmentDelete(int position, AttachMent attachment);
    }
}
