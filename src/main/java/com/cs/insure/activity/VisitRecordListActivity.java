/*
 * Lists visit records for one organisation that is passed in as a Parcelable "organ" extra. A
 * SwipeRefreshview pages a CompanyWishSearchRequest into a RecyclerView, sending the organisation
 * id as company_id. A completion listener switches between the list and an empty-state view. The
 * organ field is set in applyConfig and read in createBodyParams, so these must run in that order.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.VisitRecordItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompanyWishSearchRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 拜访记录列表
 */
public class VisitRecordListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview<VisitRecordItem> swipeRefresh;
    @Bind(R.id.activity_visit_record)
    RelativeLayout activityVisitRecord;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private Organ organ;

    /**
     * Starts the screen for a result, so the calling activity receives it under request code
     * 17181.
     */
    public static void start(Activity activity, Organ organ) {
        Intent intent = new Intent(activity, VisitRecordListActivity.class);
        intent.putExtra("organ", organ);
        activity.startActivityForResult(intent, 17181);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record_list);
        // Binding must follow setContentView and come before applyConfig, because applyConfig
        // immediately uses the bound fields.
        ButterKnife.bind(this);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setTitle("拜访记录")
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        swipeRefresh.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh.setAdapter(recyclerview);
        // The adapter only exists after setAdapter, and initializeListeners registers this
        // activity as its item click listener.
        swipeRefresh.getAdapter().initializeListeners(this);
        organ = getIntent().getParcelableExtra("organ");
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int retCode, String errorMsg, boolean isLoadMore) {
                if (retCode == 20000 && !isLoadMore) {
                    emptyView.setVisibility(View.VISIBLE);
                    // The empty-state text is looked up as a string resource named after the
                    // lowercased class name, which here is "visitrecordlistactivity". ret code
                    // 20000 shows this empty view only on a fresh load. A load-more completion
                    // with any code keeps the list visible.
                    String name = VisitRecordListActivity.class.getSimpleName().toLowerCase();
                    int pId = getResources().getIdentifier(name, "string", getPackageName());
                    emptyText.setText(getString(pId));
                    recyclerview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void createBodyParams() {
        CompanyWishSearchRequest searchRequest = new CompanyWishSearchRequest(this, 2);
        Map<String, Object> requestMap = new HashMap<>();
        // organ must be non-null at this point. It comes from the intent extra read in
        // applyConfig.
        requestMap.put("company_id", organ.getOrganID());
        swipeRefresh.setConfig(new SwipeRefreshview.Builder()
                .setRequest(searchRequest)
                .setParams(requestMap));
        swipeRefresh.refresh();
    }

    @Override
    public boolean onItemClick(int position) {
        return false;
    }
}
