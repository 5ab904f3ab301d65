/*
 * Searches tasks and groups them by the day they were created. A TasksHeaderItem goes on the first
 * task of each date string, and later tasks of that date are plain TasksItem rows. tasksByDate
 * lives for the life of the instance, and nothing here clears it, so a date that already has a
 * header on this request gets no second one.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.TasksHeaderItem;
import com.cs.insure.adapter.item.TasksItem;
import com.cs.insure.entity.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskSearchRequest extends JsonRequest {

    /**
     * Maps a formatted date to the first task seen for it. Only whether a key is present is
     * checked.
     */
    private Map<String, Tasks> tasksByDate = new HashMap<>();

    public TaskSearchRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/task/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        // getString throws JSONException when tasks is missing, so no rows are produced.
        String jsonTasks = json.getString("tasks");
        Type type = new TypeToken<List<Tasks>>() {
        }.getType();
        List<Tasks> tasksList = new Gson().fromJson(jsonTasks, type);
        final List<Object> items = new ArrayList<>();
        if (StringUtils.isNotEmpty(tasksList)) {
            final int size = tasksList.size();
            for (int i = 0; i < size; i++) {
                Tasks tasks = tasksList.get(i);
                // created_at is taken as seconds and scaled to milliseconds for DateUtils. For
                // example, 60 becomes 60000L, and the long literal keeps the product from
                // overflowing int.
                String date = DateUtils.formatDate(tasks.getCreated_at() * 1000L);
                TasksItem tasksItem = null;
                // Tasks with created_at values on the same formatted day share one key. Only the
                // first of them gets the header.
                if (tasksByDate.get(date) == null) {
                    TasksHeaderItem headerItem = new TasksHeaderItem(date);
                    tasksItem = new TasksItem(tasks, headerItem);
                    tasksByDate.put(date, tasks);
                } else {
                    tasksItem = new TasksItem(tasks);
                }
                items.add(tasksItem);
            }
        }
        // Written even when the list is empty or null, in which case items is an empty list.
        results.put("items", items);
        return tasksList;
    }
}
