/*
 * Full-screen list of every company passed in through the launching intent. start packs the list
 * under the key "list", and onCreate sets up the toolbar and an empty adapter, then adds one row
 * per company.
 */
package com.cs.commonview.tasks.details.detailCompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

import java.util.ArrayList;

/**
 * 所有企业
 */
public class AllCompanyActivity extends BaseToolbarActivity {
    RecyclerView recyclerView;
    private ItemAdapter<CompanyItem> adapter;

    /**
     * Used by DetailCompanyView's "all" link; the extra key here must match the one read in
     * createBodyParams.
     */
    public static void start(Context context, ArrayList<DetailCompany> companies) {
        Intent intent = new Intent(context, AllCompanyActivity.class);
        intent.putExtra("list", companies);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle("全部企业")
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(adapter);

    }

    private void createBodyParams() {
        ArrayList<DetailCompany> companies = getIntent().getParcelableArrayListExtra("list");
        // Guards size() behind StringUtils.isNotEmpty; when the check fails, the loop runs zero
        // times and the screen shows an empty list.
        int size = StringUtils.isNotEmpty(companies) ? companies.size() : 0;

        for (int i = 0; i < size; i++) {
            DetailCompany item = companies.get(i);
            // No click listener is set here, so each row's name view is bound with a null
            // listener.
            CompanyItem companyItem = new CompanyItem(item);
            adapter.addItem(companyItem);
        }
        adapter.notifyDataSetChanged();
    }
}
