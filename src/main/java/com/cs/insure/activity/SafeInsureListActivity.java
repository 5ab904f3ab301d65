/*
 * Lists insurance policies with a search box, filtered by the year and grid passed in by its
 * caller. start puts the filters into the intent, and applyConfig reads them back and sets up the
 * search view. createAdapter supplies a PolicyCompanyListTask for the given type, and
 * createSearchParams adds the filters to each query. Tapping a row opens the details of that row's
 * organ.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.SafeInsureItem;
import com.cs.insure.request.PolicyCompanyListTask;

import java.util.HashMap;
import java.util.Map;

public class SafeInsureListActivity extends BaseCompanyActivity<SafeInsureItem>{
    private int type;
    private String year;
    private long gridId;

    /**
     * Stores the extras under "title", "type", "grid" and "year". year may be null, which
     * applyConfig then reads back as null.
     */
    public static void start(Context context, String title, int type, long gridId,String year) {
        Intent i = new Intent(context, SafeInsureListActivity.class);
        i.putExtra("title", title);
        i.putExtra("type", type);
        i.putExtra("grid", gridId);
        i.putExtra("year", year);
        context.startActivity(i);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // Missing extras default to type 0 and gridId 0, and gridId 0 means no grid filter.
        type = getIntent().getIntExtra("type", 0);
        if (getIntent().hasExtra("year")){
            year = getIntent().getStringExtra("year");
        }
        gridId = getIntent().getLongExtra("grid",0);
        // Gives the result list a top margin of 8 pixels; setMargins takes pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 8, 0, 0);
        searchView.getRecyclerView().setLayoutParams(params);
        searchView.setHint("请输入投保人/被保人关键字");
        searchView.setQueryKey("q_name");
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.no_data_formoment));
            }
        });
    }

    @Override
    protected DataProvider createAdapter() {
        return new PolicyCompanyListTask(this, type);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(year)) {
            params.put("year", year);
        }
        if (gridId != 0){
            params.put("grid_id",gridId);
        }
        return params;
    }

    @Override
    protected void onItemSelected(SafeInsureItem item) {
        // Passes the organ id of the row together with this list's type.
        SafeInsuranceInformationDetailsActivity.launch(this, item.getOrgan().getId(),type);
    }
}
