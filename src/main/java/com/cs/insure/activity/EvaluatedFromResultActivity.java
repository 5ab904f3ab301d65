package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.cs.insure.entity.RiskForm;
import com.cs.insure.request.RiskTaskShow;
import com.cs.insure.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of one evaluation task: header, remark, photos and the answers of the three forms. A task
 * just submitted is shown from the submit reply; any other is loaded by its risk_task_id.
 */
public class EvaluatedFromResultActivity extends BaseToolbarActivity {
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
    private Evaluate evaluate;

    /**
     * submitted is true when the evaluate comes straight from the submit reply.
     */
    public static void start(Fragment fragment, Evaluate evaluate, boolean submitted) {
        Intent intent = new Intent(fragment.getActivity(), EvaluatedFromResultActivity.class);
        intent.putExtra("evaluate", evaluate);
        intent.putExtra("submitted", submitted);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluated_from_result);
        applyConfig();
        if (getIntent().getBooleanExtra("submitted", false) && evaluate.getRisk_items() != null) {
            showEvaluate(evaluate);
        } else {
            loadEvaluate();
        }
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("评估结果"));
        imageAdapter = new AttachmentAdapter2(this);
        imageGrid.setAdapter(imageAdapter);
        listAdapter = new ItemAdapter(this);
        recyclerview.setAdapter(listAdapter);
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        evaluate = getIntent().getParcelableExtra("evaluate");
    }

    private void loadEvaluate() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("risk_task_id", evaluate.getRisk_task_id());
        dataRequest.setRequest(params, new RiskTaskShow(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                Evaluate result = (Evaluate) response.get("result");
                if (result != null) {
                    evaluate = result;
                    showEvaluate(result);
                }
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                Object ret = response == null ? null : response.get("ret");
                if (ret != null && "20000".equals(ret.toString())) {
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    TextView emptyText = (TextView) findViewById(R.id.empty_text);
                    emptyText.setText("暂无评估结果");
                }
            }
        });
    }

    private void showEvaluate(Evaluate evaluate) {
        findViewById(R.id.activity_evaluated_from_result).setVisibility(View.VISIBLE);
        remark.setText(evaluate.getDescription() == null ? getString(R.string.unknown) : evaluate.getDescription());
        if (evaluate.getAttachments() != null) {
            imageAdapter.setData(evaluate.getAttachments());
        }
        evaluatedHeader.setEvaluate(evaluate);
        showRiskItems(evaluate.getRisk_items());
    }

    /**
     * One expandable group per form, in the order the server sends them; null forms are skipped.
     */
    private void showRiskItems(List<RiskForm> riskItems) {
        if (riskItems == null) {
            return;
        }
        List<ExpandParentItem> items = new ArrayList<>();
        for (RiskForm riskForm : riskItems) {
            if (riskForm == null) {
                continue;
            }
            ExpandParentItem parentItem = new ExpandParentItem(riskForm.getName(), 0);
            List<RiskForm.TypeItems> typeItems = riskForm.getType_items();
            if (typeItems != null) {
                for (RiskForm.TypeItems typeItem : typeItems) {
                    parentItem.addSubItem(new EvaluatedInfoFormItem(typeItem, parentItem));
                }
            }
            items.add(parentItem);
        }
        listAdapter.addItems(0, items);
        listAdapter.notifyDataSetChanged();
    }
}
