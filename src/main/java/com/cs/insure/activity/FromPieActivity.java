/*
 * Shows a sticky-header list with a search box above it, filled from a fixed set of three header
 * items. onCreate binds the views explicitly. createBodyParams then reads the pie entry from the
 * intent, attaches an ItemAdapter to the recycler view, adds the headers and wires the search box.
 * loadData runs last.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.HeaderItem;
import com.github.mikephil.charting.data.PieEntry;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FromPieActivity extends BaseToolbarActivity implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
    /**
     * Read from the pieEntry extra, and null when the intent carries no such extra.
     */
    private PieEntry pieEntry;


    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.waiting)
    ProgressBar waiting;
    @Bind(R.id.toast)
    TextView toast;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refreshview)
    SwipeRefreshview refreshview;
    @Bind(R.id.activity_choose_company)
    LinearLayout activityChooseCompany;

    public static void launch(Activity context, String title, int state) {
        Intent intent = new Intent(context, FromPieActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    public ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_pie);
        // Binding right after setContentView makes the view fields usable in createBodyParams.
        ButterKnife.bind(this);
        createBodyParams();
        loadData();
    }


    private void createBodyParams() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        pieEntry = getIntent().getParcelableExtra("pieEntry");
        adapter = new ItemAdapter(this);
        recyclerview.setHasFixedSize(true); //Size of RV will not change
        // A cache size of 0 keeps no off-screen item views, so items scrolled back into view are
        // rebound by the adapter.
        recyclerview.setItemViewCacheSize(0);
        recyclerview.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Items are inserted at position 0 before the header options are set. The
        // notifyDataSetChanged call below redraws the list with those options in effect.
        adapter.addItems(0, createItems());
        adapter.setLongPressDragEnabled(true).setHandleDragEnabled(false).setSwipeEnabled(true).setUnlinkAllItemsOnRemoveHeaders(false)
                .setDisplayHeadersAtStartUp(true).enableStickyHeaders()
                .setDisplayHeadersAtStartUp(true).showAllHeaders();

        adapter.notifyDataSetChanged();
        search.addTextChangedListener(new SearchTextWatcher(delete, search));
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false lets the editor
                // apply its default handling too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch("");
                }
                return false;
            }
        });
    }

    private void onSearch(String query) {
    }

    private void loadData() {
    }

    @Override
    public boolean onItemClick(int position) {
        return false;
    }

    /**
     * Returns a raw List of three HeaderItem objects, each with its label passed to both the
     * constructor and setTitle. The order built here is the order they appear in the list.
     */
    public List createItems() {
        List datas = new ArrayList<>();
        HeaderItem guangzhou = new HeaderItem("广州", 30);
        guangzhou.setTitle("广州");
        datas.add(guangzhou);
        HeaderItem maonan = new HeaderItem("茂南区", 8);
        maonan.setTitle("茂南区");
        datas.add(maonan);
        HeaderItem maobei = new HeaderItem("茂北区", 8);
        maobei.setTitle("茂北区");
        datas.add(maobei);


        return datas;
    }

}
