/*
 * onCreate sets the layout, applyConfig sets up the toolbar, reads the launching IndustryType and
 * turns off pull refresh, and createBodyParams loads the list once from IndustrySmallTypeList,
 * filtered by that type's id. applyConfig has to run first, because createBodyParams reads
 * industryType.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.IndustrySmallTypeItem;
import com.cs.insure.entity.IndustrySmallType;
import com.cs.insure.entity.IndustryType;
import com.cs.insure.request.IndustrySmallTypeList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the small industry types under the IndustryType passed at launch. A pick is handed back
 * through the event bus, not the result Intent.
 */
public class ChooseSmallIndustryTypeActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.search_view)
    SearchView searchView;

    /**
     * Read from the "type" extra in applyConfig; createBodyParams calls getId on it, so the
     * activity must be launched with that extra, as start does.
     */
    private IndustryType industryType;
    /**
     * Puts the type under "type" and starts the activity for result with request code 10000.
     */
    public static void start(Activity activity, IndustryType type) {
        Intent intent = new Intent(activity, ChooseSmallIndustryTypeActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_small_industry_type);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("选择行业类型"));
        industryType = getIntent().getParcelableExtra("type");
        // With pull refresh disabled, the list is loaded only by the single loadWithParams call.
        searchView.getSwipeRefresh().setMode(SwipeRefreshview.Mode.DISABLED);
    }
    private void createBodyParams() {
        IndustrySmallTypeList provider = new IndustrySmallTypeList(this);
        Map<String, Object> params = new HashMap<>();
        params.put("industryID", industryType.getId());
        searchView.loadWithParams(provider, params);
        searchView.setOnItemClickListener(this);
    }

    @Override
    public boolean onItemClick(int position) {
        // The tapped row must be an IndustrySmallTypeItem; its IndustrySmallType is what gets
        // posted.
        IndustrySmallType type = ((IndustrySmallTypeItem) searchView.getSwipeRefresh().getItem(position)).getIndustrySmallType();
        eventHelper.post("ACTION_CHOOSE_INDUSTRY_TYPE", type);
        // RESULT_OK carries no Intent, so the caller learns only that a pick happened and must
        // take the value from the "ACTION_CHOOSE_INDUSTRY_TYPE" event.
        setResult(Activity.RESULT_OK);
        finish();
        return false;
    }
}
