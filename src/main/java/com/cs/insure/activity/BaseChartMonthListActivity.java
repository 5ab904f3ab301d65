package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.InsuranceInfoItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * List behind one bar of a monthly chart. The chart screen passes the month as "since_at" and
 * "max_at"; the provider returns the rows of that window, grouped under headers. Subclasses supply
 * the title, the provider and what a tapped row opens.
 */
public abstract class BaseChartMonthListActivity<Item extends AbstractFlexibleItem> extends BaseToolbarActivity
        implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_month_list);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getTitleText())
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);
        loadList();
    }

    private void loadList() {
        swipeRefresh.setup(new SwipeRefreshview.Builder()
                .setDataProvider(createAdapter())
                .setParams(buildParams()));
        swipeRefresh.refresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // Code 20000 means the month has no rows.
                if (code == 20000) {
                    emptyText.setText(R.string.no_data);
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The month bounds as the chart screen passed them, in seconds.
     */
    protected Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("since_at", getIntent().getLongExtra("since_at", 0));
        params.put("max_at", getIntent().getLongExtra("max_at", 0));
        return params;
    }

    /**
     * Headers only expand or collapse; a row of the item type is handed to onItemClicked with the
     * type of its group.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemClick(int position) {
        Object row = swipeRefresh.getAdapter().getItem(position);
        if (row instanceof InsuranceInfoItem) {
            InsuranceInfoItem infoItem = (InsuranceInfoItem) row;
            int itemType = infoItem.getSectionHeader() != null ? infoItem.getSectionHeader().mode : 0;
            onItemClicked((Item) row, itemType);
        } else if (row != null && !(row instanceof IHeader)) {
            onItemClicked((Item) row, 0);
        }
        return false;
    }

    protected abstract String getTitleText();

    protected abstract DataProvider createAdapter();

    protected abstract void onItemClicked(Item item, int itemType);
}
