/*
 * Loads self-check task statistics and turns them into exactly three StaticksInfoItem rows. The
 * rows come in fixed order: check danger, check qualified, not checked. Each row pairs a localized
 * label from string resources with the matching count. The parsed RiskCompanySelf is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.R;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskCompanySelf;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelfTaskStatisticsRequest extends JsonRequest {

    public SelfTaskStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/self_task/statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {

        // The whole body is parsed as one RiskCompanySelf.
        RiskCompanySelf selfStatistics = new Gson().fromJson(data, RiskCompanySelf.class);

        List<Object> items = new ArrayList<>();
        // When Gson yields null, no rows are built and items is stored empty.
        if (selfStatistics != null) {
            // Reads the label through the inherited context, so the request needs a valid Context
            // to parse.
            StaticksInfoItem staticksInfoItem = new StaticksInfoItem(selfStatistics,
                    context.getString(R.string.check_danger), selfStatistics.getCheck_danger());
            items.add(staticksInfoItem);

            staticksInfoItem = new StaticksInfoItem(selfStatistics,
                    context.getString(R.string.check_qualified), selfStatistics.getCheck_qualified());
            items.add(staticksInfoItem);

            staticksInfoItem = new StaticksInfoItem(selfStatistics,
                    context.getString(R.string.not_check), selfStatistics.getNot_check());
            items.add(staticksInfoItem);
        }

        results.put("items", items);
        return selfStatistics;
    }
}
