/*
 * Puts pictures into ImageViews through Glide, whose requests follow the given context's
 * lifecycle. Every form caches on disk. The forms differ only in what shows while loading or on
 * failure, and in whether the picture fades in.
 */
package com.cs.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cs.insure.R;

/**
 * Loads pictures (a URL or a local path) into ImageViews through Glide.
 */
public class ImageLoader {
    public static void load(Context context, ImageView view, String url) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the result sized for the view, so
        // a repeat load does not go to the network.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    public static void displayImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    /** With a picture (resource) shown while loading and one shown on failure; 0 for none. */
    public static void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).into(view);
    }

    /** A person's picture; the default head while loading and when there is none. */
    public static void loadAvatar(Context context, ImageView view, String url) {
        // The same default head covers both the wait and a failed or missing picture.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.head_default).error(R.drawable.head_default).into(view);
    }

    /** A small icon, kept at its own size and not cross-faded. */
    public static void loadIcon(Context context, ImageView view, String url) {
        // dontAnimate turns off the fade-in Glide otherwise plays.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(view);
    }
}
