/*
 * A list adapter over image addresses. Each row is an item_detail_image view whose ImageView Glide
 * fills from the address at that position. Tapping an image gives the whole list and the tapped
 * position to the registered OnImageClickListener. If no listener is registered, it opens
 * ImagePagerActivity at that position. setImageValue turns one comma-separated string into the
 * adapter's list.
 */
package com.cs.commonview.form.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.common.view.ImagePagerActivity;
import com.cs.message.AppResources;
import com.cs.commonview.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseListAdapter<String> {
    OnImageClickListener clickListener;

    public ImageAdapter(Context context) {
        this(context, "");
    }

    public ImageAdapter(Context context, String action) {
        super(context);
    }

    @Override
    protected View getView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {
        View picView = inflater.inflate(R.layout.item_detail_image, parent, false);
        ImageView picImage = (ImageView) ViewFinder.findView(picView, AppResources.IdRes.image);
        final String action = getItem(position);
        // Glide caches on disk with DiskCacheStrategy.ALL, shows ic_image_loading while loading
        // and ic_empty_picture if the load fails.
        Glide.with(context).load(action).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .into(picImage);
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the row is built, so a
                // listener set after the rows were created still receives the taps.
                if (clickListener != null) {
                    clickListener.onImageClick((ArrayList<String>) getItems(), position);
                } else {
                    ImagePagerActivity.startWithUrls(v.getContext(), (ArrayList<String>) getItems(), position);
                }
            }
        });
        return picView;
    }

    /**
     * Shows the images of a value string: their addresses separated by commas. Empty parts are
     * skipped, so "a.jpg,,b.jpg" gives two images.
     */
    public void setImageValue(String value) {
        // A null value gives an empty list and clears the adapter. Each part is trimmed, and parts
        // made only of spaces are skipped: " a.jpg , ,b.jpg" gives ["a.jpg", "b.jpg"].
        ArrayList<String> images = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    images.add(part.trim());
                }
            }
        }
        setList(images);
    }

    public interface OnImageClickListener {
        void onImageClick(ArrayList<String> images, int position);
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
