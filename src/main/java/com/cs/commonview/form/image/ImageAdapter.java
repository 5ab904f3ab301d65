package com.cs.commonview.form.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.common.view.ImagePagerActivity;
import com.cs.commonview.AppResources;

import java.util.ArrayList;

/**
 * Items are image source strings. Each one is loaded into its cell with a loading placeholder and
 * an error drawable.
 */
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
        View picView = inflater.inflate(AppResources.LayoutIds.item_detail_image, parent, false);
        ImageView picImage = (ImageView) ViewFinder.findView(picView, AppResources.ViewIds.image);
        // The item string for this cell is handed straight to the image loader as its source.
        final String action = getItem(position);
        g_2.b(context).a(action).a(DiskCacheStrategy.ALL)
                .a(AppResources.DrawableIds.ic_image_loading)
                .b(AppResources.DrawableIds.ic_empty_picture)
                .a(picImage);
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered listener takes over the tap completely. Without one, a full-screen
                // pager opens at the tapped index.
                if (clickListener != null) {
                    // The cast requires the adapter's backing list to be an ArrayList; any other
                    // List type throws ClassCastException here.
                    clickListener.onImageClick((ArrayList<String>) getItems(), position);
                } else {
                    ImagePagerActivity.startWithUrls(v.getContext(), (ArrayList<String>) getItems(), position);
                }
            }
        });
        return picView;
    }

    public interface OnImageClickListener {
        void onImageClick(ArrayList<String> images, int position);
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
