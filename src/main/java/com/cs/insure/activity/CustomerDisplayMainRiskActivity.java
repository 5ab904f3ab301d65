/*
 * Shows a refreshable list of main risks for one company and opens a detail screen when a row is
 * tapped. The caller starts it with either an Organ or a numeric id. onCreate reads these extras,
 * makes this activity the adapter's click listener, then gives SwipeRefreshview a loader and the
 * request params and starts the first load. The company_id param comes from the Organ when one was
 * passed and from the id extra otherwise.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CompanyMainRiskItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompanyRiskListLoader;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class CustomerDisplayMainRiskActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<CompanyMainRiskItem> swipeRefresh;
    private Organ organ;

    private long customerId;


    public static void startWithOrgan(Context context, Organ organ, String title) {
        Intent intent = new Intent(context, CustomerDisplayMainRiskActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, long id, String title) {
        Intent intent = new Intent(context, CustomerDisplayMainRiskActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display_main_risk);
        createBodyParams();
        initList();
    }

    private void createBodyParams() {
        organ = (Organ) getIntent().getParcelableExtra("organ");
        // Defaults to 0 when the screen was started with startWithOrgan; in that case organ is
        // non-null, so this value is never sent.
        customerId = getIntent().getLongExtra("id", 0);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshview<CompanyMainRiskItem>) findViewById(R.id.swipeRefresh);
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        swipeRefresh.setAdapter(recyclerview);
        // Registering this activity routes row taps to onItemClick.
        swipeRefresh.getAdapter().initializeListeners(this);
    }

    private void initList() {
        // applyConfig runs only here, after createBodyParams has set organ and customerId, which
        // it reads; the params map is built once for this loader.
        swipeRefresh.init(new SwipeRefreshview.Builder().setParams(applyConfig()).setLoader(new CompanyRiskListLoader(this)));
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // A result code of 20000 shows the empty view with a fixed no-risk message; on any
                // other code the views are left as they are.
                if (code == 20000) {
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    TextView textView = ((TextView) findViewById(R.id.empty_text));
                    textView.setText("暂无主要风险");
                }
            }
        });
    }

    protected Map<String, Object> applyConfig() {
        Map<String, Object> map = new HashMap<>();
        if (organ != null) {
            map.put("company_id", organ.getOrganID());
        } else {
            map.put("company_id", customerId);
        }
        return map;
    }

    @Override
    public boolean onItemClick(int position) {
        // Takes the risk held by the tapped row and opens its detail screen under a fixed title
        // resource.
        MainRiskDetailsActivity.start(this, swipeRefresh.getItem(position).getRisk(), getString(R.string.title_company_risk_details));
        return false;
    }
}
