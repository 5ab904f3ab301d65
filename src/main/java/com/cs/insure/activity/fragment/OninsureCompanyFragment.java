/*
 * Shows a searchable list of companies loaded by PaulCompanyLoader with a fixed "risk_leve" of 1,
 * and opens SafeFileDisplayActivity for the Organ behind a tapped item. The base search fragment
 * drives loading through createSearchAdapter and getSearchParams. This class only supplies the
 * loader, the parameters, the hint and the text for an empty result. The empty-result text depends
 * on whether the search box holds text when the provider is asked.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.SafeFileItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.PaulCompanyLoader;

import java.util.HashMap;
import java.util.Map;

public class OninsureCompanyFragment extends BaseSearchFragment<SafeFileItem> {

    /**
     * Factory with an empty arguments bundle; the fragment carries no input of its own.
     */
    public static OninsureCompanyFragment setupSearchView() {
        Bundle args = new Bundle();
        OninsureCompanyFragment fragment = new OninsureCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getNoDataMessage());
            }
        });
        searchView.setHint(getString(R.string.search_company_name_hint));
        searchView.setShowToast(false);
        // A second provider is set after the first. With text in the box it passes the category to
        // the first template. With an empty box it reads the string resource found by name below,
        // so its result does not depend on the adapter.
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {

                SpannableString mess;
                if (StringUtils.isNotEmpty(searchView.getSearch().getText().toString())) {
                    mess = new SpannableString(getString(R.string.error_riskwarning_nodata, "在保企业"));

                } else {
                    //取以本类名小写命名的字符串资源
                    String errorCodeMessageName = OninsureCompanyFragment.class.getSimpleName().toLowerCase();
                    // The resource is looked up by the lowercased simple class name. getIdentifier
                    // returns 0 when no such string exists, and getString(0) then throws
                    // Resources.NotFoundException.
                    int nameId = getResources().getIdentifier(errorCodeMessageName, "string", getActivity().getPackageName());
                    mess = new SpannableString(getResources().getString(nameId));
                }
                return mess;
            }
        });
    }

    @Override
    protected DataProvider createSearchAdapter() {
        return new PaulCompanyLoader(getActivity(), 1);
    }

    @Override
    protected Map<String, Object> getSearchParams() {
        Map<String, Object> params = new HashMap<>();
        // The map holds only "risk_leve" set to 1, so the same value is sent for every search.
        params.put("risk_leve", 1);
        return params;
    }

    @Override
    protected void onItemSelected(SafeFileItem safeFileItem) {
        // Only the tapped item's Organ is handed to the display activity.
        Organ organ = safeFileItem.getOrgan();
        SafeFileDisplayActivity.launch(getActivity(), organ);
    }

    protected String getNoDataMessage() {
        // The second template is used only when the adapter is empty and the search box is
        // empty. Any typed text always gives the first template.
        return searchView.getSwipeRefresh().getAdapter().isEmpty() && searchView.getSearch().getText().toString().equals("") ?
                getString(R.string.error_riskwarning_nodata2, "投保企业，请完善保单信息后查看") : getString(R.string.error_riskwarning_nodata, "在保企业");
    }
}
