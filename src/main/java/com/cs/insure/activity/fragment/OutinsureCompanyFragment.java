/*
 * Same search screen as the in-force list, but backed by NoPaulCompanyLoader. The base search
 * fragment asks this class for its loader and the fixed "risk_leve" parameter, and a tap opens
 * SafeFileDisplayActivity for the item's Organ. Unlike that screen it sets a single no-data
 * provider, which always defers to getNoDataMessage. It also leaves the toast setting at the
 * search view's default.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.SafeFileItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.NoPaulCompanyLoader;

import java.util.HashMap;
import java.util.Map;

public class OutinsureCompanyFragment extends BaseSearchFragment<SafeFileItem> {

    public static OutinsureCompanyFragment setupSearchView() {
        Bundle args = new Bundle();
        OutinsureCompanyFragment fragment = new OutinsureCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is asked for text at display time, so getNoDataMessage reads the adapter
        // and search box state of that moment, not of setup.
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getNoDataMessage());
            }
        });
        searchView.setHint(getString(R.string.search_company_name_hint));
    }

    @Override
    protected DataProvider createSearchAdapter() {
        return new NoPaulCompanyLoader(getActivity(), 1);
    }

    @Override
    protected Map<String, Object> getSearchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("risk_leve", 1);
        return params;
    }

    @Override
    protected void onItemSelected(SafeFileItem safeFileItem) {
        // Only the Organ leaves this fragment; the rest of the SafeFileItem is not passed on.
        Organ organ = safeFileItem.getOrgan();
        SafeFileDisplayActivity.launch(getActivity(), organ);
    }

    protected String getNoDataMessage() {
        // Both branches name the same category. Only the template changes, depending on whether
        // the adapter is empty and the box is empty.
        return searchView.getSwipeRefresh().getAdapter().isEmpty() && searchView.getSearch().getText().toString().equals("") ?
                getString(R.string.error_riskwarning_nodata2, "脱保企业") : getString(R.string.error_riskwarning_nodata, "脱保企业");
    }
}
