/*
 * Full-screen grid of every participant passed in through start(), five per row. The list travels
 * in the Intent under "list". onCreate configures the toolbar, the layout manager and an empty
 * adapter in applyConfig before createBodyParams reads the list back, adds one PersonnelItem per
 * participant and refreshes once. That order is needed because createBodyParams fills the adapter
 * that applyConfig creates.
 */
package com.cs.commonview.tasks.details.detailPersonnel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看参与人员页面
 */

public class AllPersonnelActivity extends BaseToolbarActivity {


    RecyclerView recyclerView;
    private ItemAdapter<PersonnelItem> adapter;

    /**
     * Participants is Parcelable, which lets createBodyParams read the list back with
     * getParcelableArrayListExtra under the same "list" key.
     */
    public static void start(Context context, ArrayList<Participants> list) {
        Intent intent = new Intent(context, AllPersonnelActivity.class);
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
                .setTitle("全部人员")
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setToolbarConfig(config);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Five columns, the same as the preview grid in DetailPersonnelView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        adapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(adapter);
    }

    private void createBodyParams() {
        List<Participants> list = getIntent().getParcelableArrayListExtra("list");
        // count is 0 when StringUtils.isNotEmpty rejects the list, so a missing extra gives an
        // empty grid.
        int count = StringUtils.isNotEmpty(list) ? list.size() : 0;
        for (int i = 0; i < count; i++) {
            PersonnelItem item = new PersonnelItem(list.get(i));
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }
}
