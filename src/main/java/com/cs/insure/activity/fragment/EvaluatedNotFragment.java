/*
 * Lists not-yet-evaluated risk tasks on the shared search screen, with loader and request both
 * carrying the value 1. Only the evaluator named on a task may open it in the evaluation form. A
 * non-cancelled result for request 10000 that carries an "evaluate" extra opens that task's result
 * screen and drops its row. Tasks created elsewhere arrive as "ACTION_CREATE_EVALUATE_TASK" events
 * and are put at the top of the list. When the list and the search box are both empty, the empty
 * view offers a button to create a task.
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
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.listener.ClickAction;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.activity.CreateEvaluateTaskActivity;
import com.cs.insure.activity.EvaluatedForm1Activity;
import com.cs.insure.activity.EvaluatedFromResultActivity;
import com.cs.insure.activity.WebActivity;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.EvaluatedNoTaskItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.action.EvaluateTasksAction;
import com.cs.insure.request.RiskTaskSearch;
import com.cs.insure.utils.BlankTextUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class EvaluatedNotFragment extends BaseSearchFragment<EvaluatedNoTaskItem> {

    private TextView scoringRulesView;
    private EvaluatedNoTaskItem selectedItem;

    public static EvaluatedNotFragment setupSearchView() {
        Bundle bundle = new Bundle();
        EvaluatedNotFragment fragment = new EvaluatedNotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mScoringRulesLayout = View.inflate(getContext(), R.layout.layout_scoring_rules, searchView.getOtherLayout());
        scoringRulesView = (TextView) mScoringRulesLayout.findViewById(R.id.scoring_rules);

        StringUtils.setClickText(scoringRulesView, "查看评分细则", new ClickAction() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getActivity(), ServerConfig.ruleUrl(), getActivity().getString(R.string.grading_rule));
            }
        });
        setupEmptyButton();
        registerTaskReceiver();

        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getNoDataMessage());
            }
        });

        searchView.setHint(getString(R.string.search_company_name_hint));
    }

    private void setupEmptyButton() {
        // The click handler is attached up front, and getNoDataMessage makes the button visible
        // when there is nothing to show.
        searchView.getEmptyBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateEvaluateTaskActivity.start(getActivity());
            }
        });
    }

    private void registerTaskReceiver() {
        // Events are applied straight to the adapter instead of reloading, so a new task appears
        // without a network round trip.
        eventHelper.subscribe("ACTION_CREATE_EVALUATE_TASK", new Action1<EvaluateTasksAction>() {
            @Override
            public void call(EvaluateTasksAction taskAction) {
                ItemAdapter adapter =
                        searchView.getSwipeRefresh().getAdapter();

                // Only action type 0 adds a row; other types are ignored here.
                switch (taskAction.type) {
                    case 0:
                        addItem(adapter, taskAction.tasks);
                        break;
                }
            }
        });
    }

    private void addItem(ItemAdapter<EvaluatedNoTaskItem> adapter, Evaluate evaluate) {
        // The list may have been hidden by removeEvaluate when it became empty, so it is shown
        // again before the row is added.
        if (searchView.getRecyclerView().getVisibility() == View.GONE) {
            searchView.getRecyclerView().setVisibility(View.VISIBLE);
        }
        // New tasks go in at index 0, and the full data set is then reported as changed.
        adapter.addItem(0, new EvaluatedNoTaskItem(evaluate));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected DataProvider createSearchAdapter() {

        return new RiskTaskSearch(getActivity(),
                1);
    }

    @Override
    protected Map<String, Object> getSearchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", 1);
        return params;
    }

    @Override
    protected void onItemSelected(EvaluatedNoTaskItem item) {

        Account account = App.getInstance().getAccount();
        selectedItem = item;

        Evaluate evaluate = item.getEvaluate();
        // The task's user_id string is compared with the account id turned into a string, e.g. id
        // 42 gives "42". An empty or different user_id only shows a toast.
        if (StringUtils.isNotEmpty(evaluate.getUser_id())
                && evaluate.getUser_id().equals(account.getUserID() + "")) {
            EvaluatedForm1Activity.launch(this, evaluate);
        } else {
            ToastUtil.show(getContext(), "您不是评估人，不能进行评估操作！");
        }
    }

    protected String getNoDataMessage() {
        String noDataMessage;
        // Besides choosing the text, this branch makes the create button visible, so the empty
        // screen both explains and offers creating a task.
        if (searchView.getSwipeRefresh().getAdapter().isEmpty()
                && searchView.getSearch().getText().toString().equals("")) {
            showCreateButton();
            noDataMessage = getString(BlankTextUtils
                    .getStringIdByClass(EvaluatedNotFragment.class, getActivity()));
        } else {
            noDataMessage = getString(R.string.error_riskwarning_nodata, "未评估任务");
        }
        return noDataMessage;
    }

    private void showCreateButton() {
        searchView.getEmptyBtn().setVisibility(View.VISIBLE);
        searchView.getEmptyBtn().setText(R.string.create_new_task);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isResultOk(resultCode)) {
            // Only request code 10000 is handled; every other request goes straight to super.
            switch (requestCode) {
                case 10000:
                    handleResult(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleResult(Intent data) {
        if (data != null && data.hasExtra("evaluate")) {
            Evaluate evaluate = (Evaluate) data.getParcelableExtra("evaluate");
            // The result screen is opened first, with the flag true, and the row is then taken out
            // of this list.
            EvaluatedFromResultActivity.start(this, evaluate, true);
            removeEvaluate(evaluate);
        }
    }

    public boolean isResultOk(int resultCode) {
        return resultCode != Activity.RESULT_CANCELED;
    }

    private void removeEvaluate(Evaluate evaluate) {
        // This is the same first-match removal by risk_task_id, and the list is hidden only when
        // nothing matched and the adapter is empty.
        int count = searchView.getSwipeRefresh().getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            EvaluatedNoTaskItem item = (EvaluatedNoTaskItem) searchView.getSwipeRefresh().getItem(i);
            if (evaluate.getRisk_task_id() == item.getEvaluate().getRisk_task_id()) {
                searchView.getSwipeRefresh().getAdapter().removeItem(i);
                return;
            }
        }

        if (searchView.getSwipeRefresh().getAdapter().isEmpty()) {
            searchView.getRecyclerView().setVisibility(View.GONE);
        }
    }
}
