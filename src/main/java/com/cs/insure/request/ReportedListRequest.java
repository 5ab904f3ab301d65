/*
 * Loads reported records from an enterprise path fixed at construction and turns each into a
 * ReportedItem. Only the first record of each grid name carries a HeaderItem. seenNames lives
 * across pages on one instance, and a page 1 request clears it. buildGridHeader numbers headers by
 * the size of that map.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.HeaderItem;
import com.cs.insure.adapter.item.ReportedItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Reported;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportedListRequest extends JsonRequest {

    /**
     * Holds grid names that already have a header. Its size also supplies the header number.
     */
    private Map<String, Object> seenNames = new HashMap<>();

    private String path;

    /**
     * path is fixed for the life of the request; there is no setter.
     */
    public ReportedListRequest(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl(path);
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public void prepareParams(Map<String, Object> params) {
        super.prepareParams(params);
        // page must parse as an integer, or parseInt throws NumberFormatException.
        if (params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1)
            seenNames.clear();
    }

    @Override
    public Object parseData(String data) {
        // Only the data value that getStringField returns is parsed as the record array.
        data = getStringField(data, "data");
        Type type = new TypeToken<List<Reported>>() {
        }.getType();
        List<Reported> records = new Gson().fromJson(data, type);
        if (records == null) records = new ArrayList<>();

        List<Object> items = new ArrayList<>();
        int size = records.size();
        for (int i = 0; i < size; i++) {
            HeaderItem gridGroupItem = null;
            Reported record = records.get(i);
            if (!seenNames.containsKey(record.getGrid_name())) {
                // put runs before buildGridHeader, so the size read there already counts this
                // grid. Grids A then B get numbers 1 and 2, and after a page 1 reset numbering
                // starts at 1 again.
                seenNames.put(record.getGrid_name(), record);
                gridGroupItem = buildGridHeader(record);
            }
            ReportedItem reportedRecordItem = new ReportedItem(record, gridGroupItem);
            items.add(reportedRecordItem);
        }
        results.put("items", items);
        return records;
    }

    /**
     * 网格头
     */
    private HeaderItem buildGridHeader(Reported record) {
        // HeaderItems are equal by id, so each grid header of the listing takes the next count.
        return new HeaderItem(record.getGrid_name(), seenNames.size());
    }
}
