/*
 * Shows one risk warning in full: its heading, publisher, time, HTML body and attachments.
 * onCreate reads the RiskWarning passed by start, builds the adapters and the media player, then
 * asks the server for details by the warning's id. On success the body is bound, and the media and
 * plain attachment lists are merged and sorted by type into an image grid, a document list, one
 * audio clip and one video. The MediaPlayer lives from initViews until onDestroy, and the video
 * player is released whenever the screen pauses.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.adapter.FileAdapter;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.RiskWarinngDetails;
import com.cs.insure.entity.RiskWarning;
import com.cs.insure.listener.Actions;
import com.cs.insure.request.RiskWarningDetailRequest;
import com.cs.insure.utils.AttachmentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RiskWarningDetailsActivity extends BaseToolbarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title_detailsr)
    TextView titleDetails;
    @Bind(R.id.publisher)
    TextView publisher;
    @Bind(R.id.tv_time_detailsr)
    TextView time;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridview)
    GridView gridView;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.layout_enclosure)
    LinearLayout layoutEnclosure;
    @Bind(R.id.layout_audio)
    LinearLayout layoutAudio;
    @Bind(R.id.layout_video)
    LinearLayout layoutVideo;
    @Bind(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @Bind(R.id.layout_doc)
    LinearLayout layoutDoc;
    @Bind(R.id.img_audio)
    ImageView imgAudio;
    @Bind(R.id.tv_audio)
    TextView tvAudio;
    @Bind(R.id.video_view)
    JzvdStd videoView;
    @Bind(R.id.layout)
    View layout;
    /**
     * Created in initViews and released in onDestroy; playAudio prepares it and the audio icon
     * toggles it.
     */
    private MediaPlayer mediaPlayer;

    private RiskWarning warning;
    /**
     * Holds media attachments followed by ordinary attachments. Entries are only ever appended, so
     * each successful load adds to what is already here.
     */
    private List<AttachMent> attachments = new ArrayList<>();
    private FileAdapter fileAdapter;
    private AttachmentAdapter2 attachmentAdapter;

    public static void start(Activity context,RiskWarning warning,String title){
        Intent intent = new Intent(context,RiskWarningDetailsActivity.class);
        intent.putExtra("riskw",warning);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_warning_details);
        initViews();
        loadDetails();
    }

    private void initViews() {
        // warning stays null without the "riskw" extra, and loadDetails reads its id, so this
        // screen must be opened through start.
        if (getIntent().hasExtra("riskw")) {
            warning = (RiskWarning) getIntent().getParcelableExtra("riskw");
        }

        setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string._details, getIntent().getStringExtra("title"))).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        attachmentAdapter = new AttachmentAdapter2(this);
        gridView.setAdapter(attachmentAdapter);
        gridView.setOnItemClickListener(this);
        fileAdapter = new FileAdapter(this);
        listView.setAdapter(fileAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicks in the document list hand the file to AttachmentUtil along with
                // downloadCallback, which drives the loading message.
                AttachMent attachMent = (AttachMent) fileAdapter.getItem(position);
                AttachmentUtil.showAttachment(attachMent, RiskWarningDetailsActivity.this, downloadCallback);
            }
        });
        imgAudio.setOnClickListener(this);
        mediaPlayer=new MediaPlayer();
    }

    public void loadDetails() {

        RiskWarningDetailRequest request = new RiskWarningDetailRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", warning.getId());
        DataRequest noticeRequest = new DataRequest(this);
        // The request carries only the warning id under the "id" key; a failed request does
        // nothing here.
        noticeRequest.request(params, request);
        noticeRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // The content layout is made visible only once the details have arrived.
                layout.setVisibility(View.VISIBLE);
                RiskWarinngDetails riskWarinngDetails = (RiskWarinngDetails) data.get("result");
                bindDetails(riskWarinngDetails);
                if (StringUtils.isNotEmpty(riskWarinngDetails.getMedia_attachment())) {
                    attachments.addAll(riskWarinngDetails.getMedia_attachment());
                }
                if (StringUtils.isNotEmpty(riskWarinngDetails.getAttachment())) {
                    attachments.addAll(riskWarinngDetails.getAttachment());
                }
                handleAttachments(attachments);
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    public void bindDetails(RiskWarinngDetails warinngDetails){
        titleDetails.setText(warinngDetails.getTitle() == null ? "" : warinngDetails.getTitle());
        publisher.setText(getString(R.string.warning_publisher,warinngDetails.getInsurance_user_name()));
        // create_at is in seconds and DateUtils is given milliseconds, so 1,500 becomes 1,500,000.
        time.setText(DateUtils.formatDateTime(warinngDetails.getCreate_at()*1000L));
        // A null body becomes empty text; otherwise the HTML markup is rendered as styled text.
        content.setText(warinngDetails.getContent()==null?"": Html.fromHtml(warinngDetails.getContent()));
    }

    private void handleAttachments(List<AttachMent> attachments) {
        if (StringUtils.isNotEmpty(attachments)) {
            AttachMent audioAttachment = null;
            AttachMent videoAttachment = null;
            List<AttachMent> docAttachments = new ArrayList<>();
            // Type 1 goes to the image grid, 4 to documents, 3 to audio and 2 to video, and any
            // other type is dropped. For audio and video only the last match is kept.
            for (AttachMent att : attachments) {
                if (att.getAttachment_type() == 1) {
                    attachmentAdapter.add(att);//图片
                } else if (att.getAttachment_type() == 4) {
                    docAttachments.add(att);//文件
                } else if (att.getAttachment_type() == 3) {
                    audioAttachment = att;//音频
                } else if (att.getAttachment_type() == 2) {
                    videoAttachment = att;//视频
                }
            }
            showDocAttachments(docAttachments);
            playAudio(audioAttachment);
            showVideo(videoAttachment);

            // The shared attachment container is shown here for images and in showDocAttachments
            // for documents; audio and video show only their own sections.
            if (StringUtils.isNotEmpty(attachmentAdapter.getUploadedAttachments())) {
                layoutEnclosure.setVisibility(View.VISIBLE);
                layoutPhoto.setVisibility(View.VISIBLE);

                attachmentAdapter.notifyDataSetChanged();
            }

        }
    }

    private void showDocAttachments(List<AttachMent> docAttachments) {
        if (StringUtils.isNotEmpty(docAttachments)) {
            layoutEnclosure.setVisibility(View.VISIBLE);
            layoutDoc.setVisibility(View.VISIBLE);
            for (AttachMent file : docAttachments) {
                fileAdapter.add(file);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void playAudio(AttachMent audioAttachment) {
        if (audioAttachment != null) {
            // The audio section is shown even when the path is empty. In that case nothing is
            // prepared and the duration label keeps its default text.
            layoutAudio.setVisibility(View.VISIBLE);
            try {
                if(!TextUtils.isEmpty(audioAttachment.getAttachment_path())) {
                    mediaPlayer.setDataSource(audioAttachment.getAttachment_path());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The duration comes in milliseconds and is cut to whole seconds
                            // before formatting.
                            tvAudio.setText(formatDuration(mp.getDuration() / 1000));
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("TAG",e.getMessage());
            }
        }
    }

    /**
     * Picks the shortest form that fits: 0 or less gives "00:00", 45 gives "00:45", 125 gives
     * "02:05", and 3725 gives "01:02:05". Hours are not capped, so 100 hours print three hour
     * digits.
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        if (seconds < 60) {
            return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
        }
        if (seconds < 60 * 60) {
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60,
                    seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / (60 * 60),
                (seconds % (60 * 60)) / 60,
                seconds % 60);
    }

    private void showVideo(AttachMent videoAttachment) {
        if (videoAttachment != null) {
            layoutVideo.setVisibility(View.VISIBLE);
            // The player gets the attachment path as its clip URL, and only the first-frame image
            // is loaded as its thumbnail.
            videoView.setUp(videoAttachment.getAttachment_path(), " ", 0);
            Glide.with(this).load(videoAttachment.getFirst_img()).into(videoView.thumbImageView);
        }
    }

    /**
     * Passed with each document click; its hooks refresh the image grid, show a downloading
     * message and hide it again.
     */
    Actions downloadCallback = new Actions() {
        @Override
        public void onStart() {
            attachmentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRefresh() {
            showLoading(getString(R.string.down_office_downing));
        }

        @Override
        public void onStop() {
            hideLoading();
        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked grid position becomes the starting page of the image pager, which gets every
        // image URL from the adapter.
        ImagePagerActivity.startWithUrls(this, attachmentAdapter.getImageUrls(), position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_audio:
                // The audio icon toggles playback: a player that is not playing is started, and a
                // playing one is paused.
                if(mediaPlayer != null&&!mediaPlayer.isPlaying()){
                    mediaPlayer.start();
                }else if(mediaPlayer != null&&mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }else {
                    if(mediaPlayer != null){
                        mediaPlayer.stop();
                    }
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the video player first; the activity closes only when the player does not
        // take the press.
        if (!JzvdStd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos here stops playback as soon as the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }

}
