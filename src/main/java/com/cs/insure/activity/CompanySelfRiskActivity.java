/*
 * Lists the risk entries of one company. start passes the company, status, source type, time
 * window and grid through the Intent, and onCreate reads them before building the query.
 * createBodyParams turns those values into request parameters and hands them to the
 * SwipeRefreshview, together with a DataProvider that buildRequest chooses by fromType; the
 * SwipeRefreshview then loads the list. Tapping a row opens RiskInfoFromCheckActivity with that
 * row's data, the same fromType and the same grid.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RiskCompanySelfItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.CompanySelfRequest;
import com.cs.insure.request.HiddenDangerByRectifyRequest;
import com.cs.insure.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/*
     风险详情列表界面
 */

public class CompanySelfRiskActivity extends BaseToolbarActivity implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<RiskCompanySelfItem> swipeRefresh;

    //公司id
    private long companyId;
    //隐患状态
    private int status;
    //时间判断
    private long sinceAt; //开始时间
    private long maxAt; //结束时间
    //来源类型
    private int fromType;
    // 传递grid参数
    private DomainFromGrid domainFromGrid;

    /**
     * sinceAt and maxAt are sent as since_at and max_at; applyConfig defaults both to 0 when they are
     * missing.
     */
    public static void start(Context context, long companyId, int status,
                             String title, int fromType ,long sinceAt,long maxAt,
                             DomainFromGrid domainFromGrid) {

        Intent intent = new Intent(context, CompanySelfRiskActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("company_id", companyId);
        intent.putExtra("status", status);
        intent.putExtra("from", fromType);
        intent.putExtra("since_at",sinceAt);
        intent.putExtra("max_at",maxAt);
        intent.putExtra("domainFromGrid", domainFromGrid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_self_risk);

        // applyConfig must come first, because it attaches the adapter to swipeRefresh and fills
        // the fields that createBodyParams reads.
        applyConfig();

        createBodyParams();

    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // The adapter exists only after setAdapter, and initializeListeners routes row clicks to
        // this activity's onItemClick.
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);

        companyId = getIntent().getLongExtra("company_id", companyId);
        status = getIntent().getIntExtra("status", 0);
        fromType = getIntent().getIntExtra("from", 0);
        sinceAt = getIntent().getLongExtra("since_at",0);
        maxAt = getIntent().getLongExtra("max_at",0);
        domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
    }

    private void createBodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("since_at", sinceAt);
        params.put("max_at",maxAt);
        // diff_type carries the status only when fromType is not 1002. For example, fromType 1001
        // with status 3 sends diff_type=3, while fromType 1002 sends no diff_type at all.
        if (fromType != 1002) {
            params.put("diff_type", status);
        }
        // 网格域名和ID
        params.put("domain",domainFromGrid.getApi());
        params.put("grid_id",domainFromGrid.getGridID());
        // refresh is called only after the provider and params are set, so the first load uses
        // this configuration.
        swipeRefresh.setConfig(new SwipeRefreshview.Builder()
                .setDataProvider(buildRequest())
                .setParams(params));
        swipeRefresh.refresh();
    }

    @NonNull
    private DataProvider buildRequest() {
        //按来源类型选择请求地址或请求
        CompanySelfRequest request = new CompanySelfRequest(this);
        // result is the value returned. For 1004 it is replaced by HiddenDangerByRectifyRequest.
        // Values other than 1001, 1002 and 1004 return CompanySelfRequest with no path set here.
        JsonRequest result = request;
        // For 1002 and 1001 the same CompanySelfRequest is kept and only its path changes, built
        // with ServerConfig.enterpriseUrl or ServerConfig.supervisionUrl respectively.
        if (fromType == 1002) {
            request.setPath(ServerConfig.enterpriseUrl("/self_task/hidden_danger_list"));
        } else if (fromType == 1001) {
            request.setPath(ServerConfig.supervisionUrl("/task/hidden_danger_by_cid_and_level"));
        } else if (fromType == 1004){
            result = new HiddenDangerByRectifyRequest(this);
        }
        return result;
    }


    @Override
    public boolean onItemClick(int i) {
        String title = getString(R.string.risk_details);
        // The clicked row's data is forwarded together with fromType and domainFromGrid, so the
        // detail screen receives the same source type and grid as this list.
        RiskInfoFromCheckActivity.start(this,swipeRefresh.getItem(i).getData(),title,fromType,domainFromGrid);
        return false;
    }

}
