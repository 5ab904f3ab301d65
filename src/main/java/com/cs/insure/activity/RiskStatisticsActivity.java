/*
 * Adapts the shared statistics screen to hazard statistics. It hides the inherited time pickers
 * and list, inflates a classification list into other_layout, and fills that list from a second,
 * separate request. The overridden methods supply the base class with its request, parameters, pie
 * slices, center suffix and pick handling. A tapped classification opens ClassifyFeedbackActivity,
 * and a picked statistic opens the matching company list.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.HiddenClassifyItem;
import com.cs.insure.entity.HinddenClassify;
import com.cs.insure.entity.RiskStatistics;
import com.cs.insure.request.HiddenClassifyStatistics;
import com.cs.insure.request.RiskStatisticsTask;
import com.cs.insure.utils.BlankTextUtils;
import com.github.mikephil.charting.data.PieEntry;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskStatisticsActivity extends BaseStaticksActivity<RiskStatistics> {
    private RecyclerView classifyRecyclerView;
    private ItemAdapter<HiddenClassifyItem> classifyAdapter;


    public static void start(Context context, String args) {
        Intent intent = new Intent(context, RiskStatisticsActivity.class);
        intent.putExtra("", args);
        context.startActivity(intent);
    }

    @Override
    protected void applyConfig() {
        // The base setup runs first. The lines below then replace its toolbar and hide inherited
        // views.
        super.applyConfig();
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_insurance_check)));

        timePickers.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);

        // Because other_layout is passed as the root, the inflated layout is attached to it and
        // the root itself is returned. findViewById therefore searches within other_layout.
        View classifyView = View.inflate(this, R.layout.layout_classify_hidden, other_layout);
        classifyRecyclerView = (RecyclerView) classifyView.findViewById(R.id.classify_recyclerview);
        classifyAdapter = new ItemAdapter<>(this);
        classifyRecyclerView.setAdapter(classifyAdapter);
        classifyRecyclerView.setLayoutManager(new LinearLayoutManager(RiskStatisticsActivity.this));
        classifyAdapter.addListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                HiddenClassifyItem classifyItem = classifyAdapter.getItem(position);
                HinddenClassify classify = classifyItem.getClassify();
                ClassifyFeedbackActivity.start(RiskStatisticsActivity.this, classify);
                // Returning false leaves the tapped item unactivated in FlexibleAdapter. Only the
                // navigation happens.
                return false;
            }
        });
        int stringRes = BlankTextUtils.getStringIdByClass(RiskStatisticsActivity.class, this);
        setEmptyMessage(getResources().getString(stringRes));
        // setTimeListeners sends the classification request once, during setup.
        setTimeListeners();
    }

    private void setTimeListeners() {
        DataRequest request = new DataRequest(this);
        // The classification request reuses buildRequestParams, so it sends the same parameters as
        // the main statistics request.
        request.setRequest(buildRequestParams(), new HiddenClassifyStatistics(this, new HashMap<String, Object>()));
        request.load(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                List<HinddenClassify> result = (List<HinddenClassify>) map.get("result");
                // A result that StringUtils.isNotEmpty rejects is treated as zero entries. The
                // loop is then skipped instead of calling size on that result.
                int size = !StringUtils.isNotEmpty(result) ? 0 : result.size();
                List<HiddenClassifyItem> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    HinddenClassify hinddenClassify = result.get(i);
                    items.add(new HiddenClassifyItem(hinddenClassify));
                }
                // The new items are inserted at position 0, ahead of any items already in the
                // adapter.
                classifyAdapter.addItems(0, items);
                classifyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });


    }

    @Override
    protected DataProvider createRequest() {
        return new RiskStatisticsTask(this);
    }

    @Override
    protected String getCenterSuffix() {
        return "处";
    }

    @Override
    protected void onItemPicked(RiskStatistics riskStatistics) {

        // The title is the statistic's name followed by 企业, and is_feedback is passed as a string.
        // For example, name X with is_feedback 1 gives the title X企业 and the argument "1".
        RiskCompanyListActivity.startRiskCompanyList(this, riskStatistics.getName() + "企业", riskStatistics.getIs_feedback() + "");
    }

    @Override
    protected List<PieEntry> loadPieEntries(List<RiskStatistics> bean) {
        // Each slice takes the record's total as its value and the record's name as its label. The
        // record itself is attached as slice data, so it can be recovered from a selected slice.
        List<PieEntry> entries = new ArrayList<>();
        int size = bean.size();
        for (int i = 0; i < size; i++) {
            RiskStatistics riskStatistics = bean.get(i);
            PieEntry entry = new PieEntry(riskStatistics.getTotal(),
                    riskStatistics.getName());
            entry.setData(riskStatistics);
            entries.add(entry);
        }
        return entries;
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        return super.buildRequestParams();
    }


}
