/*
 * Shows one month's claims for a user in a SearchView list, and opens the claim detail screen when
 * a row is tapped. start packs the title, user id, month and two int filters into the intent.
 * onCreate sets the layout, reads the title, user id and month back into fields, and sets the
 * toolbar. It then has the SearchView load CompensationListRequest with a body built from those
 * fields.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.CompensationNewItem;
import com.cs.insure.request.CompensationListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class CompensateListMonthActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.search_month_view)
    SearchView mSearchView;
    private String monthTitle;
    private Long userId;
    private String month;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * The extra keys here must match the ones applyConfig reads. userId goes in as a primitive
     * long, so getLongExtra finds it.
     */
    public static void start(Context from, String monthTitle, long userId, int timeType, int closeType, String month) {
        Intent intent = new Intent(from, CompensateListMonthActivity.class);
        intent.putExtra("month_title", monthTitle);
        intent.putExtra("user_id", userId);
        intent.putExtra("time_type", timeType);
        intent.putExtra("case_status", closeType);
        intent.putExtra("month", month);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensate_list_month);
        // applyConfig must run first, because buildParams reads the userId and month fields that
        // it fills.
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        if (getIntent().hasExtra("month_title")) {
            monthTitle = getIntent().getStringExtra("month_title");
        }

        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(monthTitle + getString(R.string.compensation_detail)));

        // If the intent has no user_id, userId stays null, and that null is what buildParams
        // sends.
        if (getIntent().hasExtra("user_id")) {
            userId = getIntent().getLongExtra("user_id", 0);
        }

        if (getIntent().hasExtra("month")) {
            month = getIntent().getStringExtra("month");
        }

    }

    private void createBodyParams() {
        // The search input is hidden, so the list is driven only by the fixed params passed below.
        mSearchView.setShowSearch(false);
        mSearchView.setOnItemClickListener(this);
        mSearchView.loadWithParams(new CompensationListRequest(this), buildParams());
    }

    /**
     * Builds the request body: only user_id and month, either of which may be null when its extra
     * was absent.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("month", month);
        return params;
    }

    /**
     * Opens the tapped claim, as the other claim lists do.
     */
    @Override
    public boolean onItemClick(int position) {
        // Rows come from the SearchView's refresh list, so the cast relies on
        // CompensationListRequest producing CompensationNewItem rows.
        CompensationNewItem item = (CompensationNewItem) mSearchView.getSwipeRefresh().getItem(position);
        CompensationInfoActivity.start(this, item.getCompensation().getId(), item.getCompensation().getDays_difference());
        return false;
    }
}
