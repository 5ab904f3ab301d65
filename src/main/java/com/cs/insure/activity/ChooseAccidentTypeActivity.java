/*
 * Shows a list of accident types loaded through AccidentTypesRequest. The one the user taps is
 * returned to the calling activity with RESULT_OK under the extra "accident". SwipeRefreshview
 * holds the adapter and does the loading. This activity passes the request into it and listens for
 * item clicks.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.AccidentTypeItem;
import com.cs.insure.request.AccidentTypesRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ChooseAccidentTypeActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<AccidentTypeItem> swipeRefresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The caller picks the request code, and it comes back with the result in onActivityResult.
     */
    public static void launch(Activity activity, int request) {
        Intent intent = new Intent(activity, ChooseAccidentTypeActivity.class);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_accident_type);
        applyConfig();

        // Runs after applyConfig, so the list already has its adapter and click listener when
        // refresh loads the data.
        createBodyParams();

    }


    private void applyConfig() {
        ToolbarConfig config = new ToolbarConfig()
                .setTitle(getString(R.string.accident_type2))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(config);
        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
        // Registers this activity with the adapter so that taps reach onItemClick.
        swipeRefresh.getAdapter().initializeListeners(this);
    }

    private void createBodyParams() {
        AccidentTypesRequest request = new AccidentTypesRequest(this);
        swipeRefresh.setBuilder(new SwipeRefreshview.Builder().setRequest(request));
        swipeRefresh.refresh();
    }


    // Item click: returns the chosen accident type to the caller
    @Override
    public boolean onItemClick(int position) {
        AccidentTypeItem accidentType = swipeRefresh.getAdapter().getItem(position);
        Intent intent = new Intent();
        // Only the value from getAccidentType is returned, not the whole item.
        intent.putExtra("accident", accidentType.getAccidentType());
        setResult(RESULT_OK, intent);
        finish();
        // Returning false tells FlexibleAdapter not to activate the tapped item. The screen is
        // finishing in any case.
        return false;
    }
}
