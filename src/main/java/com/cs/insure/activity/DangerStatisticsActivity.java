/*
 * Shows a company's hazard statistics as a pie chart and, below it, a grid of accident-type
 * counts. applyConfig reads the Organ from the intent, hides the time pickers, hint and list,
 * styles the legend, and starts the grid request. createRequest and buildRequestParams supply the
 * pie request for the same company. loadPieEntries turns its rows into slices and appends one
 * color per slice to the shared colors list, and getChartColors parses that list. The colors
 * therefore line up with the slices by index only when loadPieEntries has run before the chart
 * reads them.
 */
package com.cs.insure.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.GridView;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AccidentTypeAdapter;
import com.cs.insure.entity.AccidentTypeStatistics;
import com.cs.insure.entity.DangerStatistics;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.AccidentTypeStatisticsRequest;
import com.cs.insure.request.RiskFactorStatisRequest;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患饼状图统计
 **/
public class DangerStatisticsActivity extends BaseStaticksActivity<DangerStatistics>{


    /**
     * Company whose data is shown; both the grid and the pie requests read its id, so the "organ"
     * extra must be present.
     */
    private Organ organ;
    /**
     * Color strings in the form Color.parseColor accepts, appended in slice order by
     * loadPieEntries.
     */
    private List<String> colors;

    @Override
    protected void applyConfig() {
        super.applyConfig();

        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_danger_factor)));

        organ = getIntent().getParcelableExtra("organ");
        colors = new ArrayList<>();
        timePickers.setVisibility(View.GONE);
        hintInfo.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        setTimeListeners();

        // The grid request is started here on its own; it does not wait for the pie data.
        this.loadData();
    }


    private void setTimeListeners(){
        Legend l = super.mChart.getLegend();
        l.setTextColor(getResources().getColor(R.color.font_2));
        l.setTextSize(14f);
        // Text the chart shows when it has no slices, asking the company to identify its risk
        // factors.
        mChart.setNoDataText("当前企业尚未进行危险因素辨识，请督促企业尽快辨识危险因素！");
    }

    private void loadData() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        // Errors are not shown for this request and onFailure does nothing, so on failure the grid
        // is simply absent.
        request.setLoadingConfig(new LoadingHandler.LoadingConfig()
                .setShowError(false));
        request.execute(params, new AccidentTypeStatisticsRequest(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> responseData) {
                List<AccidentTypeStatistics> dangers = (List<AccidentTypeStatistics>) responseData.get("result");
                // The grid is inflated only for a non-empty result list.
                if (StringUtils.isNotEmpty(dangers)){
                    showGrid(dangers);
                }
            }

            @Override
            public void onFailure(Map<String, Object> errorData) {

            }
        });
    }

    private void showGrid(List<AccidentTypeStatistics> dangers) {
        // Inflating with other_layout as root attaches the grid to that container, so each call
        // adds another grid.
        View inflateView = View.inflate(this, R.layout.layout_danger_grid, other_layout);
        GridView gridView = (GridView) inflateView.findViewById(R.id.grid_view);
        AccidentTypeAdapter adapter = new AccidentTypeAdapter(this);
        adapter.setItems(dangers);
        gridView.setAdapter(adapter);


    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same company id as the grid request.
        params.put("company_id",organ.getOrganID());
        return params;
    }

    @Override
    protected DataProvider createRequest() {
        return new RiskFactorStatisRequest(this);
    }

    @Override
    protected String getCenterSuffix() {
        return "处";
    }

    @Override
    protected List<PieEntry> loadPieEntries(List<DangerStatistics> entries) {
        List<PieEntry> pies = new ArrayList<>();


        final int count = entries.size();
        for (int i = 0; i < count ; i++){
            DangerStatistics entry = entries.get(i);
            SpannableString spanString = new SpannableString("Content");
            // The slice value is the total, and the label joins level and total with two spaces:
            // level "A" with total 3 gives "A  3". The entry is kept as slice data.
            PieEntry item = new PieEntry(entry.getTotal(),entry.getLevel()+ "  "+entry.getTotal());
            item.setData(entry);
            pies.add(item);
            // Adding the color in the same loop keeps colors[i] matched to pies[i].
            colors.add(entry.getColor());
        }
        return pies;
    }

    @Override
    protected void onItemPicked(DangerStatistics entry) {
    }

    @Override
    public ArrayList<Integer> getChartColors() {
        ArrayList<Integer> colorList = new ArrayList<>();

        for (String c : colors){
            // parseColor throws IllegalArgumentException for a string it cannot read, so each
            // entry's color must be a valid color string.
            colorList.add(Color.parseColor(c));
        }

        return  colorList;
    }
}
