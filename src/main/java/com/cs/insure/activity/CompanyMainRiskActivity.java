/*
 * Lists risks for one task id received from the launching intent and opens a detail screen when a
 * row is clicked. applyConfig reads the id and attaches the recycler and click listener.
 * createBodyParams then builds the task_id parameter and starts the wrapper's load. Because
 * tasksId is only set in applyConfig, that order is required.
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
import com.cs.insure.adapter.item.CompanyMainRiskItem;
import com.cs.insure.request.MainRiskListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class CompanyMainRiskActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<CompanyMainRiskItem> swipeRefresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private long tasksId;

    /**
     * Started for a result with request code 10000, so the caller receives the outcome in its
     * onActivityResult.
     */
    public static void open(Activity activity, long tasksId, String title) {
        Intent intent = new Intent(activity, CompanyMainRiskActivity.class);
        intent.putExtra("tasksId", tasksId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_basic_info);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // Defaults to 0 when the extra is missing, and that 0 is then sent as task_id.
        tasksId = getIntent().getLongExtra("tasksId", 0L);
        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
        // Registering this activity routes adapter item clicks to onItemClick.
        swipeRefresh.getAdapter().addListener(this);
    }

    private void createBodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", tasksId);
        this.swipeRefresh.setup(new SwipeRefreshview.Builder()
                .setRequest(new MainRiskListRequest(this)).setParams(params)).load();
    }

    @Override
    public boolean onItemClick(int position) {
        // Position indexes the wrapper's current items; the item's risk is handed to the detail
        // screen with a localized title.
        CompanyMainRiskItem item = swipeRefresh.getItem(position);
        MainRiskDetailsActivity.start(this, item.getRisk(), this.getString(R.string.title_company_risk_details));
        // Returning false tells FlexibleAdapter not to activate the row after the detail screen is
        // opened.
        return false;
    }
}
