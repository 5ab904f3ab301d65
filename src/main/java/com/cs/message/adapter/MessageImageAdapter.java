/*
 * Fills a grid with one image cell per attachment: setAttachments swaps the backing list, the
 * BaseAdapter methods read it by position, and getView picks each cell's image source. A path that
 * names an existing file on the device comes first. Otherwise a server path starting with "http"
 * is loaded as given, and any other server path goes through ServerConfig.insuranceUrl. With
 * neither path, the loading placeholder is shown.
 */
package com.cs.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cs.common.util.ImageLoader;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.AttachMent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of a feedback's attachments. A local file that still exists is shown from disk;
 * otherwise the server path is loaded from the insurance host.
 */
public class MessageImageAdapter extends BaseAdapter {
    private Context context;
    private List<AttachMent> attachments = new ArrayList<>();

    public MessageImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the grid.
     */
    public void setAttachments(List<AttachMent> attachments) {
        // The caller's list is kept by reference, not copied, and the grid only redraws once the
        // caller notifies the adapter. Turning null into an empty list keeps getCount and getView
        // away from null.
        this.attachments = attachments == null ? new ArrayList<AttachMent>() : attachments;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public AttachMent getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the attachment, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh cell is inflated and recycled cells come back as they are, so each
            // branch below sets the image; without that, a reused cell would keep an earlier
            // picture.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        AttachMent attachment = getItem(position);
        // A local path that no longer exists, for example a photo deleted after it was picked,
        // falls through to the server path.
        if (attachment.getPath() != null && new File(attachment.getPath()).exists()) {
            ImageLoader.load(context, image, attachment.getPath());
        } else if (attachment.getAttachment_path() != null) {
            String path = attachment.getAttachment_path();
            ImageLoader.load(context, image, path.startsWith("http") ? path : ServerConfig.insuranceUrl(path));
        } else {
            image.setImageResource(R.drawable.ic_image_loading);
        }
        return convertView;
    }
}
