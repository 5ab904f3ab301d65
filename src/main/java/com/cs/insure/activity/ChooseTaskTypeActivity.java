/*
 * Lists forms from FormSearchRequest so the user can pick one as a task type, using
 * BaseCompanyActivity's search list and its overridden hooks. Searches send the search-box text as
 * formName, status 1, and the organ's industry type when the organ has an addon. A pick returns
 * the form as "checkForms" in the launching Intent with RESULT_OK. A header button returns
 * RESULT_OK with no data, meaning no form was chosen.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.FormItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.FormSearchRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class ChooseTaskTypeActivity extends BaseCompanyActivity<FormItem> implements FlexibleAdapter.OnItemClickListener {
    /**
     * Set from the "organ" extra in applyConfig; createSearchParams calls getAddon on it, so
     * launch with that extra, as start does.
     */
    Organ organ;
    public static void start(Activity context, Organ organ, int requestCode) {
        Intent intent = new Intent(context, ChooseTaskTypeActivity.class);
        intent.putExtra("organ", organ);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // Allows both refresh modes and hands the list the keys pageNum and pageSize for its
        // paging.
        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.BOTH);
        searchView.getSwipeRefresh().setDefaultPage("pageNum");
        searchView.getSwipeRefresh().setDefaultCount("pageSize");
        organ = getIntent().getParcelableExtra("organ");
        // Inflated against searchView's other layout for its layout params but not attached;
        // attachSearchHeader adds it to the screen.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_no_choose_form, searchView.getOtherLayout(), false);
        attachSearchHeader(headerView);
        headerView.findViewById(R.id.unchoose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing with RESULT_OK and no result Intent lets the caller tell "no form"
                // apart from a pick, because there is no "checkForms" extra.
                setResult(RESULT_OK);
                finish();
            }
        });

        searchView.getSearch().setHint(getString(R.string.hint_form));
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_choose_task_type);
    }

    @Override
    protected DataProvider createAdapter() {
        return new FormSearchRequest(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();

        params.put("formName", searchView.getSearch().getText().toString());
        params.put("status", 1);
        // indType is sent only when the organ has an addon; otherwise the key is left out.
        if (organ.getAddon() != null)
            params.put("indType", organ.getAddon().getTypeID());
        return params;
    }

    @Override
    protected void onItemSelected(FormItem data) {
        // Reuses the launching Intent as result data, so its "organ" extra comes back along with
        // "checkForms".
        Intent intent = getIntent();
        intent.putExtra("checkForms", data.getForm());
        setResult(RESULT_OK, intent);
        finish();
    }
}
