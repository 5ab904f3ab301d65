/*
 * Shows safety-information statistics for one grid domain passed in through the launching intent.
 * onCreate inflates the layout, binds views, and configures the toolbar and refresh list, then
 * sends one request built from the domain. On success, the returned items fill the adapter and get
 * click listeners, and the content layout becomes visible. On a nonzero failure code, the returned
 * message appears in the empty view. domainFromGrid is set before the request and read again later
 * by every item listener.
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
import butterknife.ButterKnife;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.StaticsInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.SafetyInfoListTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyInfoReportActivity extends BaseToolbarActivity {
    @Bind(R.id.swipeRefresh_info)
    SwipeRefreshview<StaticsInfoItem> swipePreview;
    @Bind(R.id.recyclerview_info)
    RecyclerView recyclerPerview;
    @Bind(R.id.parent_layout)
    View parentLayout;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private DomainFromGrid domainFromGrid;

    /**
     * Stores the domain under the key "domainFromGrid", which createBodyParams reads back with
     * getParcelableExtra.
     */
    public static void open(Context context, DomainFromGrid domainFromGrid) {
        Intent intent = new Intent(context, CompanyInfoReportActivity.class);
        intent.putExtra("domainFromGrid", domainFromGrid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_equipment_report);
        // Binding must come before applyConfig, which dereferences the swipe and recycler fields.
        ButterKnife.bind(this);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.security_basics)));

        // Attaching the recycler view gives the swipe wrapper the adapter that onSuccess later
        // fills.
        swipePreview.setAdapter(recyclerPerview);
        swipePreview.setMode(SwipeRefreshview.Mode.BOTH);
    }

    private void createBodyParams() {
        DataRequest request = new DataRequest(this);

        Map<String, Object> params = new HashMap<>();

        SafetyInfoListTask safetyInfoListTask = new SafetyInfoListTask(this);
        // If the extra is absent this is null, and the next line throws before any request is
        // sent.
        domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        params.put("grid", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());

        request.setRequest(params, safetyInfoListTask);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The cast only checks that the value is a List; element types are not verified
                // until the items are used.
                List<StaticsInfoItem> models = (List<StaticsInfoItem>) result.get("items");
                swipePreview.getAdapter().addItems(0, models);
                // Turns the swipe view off once data has arrived, even though applyConfig set mode
                // BOTH.
                swipePreview.setEnabled(false);
                swipePreview.getAdapter().notifyDataSetChanged();
                // Listeners are attached after the items are added, using the same list instances
                // the adapter now holds.
                bindItemListeners(models);
                parentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                // The cast unboxes an Integer, so a missing or non-Integer "ret" throws here
                // instead of reaching the checks below.
                int ret = (int) result.get("ret");
                String msg = (String) result.get("msg");
                // Code 20000 and every other nonzero code take the same path; ret 0 leaves the
                // empty view hidden.
                if (ret == 20000) {
                    emptyText.setText(msg == null ? "" : msg);
                    emptyView.setVisibility(View.VISIBLE);
                } else if (ret != 0) {
                    emptyText.setText(msg == null ? "" : msg);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Gives every item its own listener. A report click opens ReportedListActivity with 1, and a
     * not-report click opens NotReportedListActivity with 0. Both pass the item's class name, the
     * current domain and the item's safety info.
     */
    public void bindItemListeners(List<StaticsInfoItem> models) {
        for (int i = 0; i < models.size(); i++) {
            // A final local, so each anonymous listener keeps the item from its own iteration; the
            // click position argument is never used.
            final StaticsInfoItem item = models.get(i);
            item.setListener(new StaticsInfoItem.ItemClickListener() {
                @Override
                public void onReportClick(View view, int position) {
                    ReportedListActivity.start(CompanyInfoReportActivity.this,
                            item.getSafetyInfo().getClass_name(),
                            1, domainFromGrid, item.getSafetyInfo());
                }

                @Override
                public void onNotReportClick(View view, int position) {
                    NotReportedListActivity.start(CompanyInfoReportActivity.this,
                            item.getSafetyInfo().getClass_name(), 0, domainFromGrid, item.getSafetyInfo());
                }
            });
        }
    }
}
