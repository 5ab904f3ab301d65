package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.adapter.CustomerDisplayAdapter;
import com.cs.insure.entity.CustomerDisplayBean;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.request.OrganDetailTask;
import com.cs.insure.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Shows one customer company (未投保 / 在保 / 脱保 customers, a scanned company code, the company
 * of a claim). The Organ is loaded by id; the grid below opens the company's main risks and its
 * visit file.
 */
public class CustomerDisplayActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.sc)
    ScrollView sc;
    @Bind(R.id.organ_name)
    DetailLineView organName;
    @Bind(R.id.grid_name)
    DetailLineView gridName;
    @Bind(R.id.industy_type)
    DetailLineView industryType;
    @Bind(R.id.address)
    DetailLineView address;
    @Bind(R.id.legal_person)
    DetailLineView legalPerson;
    @Bind(R.id.contact)
    DetailLineView contact;
    @Bind(R.id.contact_phone)
    DetailLineView contactPhone;
    @Bind(R.id.dlv_status)
    DetailLineView status;
    @Bind(R.id.mgv_choose)
    MyGridView gridView;

    private Organ organ;
    private String organId;
    private CustomerDisplayAdapter adapter;
    private List<CustomerDisplayBean> items = new ArrayList<>();

    /**
     * Opens the company with the given organ id, with no status in the title.
     */
    public static void start(Context context, String organId) {
        start(context, organId, null);
    }

    public static void start(Context context, String organId, String title) {
        Intent intent = new Intent(context, CustomerDisplayActivity.class);
        intent.putExtra("organ_id", organId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The organ is shown at once and then reloaded by its id.
     */
    public static void start(Context context, Organ organ, String title) {
        Intent intent = new Intent(context, CustomerDisplayActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display);
        initViews();
        loadOrgan();
        observeEditAction();
    }

    private void initViews() {
        String title = getIntent().getStringExtra("title");
        // The status ("在保" etc.) goes before the customer info label.
        setToolbarConfig(new ToolbarConfig()
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.customer_info) : title + getString(R.string.customer_info))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        if (!TextUtils.isEmpty(title)) {
            status.setValue(title);
        }
        adapter = new CustomerDisplayAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        organId = getIntent().getStringExtra("organ_id");
        if (getIntent().hasExtra("organ")) {
            organ = getIntent().getParcelableExtra("organ");
            showOrgan(organ);
            if (organId == null) {
                organId = String.valueOf(organ.getOrganID());
            }
        }
    }

    private void loadOrgan() {
        Map<String, Object> params = new HashMap<>();
        params.put("organ_id", organId);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.execute(params, new OrganDetailTask(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                organ = (Organ) data.get("result");
                showOrgan(organ);
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    private void showOrgan(Organ organ) {
        if (organ == null) {
            return;
        }
        sc.setVisibility(View.VISIBLE);
        organName.setValue(organ.getOrganName());
        gridName.setValue(organ.getGridName());
        Organ.Addon addon = organ.getAddon();
        if (addon != null) {
            industryType.setValue(addon.getTypeName());
            address.setValue(addon.getAddress());
            legalPerson.setValue(addon.getLegalPerson());
            contact.setValue(addon.getContact());
            // Several numbers come comma-separated and are shown one per line.
            contactPhone.setValue(addon.getContactPhone() == null ? null : addon.getContactPhone().replace(",", "\n"));
        }
        // Entry 0 is the main risks, entry 1 the visit file, then the company's archives;
        // onItemClick relies on this order.
        items.clear();
        items.add(new CustomerDisplayBean(getString(R.string.customer_main_risk), true, 0));
        items.add(new CustomerDisplayBean(getString(R.string.customer_visit_file), true, 0));
        items.add(new CustomerDisplayBean(getString(R.string.title_self_check), true, 0));
        items.add(new CustomerDisplayBean(getString(R.string.title_danger_factor), true, 0));
        items.add(new CustomerDisplayBean(getString(R.string.customer_risk_report), true, 0));
        items.add(new CustomerDisplayBean(getString(R.string.customer_other_info), true, 0));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private void observeEditAction() {
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override
            public void call(CustomerAction customerAction) {
                // An edit of this customer (type 0) shows the edited values.
                if (customerAction.type == 0 && customerAction.organ != null
                        && String.valueOf(customerAction.organ.getOrganID()).equals(organId)) {
                    organ = customerAction.organ;
                    showOrgan(organ);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing opens before the organ is known.
        if (organ == null) {
            return;
        }
        switch (position) {
            case 0:
                CustomerDisplayMainRiskActivity.startWithOrgan(this, organ, getString(R.string.customer_main_risk));
                break;
            case 1:
                CustomerVisitInfoActivity.start(this, organ);
                break;
            case 2:
                startActivity(new Intent(this, CompanySelfCheckChartActivity.class).putExtra("organ", organ));
                break;
            case 3:
                startActivity(new Intent(this, DangerStatisticsActivity.class).putExtra("organ", organ));
                break;
            case 4:
                CustomerDisplayRiskReportActivity.start(this, organ, getString(R.string.customer_risk_report));
                break;
            case 5:
                CustomerDisplayOtherActivity.start(this, organ, getString(R.string.customer_other_info));
                break;
        }
    }
}
