/*
 * Shows every attachment it is given as a two-column photo grid. A caller opens it through start,
 * which puts the attachments into the intent under the "list" key. onCreate sets the layout, then
 * applyConfig sets up the toolbar, grid and adapter, and createBodyParams fills that adapter from
 * the extra. applyConfig must run first, because createBodyParams adds items to the adapter that
 * applyConfig creates.
 */
package com.cs.commonview.tasks.details.detailPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.entity.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表
 */
public class AllPhotoActivity extends BaseToolbarActivity {
    private ItemAdapter<AttachmentPhotoItem> adapter;

    private RecyclerView recyclerView;

    /**
     * The list travels as a parcelable extra, so every element is copied through Attachment's
     * writeToParcel and rebuilt by its CREATOR on the receiving side.
     */
    public static void start(Context context,ArrayList<Attachment> list){
        Intent intent = new Intent(context,AllPhotoActivity.class);
        intent.putExtra("list",list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setTitle("全部图片")
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(AllPhotoActivity.this,2));
        adapter = new ItemAdapter<>(AllPhotoActivity.this);
        recyclerView.setAdapter(adapter);
    }

    private void createBodyParams() {
        List<Attachment> attachmentList = getIntent().getParcelableArrayListExtra("list");
        // A missing or empty extra gives size 0, which leaves the grid empty.
        int size = StringUtils.isNotEmpty(attachmentList)?attachmentList.size():0;
        // Null entries are skipped here, and the one resulting list is handed to every item so
        // that a tap can page through all the photos.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0;i<size;i++){
            Attachment attachment = attachmentList.get(i);
            if (attachment!=null){
                paths.add(attachment.getAttachmentPath());
            }
        }
        // An item is built for every entry, including null ones; AttachmentPhotoItem binds nothing
        // when its attachment is null.
        for (int i= 0;i<size;i++){
            AttachmentPhotoItem item = new AttachmentPhotoItem(attachmentList.get(i),paths);
            adapter.addItem(item);
        }
        // Notified once, after all the items are in place.
        adapter.notifyDataSetChanged();
    }
}
