/*
 * Shows the details of one task passed in as a Parcelable Tasks and loads the full record by its
 * task id. applyConfig reads the extras, hides the result rows when type is 0 and attaches an
 * ItemAdapter to the list. createBodyParams then requests the record; on success it fills the
 * detail rows and, when type is 1, builds one expandable group for each non-null item category.
 * The order in onCreate matters: the request reads tasks, and the callback writes into the adapter
 * set up first.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.layoutmanager.FullyLinearLayoutManager;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ExpandableParentItem;
import com.cs.insure.adapter.item.TasksChildItem;
import com.cs.insure.entity.Tasks;
import com.cs.insure.entity.TasksDisplay;
import com.cs.insure.request.TasksDisplayTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksDisplayActivity extends BaseToolbarActivity {

    ItemAdapter adapter;
    @Bind(R.id.title)
    DetailTitleView title;
    @Bind(R.id.task_type)
    DetailLineView taskType;
    @Bind(R.id.task_content)
    DetailLineView taskContent;
    @Bind(R.id.task_creator)
    DetailLineView taskCreator;
    @Bind(R.id.task_troubleshoot)
    DetailLineView tasktroubleshoot;
    @Bind(R.id.task_escort)
    DetailLineView taskEscort;
    @Bind(R.id.task_time)
    DetailLineView taskTime;
    @Bind(R.id.troubleshoot_time)
    DetailLineView troubleshootTime;
    @Bind(R.id.task_remark)
    DetailLineView taskRemark;
    @Bind(R.id.final_score)
    TextView finalScore;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.activity_tasks_display)
    View activityTasksDisplay;
    private Tasks tasks;
    /**
     * 0 hides the troubleshoot time, remark, score and list; 1 shows them and also fills the list.
     * Any other value shows the rows but leaves the list empty.
     */
    private int type;

    public static void start(Context context, Tasks tasks, int type) {
        Intent intent = new Intent(context, TasksDisplayActivity.class);
        intent.putExtra("tasks", tasks);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasks_display);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(getString(R.string.title_tasks_display)));
        tasks = getIntent().getParcelableExtra("tasks");
        type = getIntent().getIntExtra("type", 0);
        // Hidden views are never shown again, but showTasksDisplay still sets their values.
        if (type == 0) {
            troubleshootTime.setVisibility(View.GONE);
            taskRemark.setVisibility(View.GONE);
            finalScore.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }
        adapter = new ItemAdapter<>(this);
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

    }

    private void createBodyParams() {
        DataRequest request = new DataRequest(TasksDisplayActivity.this);
        Map<String, Object> params = new HashMap<>();
        // tasks is null when the "tasks" extra is missing, and this line then throws.
        params.put("task_id", tasks.getTask_id());
        request.load(params, new TasksDisplayTask(TasksDisplayActivity.this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // A null result makes showTasksDisplay throw right after the root is made visible.
                TasksDisplay tasksDisplay = (TasksDisplay) data.get("result");
                showTasksDisplay(tasksDisplay);
                // type was set in applyConfig, which runs before the request starts.
                if (type == 1) {
                    showItems(tasksDisplay);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });
    }

    private void showTasksDisplay(TasksDisplay tasksDisplay) {
        activityTasksDisplay.setVisibility(View.VISIBLE);
        title.setValue(tasksDisplay.getTask_name());
        // The null checks here and for the assigned user leave those rows with their layout text
        // when data is missing.
        if (tasksDisplay.getForm() != null) {
            taskType.setValue(tasksDisplay.getForm().getFormName());
        }
        taskContent.setValue(tasksDisplay.getTask_context());
        taskCreator.setValue(tasksDisplay.getPeople_name());
        tasktroubleshoot.setValue(tasksDisplay.getUser_name());
        if (tasksDisplay.getAssign_user_name() != null) {
            taskEscort.setValue(tasksDisplay.getAssign_user_name());
        }
        // Created and changed times are in seconds and are scaled by 1000L to milliseconds for
        // formatting.
        taskTime.setValue(DateUtils.formatDate(tasksDisplay.getCreated_at() * 1000L));
        troubleshootTime.setValue(DateUtils.formatDate(tasksDisplay.getChanged_at() * 1000L));
        taskRemark.setValue(tasksDisplay.getRemark());
        // Appending "" turns the score into its string form for the TextView.
        finalScore.setText(tasksDisplay.getFinal_score() + "");
    }

    private void showItems(TasksDisplay tasksDisplay) {
        List<ExpandableParentItem> data = new ArrayList<>();
        TasksDisplay.Items mItems = tasksDisplay.getItems();
        if (mItems != null) {
            // Groups are added in rectify, finish, non order, and that is the order they appear in
            // the list.
            if (mItems.getRectify() != null) {
                data.add(buildItem(mItems.getRectify()));
            }
            if (mItems.getFinish() != null) {
                data.add(buildItem(mItems.getFinish()));
            }
            if (mItems.getNon() != null) {
                data.add(buildItem(mItems.getNon()));
            }

            // Inserts at position 0, ahead of anything already in the adapter; an empty list still
            // triggers a refresh.
            adapter.addAll(0, data);
            adapter.notifyDataSetChanged();
        }
    }

    public ExpandableParentItem buildItem(TasksDisplay.Items.Item item) {
        // Returns null only for null input. showItems skips null categories before calling, so no
        // null enters its list.
        if (item == null) {
            return null;
        }

        ExpandableParentItem parentItem = new ExpandableParentItem(item.getName(), item.getTotal());
        List<TasksDisplay.Items.Item.ChildItem> list = item.getList();
        // The item's list must be non-null, because size() is called on it directly; each child
        // keeps a reference to its parent group.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TasksDisplay.Items.Item.ChildItem cItem = list.get(i);
            TasksChildItem childItem = new TasksChildItem(cItem, parentItem);
            parentItem.addSubItem(childItem);
        }
        return parentItem;
    }
}
