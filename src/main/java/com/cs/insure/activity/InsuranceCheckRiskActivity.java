/*
 * Pie-chart risk statistics screen built on BaseStaticksActivity: it supplies RiskStatisticsTask
 * as the data request, sets the toolbar and hides the time pickers. When an item is picked, it
 * finds the slice whose data is that very object and opens FromPieActivity, passing the slice's
 * label and its hidden_danger_status.
 */
package com.cs.insure.activity;

import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.request.RiskStatisticsTask;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceCheckRiskActivity extends BaseStaticksActivity {

    List<PieEntry> pieEntries=new ArrayList<>();

    int selectedIndex = 0;




    @Override
    public void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(getString(R.string.title_insurance_check)));
        // The risk view has no date range, so the time pickers are hidden.
        timePickers.setVisibility(View.GONE);
    }


    @Override
    protected DataProvider createRequest() {
        return new RiskStatisticsTask(this);
    }

    @Override
    protected List<PieEntry> loadPieEntries(List data) {
        return null;
    }


    protected void showData(Object data) {

    }


    @Override
    protected void onItemPicked(Object item) {
        // The picked item is a slice's data; the slice holding it is the one opened.
        for (int i = 0; i < pieEntries.size(); i++) {
            // Compares by identity, so only the same object instance matches, not an equal copy.
            if (pieEntries.get(i).getData() == item) {
                // The loop does not stop at the first match, so every slice holding the item opens
                // a screen.
                onPieSelected(i);
            }
        }
    }

    public boolean onPieSelected(int index) {
        PieEntry entry = pieEntries.get(index);
        // Slice data is expected to be a JSONObject; a missing or non-numeric hidden_danger_status
        // throws JSONException, which is printed, and nothing opens.
        JSONObject data = (JSONObject) entry.getData();
        try {
            Integer danger_status=data.getInt("hidden_danger_status");
            // The next screen's title is the entry's label followed by the "企业" suffix.
            FromPieActivity.launch(this,entry.getLabel()+"企业",danger_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns false on every path.
        return false;
    }
}
