/*
 * Lists risk warnings of one type in a searchable list and lets the user open one or create a new
 * one. The int "type" extra (1 when absent) drives the data provider, the search parameters, the
 * empty-list text and the create screen. The "title" extra names the toolbar, the details screen
 * and the create screen. applyConfig sets up the search hint, the empty-state button, a
 * subscription that puts newly created warnings at the top, and a no-data text that is built only
 * when it is asked for.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.RiskWarningItem;
import com.cs.insure.entity.RiskWarning;
import com.cs.insure.request.RiskWarningSearchRequest;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class RiskWarningActivity extends BaseCompanyActivity<RiskWarningItem>{

    private String title;
    /**
     * Both extras must be set here, since every later step reads them back from the intent instead
     * of storing them.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, RiskWarningActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        searchView.setHint(getString(R.string.hint_risk_warning));
        setupListeners();
        // The provider runs only when the list needs its empty text, so it reads the title field
        // at that moment, not when this listener is registered.
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(buildNoDataText());
            }
        });
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected DataProvider createAdapter() {
        // Defaults to type 1, the same default used in buildNoDataText and both create actions, so
        // a missing extra behaves as type 1 everywhere.
        int type = getIntent().getIntExtra("type", 1);
        return new RiskWarningSearchRequest(this, type);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", getIntent().getIntExtra("type", 1));
        return params;
    }

    @Override
    protected void onItemSelected(RiskWarningItem item) {
        RiskWarningDetailsActivity.start(this, item.getWarning(), title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only type 1 with an empty list and an empty search box shows the create button and the
     * longer text, which appends the quick-create prompt after a comma. A query with no hits, or
     * any other type, gets the plain no-data text with the title.
     */
    protected String buildNoDataText() {
        String string = "";
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            if (searchView.getSwipeRefresh().getAdapter().isEmpty() && searchView.getSearch().getText().toString().equals("")) {
                showEmptyButton();//未发布任何风险预警
                string = getString(R.string.error_riskwarning_nodata2, getToolbarTitle()+","+getString(R.string.create_fast));
            }
            else {
                string = getString(R.string.error_riskwarning_nodata, getToolbarTitle());
            }
        } else {
            string = getString(R.string.error_riskwarning_nodata, getToolbarTitle());
        }
        return string;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create) {
            int type = getIntent().getIntExtra("type", 1);
            CreateRiskWarningActivity.start(this, getIntent().getStringExtra("title"), type);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showEmptyButton() {
        searchView.getEmptyBtn().setVisibility(View.VISIBLE);
        searchView.getEmptyBtn().setText(R.string.create_riskwarning);
    }

    private void setupListeners() {
        searchView.getEmptyBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = getIntent().getIntExtra("type", 1);
                CreateRiskWarningActivity.start(RiskWarningActivity.this, getIntent().getStringExtra("title"), type);
            }
        });

        // A newly created warning is inserted at position 0 and the list is made visible again,
        // because an earlier empty result may have hidden it.
        eventHelper.subscribe("ACTION_CREATE_RISKWARNING", new Action1<RiskWarning>() {
            @Override
            public void call(RiskWarning riskWarning) {
                if (searchView.getRecyclerView().getVisibility() == View.GONE) {
                    searchView.getRecyclerView().setVisibility(View.VISIBLE);
                }
                searchView.getSwipeRefresh().getAdapter().insert(0, new RiskWarningItem(riskWarning));
                searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
            }
        });
    }


}
