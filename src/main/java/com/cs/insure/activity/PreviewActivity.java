/*
 * Shows the questions of one form as a read-only list. A caller uses one of the start methods,
 * which put the form id and, optionally, a task into the intent. onCreate then sets up the toolbar
 * and the list and requests the form by that id. The request callback hands the form's items to
 * showItems, which either shows the empty state or fills the adapter with one PreviewItem per
 * item. applyConfig must run before loadForm because the callback writes into the adapter that
 * applyConfig creates.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.adapter.item.PreviewItem;
import com.cs.insure.entity.FormItems;
import com.cs.insure.entity.FormList;
import com.cs.insure.entity.Tasks;
import com.cs.insure.request.FormShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only view of a survey form's questions: a form picked from the form list, or the form of
 * someone else's open task.
 */
public class PreviewActivity extends BaseToolbarActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_view)
    View emptyView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    /**
     * Created in applyConfig; showItems adds rows to it once the form arrives.
     */
    private ItemAdapter<PreviewItem> adapter;

    public static void start(Context context, long formId) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("form_id", formId);
        context.startActivity(intent);
    }

    /**
     * The task only names the screen; the questions still come from its form.
     */
    public static void start(Context context, long formId, Tasks tasks) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("form_id", formId);
        intent.putExtra("tasks", tasks);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        applyConfig();
        // With no form_id extra, the default 0 is sent as the form id.
        loadForm(getIntent().getLongExtra("form_id", 0));
    }

    private void applyConfig() {
        ToolbarConfig config = new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // This is null when the screen is started through the two-argument start, so the title
        // falls back to the generic preview title.
        Tasks tasks = getIntent().getParcelableExtra("tasks");
        config.setTitle(tasks != null ? tasks.getTask_name() : getString(R.string.title_form_preview));
        setToolbarConfig(config);
        adapter = new ItemAdapter<>(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void loadForm(long formId) {
        Map<String, Object> params = new HashMap<>();
        params.put("formID", formId);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new FormShow(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // A null result is handled like a failed request and ends in the empty state
                // through showItems(null).
                FormList formList = (FormList) data.get("result");
                showItems(formList != null ? formList.getItems() : null);
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                showItems(null);
            }
        });
    }

    private void showItems(List<FormItems> items) {
        // Null and empty lists both end here; the list is hidden so that only the no-data text
        // shows.
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data);
            recyclerview.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        List<PreviewItem> rows = new ArrayList<>();
        for (FormItems formItems : items) {
            rows.add(new PreviewItem(formItems));
        }
        // Rows are inserted at position 0, ahead of any rows already in the adapter, and the full
        // refresh redraws the list.
        adapter.addItems(0, rows);
        adapter.notifyDataSetChanged();
    }
}
