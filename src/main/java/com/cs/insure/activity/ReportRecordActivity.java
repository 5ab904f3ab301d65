/*
 * Lists the report records of one company for a safety class within a grid, and opens a record's
 * details on tap. start packs three Parcelables into the intent. onCreate configures the toolbar
 * and the pull-to-refresh list, then builds the request from those extras and inserts the returned
 * items at the top of the list.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ReportRecordItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.entity.Reported;
import com.cs.insure.entity.SafetyInfo;
import com.cs.insure.request.MainDutyListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报备记录
 */
public class ReportRecordActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refreshview)
    SwipeRefreshview srefreshview;

    /**
     * All three objects must be non-null, since createBodyParams dereferences each one to build
     * the request.
     */
    public static void start(Activity activity, DomainFromGrid domainFromGrid, SafetyInfo safetyInfo, Reported reported) {
        Intent intent = new Intent(activity, ReportRecordActivity.class);
        intent.putExtra("domainFromGrid", domainFromGrid);
        intent.putExtra("safetyInfo", safetyInfo);
        intent.putExtra("reported", reported);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_record);
        // applyConfig runs first so the refresh view is linked to the RecyclerView before the
        // callback and onItemClick go through its adapter.
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        BaseToolbarActivity.ToolbarConfig config = new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.report_record));
        setToolbarConfig(config);

        srefreshview.setAdapter(recyclerview);
        srefreshview.setMode(SwipeRefreshview.Mode.PULL_FROM_START);
    }

    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        MainDutyListRequest request = new MainDutyListRequest(this);
        DomainFromGrid domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        SafetyInfo safetyInfo = getIntent().getParcelableExtra("safetyInfo");
        Reported reported = getIntent().getParcelableExtra("reported");
        // The grid's API value, the safety class and the reported object's id become the grid,
        // table and company_id parameters.
        params.put("grid", domainFromGrid.getApi());
        params.put("table", safetyInfo.getSafety_class());
        params.put("company_id", reported.getObject_id());
        dataRequest.setParams(params, request);

        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> target) {
                // Items are inserted at position 0, ahead of any existing rows. The refresh view
                // is then enabled and the adapter notified.
                List items = (List) target.get("items");
                srefreshview.getAdapter().addItems(0, items);
                srefreshview.setEnabled(true);
                srefreshview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Map<String, Object> target) {

            }
        });
    }

    /**
     * Each tapped item is cast to ReportRecordItem, and its report is passed to RuleInfoActivity.
     * Returning false tells FlexibleAdapter not to activate the item.
     */
    @Override
    public boolean onItemClick(int i) {
        //跳转报备详情
        RuleInfoActivity.start(this, ((ReportRecordItem) srefreshview.getAdapter().getItem(i)).getReport());
        return false;
    }
}
