/*
 * Loads main-duty report records for one company from the enterprise endpoint and wraps each in a
 * ReportRecordItem. The response body is parsed directly as a JSON array, with no field lookup.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ReportRecordItem;
import com.cs.insure.entity.ReportRecord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainDutyListRequest extends JsonRequest {

    public MainDutyListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/main_duty/list_by_company_id");
    }

    @Override
    public Object parseData(String data) {
        Type type = new TypeToken<List<ReportRecord>>() {
        }.getType();
        List<ReportRecord> records = new Gson().fromJson(data, type);
        // items is written only for a non-empty list. For an empty or null list this call writes
        // no items entry and returns the list as parsed, possibly null.
        if (StringUtils.isNotEmpty(records)) {
            List<Object> items = new ArrayList<>();
            int size = records.size();
            for (int i = 0; i < size; i++) {
                ReportRecord record = records.get(i);
                items.add(new ReportRecordItem(record));
            }
            results.put("items", items);
        }

        return records;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
