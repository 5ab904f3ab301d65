/*
 * Detail section that previews an attachment list as a two-column grid, with an "all" link that
 * opens AllPhotoActivity. getContentView inflates the layout and wires the link, so it must run
 * before setValue uses those views. setValue copies a non-null list into attachments, rebuilds the
 * grid with a new adapter, hides the whole section when the list is empty, and limits the grid to
 * the inherited maxDisplayCount. The link's default handler passes the stored copy to
 * AllPhotoActivity.
 */
package com.cs.commonview.tasks.details.detailPhoto;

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

/**
 * 图片
 */

public class DetailPhotoView extends AbsDetailView<List<Attachment>> {
    RecyclerView photoRecyclerView;
    TextView allPhotoView;
    private View contentView;
    /**
     * Holds the last non-null list passed to setValue. It starts as an ArrayList and is only
     * cleared and refilled, so the cast at the "all" click always succeeds.
     */
    private List<Attachment> attachments = new ArrayList<>();

    public DetailPhotoView(Context context) {
        this(context,null,0);
    }

    public DetailPhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DetailPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_photo_view,null);
        photoRecyclerView = contentView.findViewById(R.id.photo_recyclerview);
        allPhotoView = contentView.findViewById(R.id.all_photo);
        allPhotoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AllPhotoActivity.start(getContext(), (ArrayList<Attachment>) attachments);
            }
        });
        return contentView;
    }

    @Override
    public void setValue(List<Attachment> value) {
        // A null value keeps the earlier attachments for the "all" link, but size below is 0, so
        // the section is hidden.
        if (value!=null){
            attachments.clear();
            attachments.addAll(value);
        }
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // A fresh adapter on every call replaces the old one, so repeated setValue calls do not
        // stack items.
        ItemAdapter<AttachmentPhotoItem> adapter = new ItemAdapter<>(getContext());
        photoRecyclerView.setAdapter(adapter);
        int size = StringUtils.isNotEmpty(value)?value.size():0;
        // The paths come from the full list before it is cut down, so the pager opened from a
        // preview cell can reach every photo.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0;i<size;i++){
            Attachment attachment = value.get(i);
            if (attachment!=null){
                paths.add(attachment.getAttachmentPath());
            }
        }

        rootView.setVisibility(VISIBLE);
        if (size==0){
            rootView.setVisibility(GONE);
        }
        // For example, with maxDisplayCount 4 and 6 attachments, the link is shown, 4 cells are
        // added, and paths still holds 6 entries.
        if (size > maxDisplayCount){
            allPhotoView.setVisibility(VISIBLE);
            value = value.subList(0,maxDisplayCount);
            size = maxDisplayCount;
        }else {
            allPhotoView.setVisibility(GONE);
        }
        for (int i= 0;i<size;i++){
            AttachmentPhotoItem item = new AttachmentPhotoItem(value.get(i),paths);
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the default handler set in getContentView, so AllPhotoActivity is no longer opened
     * from the link.
     */
    public void setOnAllClickListener(View.OnClickListener listener){
        allPhotoView.setOnClickListener(listener);
    }
}
