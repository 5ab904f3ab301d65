/*
 * Draws a pie chart of hidden-danger totals for one organ by supplying the hooks
 * BaseStaticksActivity declares. applyConfig reads the Organ extra, hides the time pickers and the
 * hint, and styles the legend. The request hooks send the organ id as company_id to
 * TaskHiddenStatisticsRequest. loadPieEntries turns each RiskStatistics into one slice. Picking a
 * slice opens CompanyAllRiskActivity for the same organ, filtered by that slice's feedback state.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.RiskStatistics;
import com.cs.insure.request.TaskHiddenStatisticsRequest;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyAllRiskSatisticsActivity extends BaseStaticksActivity<RiskStatistics> {

    private Organ organ;

    public static void start(Context context, Organ organ) {
        Intent intent = new Intent(context, CompanyAllRiskSatisticsActivity.class);
        intent.putExtra("organ", organ);
        context.startActivity(intent);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).
                setTitle(getString(R.string.title_insurance_risk)));
        // buildRequestParams and onItemPicked both dereference organ, so start must pass a
        // non-null Organ.
        organ = getIntent().getParcelableExtra("organ");
        timePickers.setVisibility(View.GONE);
        hintInfo.setVisibility(View.GONE);

        setTimeListeners();
    }

    /**
     * Only sets the legend's text colour and size; it attaches no listeners.
     */
    private void setTimeListeners() {
        Legend l = mChart.getLegend();
        l.setTextColor(getResources().getColor(R.color.font_2));
        l.setTextSize(14f);
    }


    @Override
    protected Map<String, Object> buildRequestParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", organ.getOrganID());

        return param;
    }

    @Override
    protected DataProvider createRequest() {
        return new TaskHiddenStatisticsRequest(this);
    }

    @Override
    protected String getCenterSuffix() {
        return "处";
    }

    @Override
    protected List<com.github.mikephil.charting.data.PieEntry> loadPieEntries(List<RiskStatistics> response) {
        List<PieEntry> entries = new ArrayList<>();

        int length = response.size();
        // Produces one entry per record in response order. An empty response gives an empty list.
        for (int i = 0; i < length; i++) {
            RiskStatistics riskStatistics = response.get(i);
            // The slice value is the record's total and the label is its name. Storing the record
            // as entry data keeps it recoverable from the slice.
            PieEntry entry = new PieEntry(riskStatistics.getTotal(), riskStatistics.getName());
            entry.setData(riskStatistics);
            entries.add(entry);
        }

        return entries;
    }

    @Override
    protected void onItemPicked(RiskStatistics riskStatistics) {
        // Appending "" turns is_feedback into its string form for the Intent. The client
        // "insurance" reaches the request body, and no classify filter is sent.
        CompanyAllRiskActivity.startWithClient(this, organ.getOrganID(), riskStatistics.getIs_feedback() + "",
                getString(R.string.company_risk), "insurance");
    }
}
