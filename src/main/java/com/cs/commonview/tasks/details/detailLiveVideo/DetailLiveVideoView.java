/*
 * Detail section that previews video attachments in a two-column grid, showing at most
 * maxDisplayCount of them. When there are more, an "all" button opens AllVideoActivity with the
 * complete list. setValue copies the incoming list into videos, which the button's click handler
 * reads later, then rebuilds the grid from the possibly truncated list. getContentView must run
 * first, because it assigns videoList and allButton. setOnAllClickListener replaces the default
 * handler that launches AllVideoActivity.
 */
package com.cs.commonview.tasks.details.detailLiveVideo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.base.AbsDetailView;
import com.cs.commonview.tasks.details.entity.Attachment;

import java.util.ArrayList;
import java.util.List;

public class DetailLiveVideoView extends AbsDetailView<List<Attachment>> {
    RecyclerView videoList;
    TextView allButton;
    private View rootView3;
    /**
     * Full copy of the last non-null list; the "all" button sends this list, not the truncated
     * preview.
     */
    private List<Attachment> videos = new ArrayList<>();


    public DetailLiveVideoView(Context context) {
        this(context, null);
    }

    public DetailLiveVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLiveVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected View getContentView() {
        rootView3 = LayoutInflater.from(getContext()).inflate(
                R.layout.detail_live_video_view, null);

        videoList = (RecyclerView) rootView3.findViewById(R.id.video_recyclerview);
        allButton = (TextView) rootView3.findViewById(R.id.all_video);
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw cast holds because videos is created as an ArrayList and never
                // reassigned here, and AllVideoActivity.start takes an ArrayList.
                AllVideoActivity.start(getContext(),(ArrayList)videos);
            }
        });

        return rootView3;
    }

    @Override
    public void setValue(List<Attachment> list) {
        // A null list leaves the previous videos in place, while count below becomes 0, so the
        // section is hidden.
        if(list!=null){
            videos.clear();
            videos.addAll(list);
        }

        videoList.setHasFixedSize(true);
        videoList.setNestedScrollingEnabled(false);
        videoList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A new adapter on each call, so items from an earlier setValue are dropped rather than
        // appended to.
        ItemAdapter<VideoItem> adapter = new ItemAdapter<>(getContext());
        videoList.setAdapter(adapter);

        int count = StringUtils.isNotEmpty(list) ? list.size() : 0;
        rootView.setVisibility(VISIBLE);

        // With no videos the section is hidden, but the button and item setup below still runs,
        // with nothing to add.
        if (count == 0) {
            rootView.setVisibility(GONE);
        }
        // Example: if maxDisplayCount were 4 and six attachments arrived, the button becomes
        // visible and only the first four become items, while videos still holds all six.
        if (count > maxDisplayCount) {
            allButton.setVisibility(VISIBLE);
            // subList is a view on the caller's list and is only read here.
            list = list.subList(0, maxDisplayCount);
            count = maxDisplayCount;
        } else {
            allButton.setVisibility(GONE);
        }

        for (int i = 0; i < count; i++) {
            adapter.addItem(new VideoItem(list.get(i)));
        }
        adapter.notifyDataSetChanged();


    }

    public void setOnAllClickListener(OnClickListener listener) {
        allButton.setOnClickListener(listener);
    }
}
