/*
 * Binds the VideoView with id video_view into VideoPlayActivity and nulls that field on unbind.
 * The bind step fails when the id is missing from the source.
 */
package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class VideoPlayActivity$$ViewBinder<T extends com.cs.insure.activity.VideoPlayActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    }

    @Override
    public void unbind(T target) {
        target.videoView = null;
    }
}
