/*
 * Shows a searchable list of insured people for one company insurance record, built on
 * BaseCompanyActivity. start puts the record id into the intent, and applyConfig reads it back and
 * sets up the search view's layout, hint, query key and empty text. createSearchParams attaches
 * the id to each search only when it is positive, and createAdapter supplies the loader that
 * fetches the items.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.PeopleListItem;
import com.cs.insure.request.PeopleListSearchLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 投保人员清单
 */
public class PeopleListActivity extends BaseCompanyActivity<PeopleListItem> {

    /**
     * Read from the intent in applyConfig. It stays 0 when no id was passed, and then no company
     * filter is sent.
     */
    private long companyInsuranceId;

    public static void start(Context context, long id) {
        Intent starter = new Intent(context, PeopleListActivity.class);
        starter.putExtra("title", "投保人员清单");
        starter.putExtra("company_insurance_id", id);
        context.startActivity(starter);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // Defaults to 0 when the caller did not put a "company_insurance_id" extra.
        companyInsuranceId = getIntent().getLongExtra("company_insurance_id", 0);
        LinearLayout.LayoutParams recyclerViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes raw pixels, so the 8-pixel top gap is not scaled for screen density.
        recyclerViewLayoutParams.setMargins(0, 8, 0, 0);
        searchView.getRecyclerView().setLayoutParams(recyclerViewLayoutParams);
        searchView.setHint(getString(R.string.hint_people_list));
        // Search text typed by the user goes out under the parameter name "q".
        searchView.setQueryKey("q");
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.error_riskwarning_nodata, "数据"));
            }
        });
    }

    @Override
    protected void onItemSelected(PeopleListItem item) {

    }

    @Override
    protected DataProvider createAdapter() {
        return new PeopleListSearchLoader(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        // Zero or negative ids are left out, so the search is unfiltered. For example,
        // start(context, 42) sends company_insurance_id=42, while an intent without the extra
        // sends nothing.
        if (companyInsuranceId > 0){
            params.put("company_insurance_id", companyInsuranceId);
        }
        return params;
    }
}
