/*
 * Full-screen grid of every video attachment passed in through start(). start puts the list into
 * the Intent under "list". onCreate sets up the toolbar, a two-column grid and an empty adapter in
 * applyConfig, and only then does createBodyParams read the list back and add one VideoItem per
 * attachment. The order matters because createBodyParams writes into the adapter that applyConfig
 * creates.
 */
package com.cs.commonview.tasks.details.detailLiveVideo;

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
 * 查看现场视频的页面
 */

public class AllVideoActivity extends BaseToolbarActivity {
    private RecyclerView recyclerView;
    private ItemAdapter<VideoItem> adapter;

    /**
     * Callers pass the complete list; the "list" key must match the one read in createBodyParams.
     */
    public static void start(Context context, ArrayList<Attachment> list) {
        Intent intent = new Intent(context, AllVideoActivity.class);
        intent.putExtra("list", list);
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
        ToolbarConfig config = new ToolbarConfig()
                .setTitle("全部视频")
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setToolbarConfig(config);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(adapter);
    }

    private void createBodyParams() {
        List<Attachment> list = getIntent().getParcelableArrayListExtra("list");
        // When StringUtils.isNotEmpty rejects the list, count is 0 and the grid stays empty
        // instead of the loop touching the list.
        int count = StringUtils.isNotEmpty(list) ? list.size() : 0;
        for (int i = 0; i < count; i++) {
            VideoItem item = new VideoItem(list.get(i));
            adapter.addItem(item);
        }
        // A single refresh after all items are added, rather than one per item.
        adapter.notifyDataSetChanged();
    }

}
