/*
 * Fetches hidden-danger rectification statistics with a GET to the supervision service and parses
 * them into RiskRectifyStatistics. It builds three labelled display items stored under "items" in
 * the inherited results map, and it returns the statistics object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.RiskRectifyStatistics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取风险整改统计
 *
 */
public class RiskRectifyStatisticsRequest extends JsonRequest {

    public RiskRectifyStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.supervisionUrl("/task/hd_rectify_statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {

        // If Gson yields null, no items are added, but an empty list is still stored so readers of
        // "items" always find a list.
        RiskRectifyStatistics statistics = new Gson().fromJson(result, RiskRectifyStatistics.class);

        // Item order is fixed: rectified, rectifying, then overdue. Each pairs a localized label
        // with the matching total and keeps a reference to the statistics object.
        List<StaticksInfoItem> infoItems = new ArrayList<>();

        if (statistics != null) {

            // 已整改
            infoItems.add(new StaticksInfoItem(statistics,
                    context.getString(R.string.finish_rectify), statistics.getFinish_total()));
            // 整改中
            infoItems.add(new StaticksInfoItem(statistics,
                    context.getString(R.string.rectifying), statistics.getRectify_total()));
            // 整改过期
            infoItems.add(new StaticksInfoItem(statistics,
                    context.getString(R.string.overdue_rectify), statistics.getOverdue_total()));

        }
        // Stored alongside the return value; a caller wanting display rows reads "items", while
        // one wanting raw totals uses the returned object.
        results.put("items", infoItems);

        return statistics;
    }

}
