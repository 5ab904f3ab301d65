/*
 * Plays a video in a full-screen VideoView. The video URI comes from the "video_url" intent extra,
 * and a standard MediaController supplies the playback controls. Playback begins as soon as the
 * activity is created.
 */
package com.cs.insure.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;

import com.cs.common.base.BaseActivity;
import com.cs.insure.R;

public class VideoPlayActivity extends BaseActivity {

    @Bind(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        playVideo();
    }

    public void playVideo() {
        String video_url="";
        // The extra is read only when the intent carries it; otherwise video_url keeps its initial
        // value.
        if (getIntent().hasExtra("video_url")){
            video_url = getIntent().getStringExtra("video_url");
        }
        MediaController mediaController = new MediaController(this);
        videoView.setVideoURI(Uri.parse(video_url));
        videoView.setMediaController(mediaController);
        videoView.start();
    }
}
