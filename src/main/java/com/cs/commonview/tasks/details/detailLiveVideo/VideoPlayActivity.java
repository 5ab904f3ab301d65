/*
 * Plays a single video from a URL given through start(). start stores the URL under "video_url",
 * and onCreate inflates the layout and finds the VideoView. playVideo then reads the URL back,
 * attaches a MediaController for the playback controls and starts the video. playVideo relies on
 * videoView, which onCreate assigns before calling it.
 */
package com.cs.commonview.tasks.details.detailLiveVideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cs.common.base.BaseActivity;
import com.cs.commonview.R;

/**
 * 播放视频
 */

public class VideoPlayActivity extends BaseActivity {//实现简单的视频播放界面。

    private VideoView videoView;
    /**
     * The "video_url" key must match the one read in playVideo.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_url",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_com);

        videoView = (VideoView) findViewById(R.id.video_view_common);

        playVideo();
    }

    public void playVideo() {

        String url;
        // A missing extra falls back to an empty string.
        if(getIntent().hasExtra("video_url")){
            url=getIntent().getStringExtra("video_url");
        }else {
            url="";
        }

        MediaController mediaController = new MediaController(this);

        videoView.setVideoURI(Uri.parse(url));//设置视频URI

        videoView.setMediaController(mediaController);//设置视频控制器

        videoView.start();
    }

}
