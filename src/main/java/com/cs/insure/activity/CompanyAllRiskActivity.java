/*
 * Shows a pull-to-refresh list of one company's hidden-danger records and opens a detail screen
 * for a tapped row. The static start methods put the title, company id and feedback flag into the
 * Intent, plus either a classify id or a client. onCreate runs applyConfig first, which reads
 * those extras into fields and wires the adapter and completion listener. createBodyParams then
 * turns the fields into the request body for HiddenDangerSearchRequest and starts the first
 * refresh. The completion listener switches between the list and an empty view.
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
import com.cs.insure.adapter.item.RiskCompanyFormItem;
import com.cs.insure.request.HiddenDangerSearchRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业安全隐患列表
 */
public class CompanyAllRiskActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    com.cs.common.view.SwipeRefreshview<RiskCompanyFormItem> swipeRefresh;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private long companyId;
    private String isFeedback;
    private String client;
    private int classifyId;

    /**
     * Passing classify id 0 means createBodyParams leaves classifyID out of the request body.
     */
    public static void start(Context context, long companyId, String isFeedback, String title) {
        CompanyAllRiskActivity.startWithClassify(context, companyId, isFeedback, 0, title);
    }

    public static void startWithClassify(Context context, long companyId, String isFeedback, int classifyId, String title) {
        Intent intent = new Intent(context, CompanyAllRiskActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("company_id", companyId);
        intent.putExtra("is_feedback", isFeedback);
        intent.putExtra("classfyId", classifyId);
        context.startActivity(intent);
    }

    /**
     * No classify id extra is put here, so applyConfig reads the default 0 and no classify filter
     * is sent. This is the only start method that sets client.
     */
    public static void startWithClient(Context context, long companyId, String isFeedback, String title, String client) {
        Intent intent = new Intent(context, CompanyAllRiskActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("company_id", companyId);
        intent.putExtra("is_feedback", isFeedback);
        intent.putExtra("client", client);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_all_risk);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);
        // The fallback is the field's own value, which is still 0 on this first read.
        companyId = getIntent().getLongExtra("company_id", companyId);
        // The empty-view branch calls equals on this value, so callers must pass a non-null
        // isFeedback.
        isFeedback = getIntent().getStringExtra("is_feedback");
        classifyId = getIntent().getIntExtra("classfyId", 0);
        client = getIntent().getStringExtra("client");
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int ret, String message, boolean isLoadMore) {
                // A result of 20000 on the first page (isLoadMore false) switches to the empty
                // view. Any other result shows the list instead.
                if (ret == 20000 && isLoadMore == false) {
                    emptyView.setVisibility(View.VISIBLE);
                    // the empty text is a string resource named after this class, formatted with the feedback state
                    String key = CompanyAllRiskActivity.class.getSimpleName().toLowerCase();
                    int resId = getResources().getIdentifier(key, "string", getPackageName());
                    // A flag of "1" formats 已 (already) into the empty message; any other value
                    // formats 未 (not yet).
                    if (isFeedback.equals("1")) {
                        emptyText.setText(getString(resId, "已"));
                    } else {
                        emptyText.setText(getString(resId, "未"));
                    }

                    recyclerview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void createBodyParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("company_id", companyId);
        bodyParams.put("is_feedback", isFeedback);
        // Only a non-zero id adds a filter. For example, startWithClassify with id 5 sends
        // classifyID=5, while start sends no classifyID.
        if (classifyId != 0) {
            bodyParams.put("classifyID", classifyId);
        }
        if (client != null) {
            bodyParams.put("client", client);
        }
        // The request and params must be set before startRefresh, and this method must run after
        // applyConfig, because it reads the fields filled there.
        swipeRefresh.setConfig(new SwipeRefreshview.Builder().setRequest(new HiddenDangerSearchRequest(this)).setParams(bodyParams));
        swipeRefresh.startRefresh();
    }


    @Override
    public boolean onItemClick(int position) {
        // The position indexes the swipe view's adapter, and the row's data goes to
        // RiskInfoActivity.
        RiskCompanyFormItem item = swipeRefresh.getItem(position);
        RiskInfoActivity.start(this, item.getData(), "隐患详情");
        return false;
    }
}
