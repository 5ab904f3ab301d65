/*
 * Fetches hidden-danger level statistics with a GET to the supervision service. It parses them
 * into RiskLevelStatistics and also builds list items for display. The items go into the inherited
 * results map under "items", while the statistics object is the return value.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.RiskLevelStatistics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取风险等级统计
 *
 */
public class RiskLevelStatisticsRequest extends JsonRequest {

    public RiskLevelStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.supervisionUrl("/task/hd_level_statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {

        // A null parse result, for example from a JSON null body, skips item building but still
        // publishes an empty list.
        RiskLevelStatistics statistics = new Gson().fromJson(result, RiskLevelStatistics.class);

        // Items are built in a fixed order: general risk first, then major risk, each labelled
        // with a localized string and given its total from the statistics.
        List<StaticksInfoItem> infoItems = new ArrayList<>();

        if (statistics != null) {

            // 一般风险
            infoItems.add(new StaticksInfoItem(statistics,
                    context.getString(R.string.general_danger), statistics.getCommonly_danger_total()));
            // 重大风险
            infoItems.add(new StaticksInfoItem(statistics,
                    context.getString(R.string.major_danger), statistics.getMajor_danger_total()));

        }
        // Callers need both outputs: the returned statistics object and the "items" list stored in
        // results.
        results.put("items", infoItems);

        // The statistics object, not the item list, is the return value, so a null parse returns
        // null here.
        return statistics;
    }

}
