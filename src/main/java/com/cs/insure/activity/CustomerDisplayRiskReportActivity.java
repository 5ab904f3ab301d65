/*
 * Lists risk reports for one company and opens a report when its row is tapped. onCreate calls
 * applyConfig first, which reads the Organ, attaches the adapter, registers this activity for
 * clicks and installs the completion listener. createBodyParams then starts loading, so the
 * listener is in place before the first result arrives. Each load result switches the screen
 * between the list and an empty view.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RiskReportItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.ExpertTaskRequest;

import java.util.HashMap;
import java.util.Map;

public class CustomerDisplayRiskReportActivity extends BaseToolbarActivity implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<RiskReportItem> swipeRefresh;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private Organ organ;

    public static void start(Context context, Organ organ, String title) {
        Intent intent = new Intent(context, CustomerDisplayRiskReportActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display_risk_report);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle(getIntent().getStringExtra("title"))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // organ must be set here, before createBodyParams, because buildParams reads its id.
        organ = getIntent().getParcelableExtra("organ");
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // The empty view shows only when code is 20000 on the first page (isLoadMore
                // false). Any other result shows the list.
                if (code == 20000 && isLoadMore == false) {
                    emptyView.setVisibility(View.VISIBLE);
                    // the empty text is a string resource named after this activity
                    String mActivityName = CustomerDisplayRiskReportActivity.class.getSimpleName();
                    // The lookup uses the lowercased name, customerdisplayriskreportactivity, in
                    // this app's package.
                    int nameId = getResources().getIdentifier(mActivityName.toLowerCase(), "string", getPackageName());
                    emptyText.setText(getString(nameId));
                    recyclerview.setVisibility(View.GONE);
                } else {
                    // Hiding the empty view again matters when a later refresh returns data after
                    // an empty result, or when a load-more call returns 20000 while rows are
                    // already shown.
                    emptyView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void createBodyParams() {
        // refresh is chained on the value init returns and starts the first load with the
        // company_id params.
        swipeRefresh.init(new
                SwipeRefreshview.Builder().setParams(buildParams()).setLoader(new
                ExpertTaskRequest(this)))
                .refresh();
    }

    /**
     * Builds a map whose single key, company_id, holds the Organ's id.
     */
    private Map buildParams() {
        Map map = new HashMap();
        map.put("company_id", organ.getOrganID());
        return map;
    }


    @Override
    public boolean onItemClick(int position) {
        // Passes the report held by the tapped row to the display screen; no title is given.
        RiskReportDisplayActivity.start(this, swipeRefresh.getItem(position).getRiskReport());
        return false;
    }
}
