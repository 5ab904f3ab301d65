package com.cs.insure.activity;

import android.app.Activity;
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
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.NameValueItem;
import com.cs.insure.entity.NameValue;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Premium;
import com.cs.insure.request.PremiumShowLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The premium trial saved for a customer: the computed premium, the insurance product and every
 * answer the trial was computed from. The shown trial goes back to the visit file under "count"
 * (request 129).
 */
public class PremiumTrialActivity extends BaseToolbarActivity {

    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_view)
    View emptyView;

    private ItemAdapter<NameValueItem> infoAdapter;
    private Organ organ;

    public static void start(Activity activity, Organ organ) {
        Intent intent = new Intent(activity, PremiumTrialActivity.class);
        intent.putExtra("organ", organ);
        activity.startActivityForResult(intent, 129);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_trial);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_premium_trial)));
        organ = getIntent().getParcelableExtra("organ");
        companyName.setText(organ.getOrganName());
        // The saved amount shows at once; the request fills in the details.
        if (StringUtils.isNotEmpty(organ.getPremium_trial())) {
            tvMoney.setText(organ.getPremium_trial() + "元");
        }
        infoAdapter = new ItemAdapter<>(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(infoAdapter);
        loadPremium();
    }

    private void loadPremium() {
        Map<String, Object> params = new HashMap<>();
        params.put("organID", organ.getOrganID());
        DataRequest request = new DataRequest(this);
        request.setParams(params, new PremiumShowLoader(this));
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> target) {
                Premium premium = (Premium) target.get("result");
                if (premium != null) {
                    tvMoney.setText(premium.getFinal_premium() + "元");
                    showQuestionAnswers(premium);
                    setResult(RESULT_OK, new Intent().putExtra("count", premium));
                }
            }

            @Override
            public void onFailure(Map<String, Object> target) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The product comes first, then one row per answered question.
     */
    private void showQuestionAnswers(Premium premium) {
        List<NameValue> rows = new ArrayList<>();
        NameValue product = new NameValue();
        product.setName("保险产品");
        product.setVal(premium.getInsurance_type_name());
        rows.add(product);
        if (StringUtils.isNotEmpty(premium.getQ_a())) {
            Type type = new TypeToken<List<NameValue>>() {
            }.getType();
            List<NameValue> questions = new Gson().fromJson(premium.getQ_a(), type);
            if (questions != null) {
                rows.addAll(questions);
            }
        }
        for (NameValue row : rows) {
            infoAdapter.addItem(new NameValueItem(row));
        }
        infoAdapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }
}
