/*
 * Lists evaluated risk tasks on the shared search screen provided by BaseSearchFragment. The
 * loader and the request both carry the value 3, and the base class turns the results into
 * EvaluatedTaskItem rows. A scoring-rules link opens a web page, and a selected item opens the
 * result screen. A non-cancelled result with result code 1 that carries an "evaluate" extra
 * removes the matching row.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.cs.android.data.DataProvider;
import com.cs.common.listener.ClickAction;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.activity.EvaluatedFromResultActivity;
import com.cs.insure.activity.WebActivity;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.EvaluatedTaskItem;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.request.RiskTaskSearch;
import com.cs.insure.utils.BlankTextUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluatedFragment extends BaseSearchFragment<EvaluatedTaskItem> {
    private TextView scoringRulesView;

    public static EvaluatedFragment setupSearchView() {
        Bundle bundle = new Bundle();
        EvaluatedFragment fragment = new EvaluatedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a non-null root, View.inflate attaches the layout to the search view's other layout
        // and returns that root, so findViewById searches the whole container.
        View mScoringRulesLayout = View.inflate(getContext(), R.layout.layout_scoring_rules, searchView.getOtherLayout());
        scoringRulesView = (TextView) mScoringRulesLayout.findViewById(R.id.scoring_rules);

        StringUtils.setClickText(scoringRulesView, "查看评分细则", new ClickAction() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getActivity(), ServerConfig.ruleUrl(), getActivity().getString(R.string.grading_rule));
            }
        });

        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getNoDataMessage());
            }
        });

        searchView.setHint(getString(R.string.search_company_name_hint));
    }

    protected String getNoDataMessage() {

        // With an empty list and an empty search box, the page-specific blank text from
        // BlankTextUtils is shown; otherwise the generic no-data message with this tab's label is
        // shown.
        return searchView.getSwipeRefresh().getAdapter().isEmpty() && searchView.getSearch().getText().toString().equals("") ?
                getString(BlankTextUtils.getStringIdByClass(EvaluatedFragment.class, getActivity()))
                : getString(R.string.error_riskwarning_nodata, "已评估任务");
    }

    @Override
    protected DataProvider createSearchAdapter() {

        // The same value 3 is passed to the loader and sent as "status" in getSearchParams.
        return new RiskTaskSearch(getActivity(),
                3);
    }

    @Override
    protected Map<String, Object> getSearchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", 3);
        return params;
    }

    @Override
    protected void onItemSelected(EvaluatedTaskItem iItem) {
        EvaluatedFromResultActivity.start(this, iItem.getEvaluate(),false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns at once, so super.onActivityResult is not called in that
        // case.
        if (!isResultOk(resultCode)) return;
        // This switch tests the result code, not the request code, so only a result code of 1
        // triggers the removal.
        switch (resultCode) {
            case 1:
                handleResult(data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleResult(Intent data) {
        if (data != null && data.hasExtra("evaluate")) {
            removeEvaluate((Evaluate) data.getParcelableExtra("evaluate"));
        }
    }

    private void removeEvaluate(Evaluate evaluate) {
        // The count is read once, and the loop removes only the first row whose risk_task_id
        // matches, then returns.
        int count = searchView.getSwipeRefresh().getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            EvaluatedTaskItem item = (EvaluatedTaskItem) searchView.getSwipeRefresh().getItem(i);
            if (evaluate.getRisk_task_id() == item.getEvaluate().getRisk_task_id()) {
                searchView.getSwipeRefresh().getAdapter().removeItem(i);
                return;
            }
        }

        // This point is reached only when no row matched; the list is hidden if the adapter is
        // empty.
        if (searchView.getSwipeRefresh().getAdapter().isEmpty()) {
            searchView.getRecyclerView().setVisibility(View.GONE);
        }
    }

    public boolean isResultOk(int resultCode) {
        // Anything other than RESULT_CANCELED counts as OK, including RESULT_OK and custom codes
        // such as 1.
        return resultCode != Activity.RESULT_CANCELED;
    }
}
