/*
 * Shows one organ's assessment result. applyConfig sets up the toolbar, an attachment grid and a
 * linear item list, and reads the Organ extra. createBodyParams sends the organ id to
 * CompanyRiskRequest through a DataRequest. On success, the callback reveals the result layout and
 * fills the remark, attachments, header and three expandable risk groups from the returned
 * Evaluate. On failure with code 20000, it shows an empty view that says the company has no
 * assessment yet.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.layoutmanager.FullyLinearLayoutManager;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.activity.view.evaluated.EvaluatedHeaderView;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.adapter.item.EvaluatedInfoFormItem;
import com.cs.insure.adapter.item.ExpandParentItem;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.RiskForm;
import com.cs.insure.request.CompanyRiskRequest;
import com.cs.insure.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyEvaluatedResultActivity extends BaseToolbarActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.image_grid)
    MyGridView imageGrid;
    @Bind(R.id.evaluated_header)
    EvaluatedHeaderView evaluatedHeader;
    @Bind(R.id.remark)
    TextView remark;

    private ItemAdapter listAdapter;
    private AttachmentAdapter2 imageAdapter;

    private Organ organ;

    private Evaluate evaluate;

    /**
     * 获取评估结果
     */
    public static void start(Activity activity, Organ organ) {
        Intent intent = new Intent(activity, CompanyEvaluatedResultActivity.class);
        intent.putExtra("organ", organ);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluated_from_result);
        setCloseOnBack(true);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("评估结果"));
        imageAdapter = new AttachmentAdapter2(this);
        imageGrid.setAdapter(imageAdapter);
        listAdapter = new ItemAdapter(this);
        recyclerview.setAdapter(listAdapter);
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        // createBodyParams reads organ's id right after this call, so the Intent must carry a
        // non-null Organ.
        organ = getIntent().getParcelableExtra("organ");
    }

    @SuppressWarnings("unchecked")
    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        dataRequest.setRequest(params, new CompanyRiskRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // The result layout becomes visible only here, so it stays hidden on any failure.
                evaluate = (Evaluate) response.get("result");
                findViewById(R.id.activity_evaluated_from_result).setVisibility(View.VISIBLE);
                showRemark(evaluate);
                showAttachments(evaluate);
                showHeader(evaluate);
                showRiskItems(evaluate);
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                // ret is parsed from the response's string form. Codes other than 20000 change
                // nothing on screen.
                int ret = Integer.parseInt(response.get("ret").toString());
                if (ret == 20000) {
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    TextView emptyText = (TextView) findViewById(R.id.empty_text);
                    emptyText.setText("当前企业暂无评估信息，请进行评估后查看！");
                }
            }
        }
        );
    }

    private void showRemark(Evaluate evaluate) {
        // A null description shows the unknown string instead of leaving the remark empty.
        remark.setText(evaluate.getDescription() == null ? getString(R.string.unknown) : evaluate.getDescription());
    }

    private void showAttachments(Evaluate evaluate) {
        // A null attachment list leaves the grid adapter as it was.
        if (evaluate.getAttachments() != null) {
            imageAdapter.setData(evaluate.getAttachments());
        }
    }

    private void showHeader(Evaluate evaluate) {
        evaluatedHeader.setEvaluate(evaluate);
    }

    private void showRiskItems(Evaluate evaluate) {
        List<ExpandParentItem> items = new ArrayList<>();
        // Reads exactly the first three entries, so risk_items must hold at least three. Entries
        // that are null are skipped, so an empty group is never added.
        List<RiskForm> riskItems = evaluate.getRisk_items();
        ExpandParentItem evaluatedOneItem = buildRiskItem(riskItems.get(0));
        ExpandParentItem evaluatedTwoItem = buildRiskItem(riskItems.get(1));
        ExpandParentItem evaluatedThreeItem = buildRiskItem(riskItems.get(2));
        if (evaluatedOneItem != null) {
            items.add(evaluatedOneItem);
        }
        if (evaluatedTwoItem != null) {
            items.add(evaluatedTwoItem);
        }
        if (evaluatedThreeItem != null) {
            items.add(evaluatedThreeItem);
        }
        // Inserts the groups at the top, then refreshes the whole list.
        listAdapter.addItems(0, items);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null for a null form. Otherwise it returns a parent named after the form, with one
     * child per type item, in order, each child holding a reference to that parent.
     */
    public ExpandParentItem buildRiskItem(RiskForm riskForm) {
        ExpandParentItem parentItem = null;
        if (riskForm != null) {
            parentItem = new ExpandParentItem(riskForm.getName(), 0);
            List<RiskForm.TypeItems> riskItem = riskForm.getType_items();
            int size = riskItem.size();
            for (int i = 0; i < size; i++) {
                parentItem.addSubItem(new EvaluatedInfoFormItem(riskItem.get(i), parentItem));
            }
        }

        return parentItem;
    }

    @Override
    public void onNavigateBack() {
        // Going back closes this screen directly.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

}
