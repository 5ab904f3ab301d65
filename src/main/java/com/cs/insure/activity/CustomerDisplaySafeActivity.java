/*
 * Shows one customer organization's details and a two-entry menu, fetched from the server by organ
 * id. The id comes from an organ_id string extra when present, otherwise from a CustomerListBean
 * extra. onCreate sets up the views, sends an OrganDetailTask request and subscribes to
 * customer-edit events. A successful reply stores the Organ, which drives the contact row, the
 * menu and later clicks, and its raw JSON is written into the form by view tag.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.commonview.form.AbsFormView;
import com.cs.commonview.form.DetailLineView;
import com.cs.connect.ConnectLauncher;
import com.cs.connect.entity.Customer;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.CustomerDisplayAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.CustomerDisplayBean;
import com.cs.insure.entity.CustomerListBean;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.request.OrganDetailTask;
import com.cs.insure.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CustomerDisplaySafeActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.connect_layout)
    LinearLayout connectLayout;
    @Bind(R.id.sc)
    ScrollView sc;
    @Bind(R.id.ll_all)
    LinearLayout all;
    @Bind(R.id.ll_company)
    LinearLayout ll_company;
    @Bind(R.id.merchant_area)
    DetailLineView merchant_area;
    @Bind(R.id.industy_type)
    DetailLineView industy_type;
    @Bind(R.id.tv_user_r)
    DetailLineView tv_user_r;
    @Bind(R.id.dlv_status)
    DetailLineView status;
    @Bind(R.id.mgv_choose)
    MyGridView gridView;
    @Bind(R.id.nature)
    DetailLineView nature;
    /**
     * Set only when the screen was started with startWithBean; its id is used when organId is
     * null.
     */
    private CustomerListBean customerBean;
    // 组织机构信息
    private Organ organ;
    private boolean readOnly;
    private Menu menu;
    private CustomerDisplayAdapter adapter;
    /**
     * Backing list handed to the grid adapter; applyOrgan clears it and refills it with exactly
     * two entries.
     */
    private List<CustomerDisplayBean> items = new ArrayList<>();
    /**
     * Set only when the screen was started with startWithId; when present, it takes precedence
     * over customerBean's id.
     */
    private String organId;

    public static void startWithBean(Context context, CustomerListBean organ, String title) {
        Intent intent = new Intent(context, CustomerDisplaySafeActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, String organId) {
        Intent intent = new Intent(context, CustomerDisplaySafeActivity.class);
        intent.putExtra("organ_id", organId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display_safe);
        applyConfig();
        createBodyParams();
        observeEditAction();
    }

    private void applyConfig() {
        Intent intent = getIntent();
        if (intent.hasExtra("organ")) {
            customerBean = getIntent().getParcelableExtra("organ");
        }
        if (intent.hasExtra("organ_id")) {
            organId = intent.getStringExtra("organ_id");
        }
        String title = getIntent().getStringExtra("title");
        // With a title, the customer_info string is appended to it; with a null or empty title,
        // only customer_info is shown.
        if (TextUtils.isEmpty(title)) {
            setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.customer_info)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        } else {
            setToolbarConfig(new ToolbarConfig().setTitle(title + getString(R.string.customer_info)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        }
        merchant_area.setVisibility(View.GONE);
        industy_type.setVisibility(View.GONE);
        tv_user_r.setVisibility(View.GONE);
        ll_company.setVisibility(View.GONE);
        nature.setVisibility(View.VISIBLE);
        adapter = new CustomerDisplayAdapter(this);
        gridView.setAdapter(adapter);
        // Grid taps go to this activity's onItemClick; the adapter shows nothing until applyOrgan
        // fills items.
        gridView.setOnItemClickListener(this);
    }

    private void createBodyParams() {
        OrganDetailTask organDetailTask = new OrganDetailTask(this, true);
        Map params = new HashMap();
        // organId is used when set; otherwise customerBean must be non-null, because the fallback
        // reads its id.
        params.put("organ_id", organId != null ? organId : customerBean.getOrganID());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.execute(params, organDetailTask);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                sc.setVisibility(View.VISIBLE);
                organ = (Organ) data.get("result");
                applyOrgan(organ);
                // The raw reply text in the json entry is parsed separately so fillForm can copy
                // its keys into tagged views; a parse error is only logged and leaves the form
                // unfilled.
                String jsonStr = data.get("json").toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    fillForm(all, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    // fills every view in the layout whose tag matches a json key; "addon" is filled recursively
    public void fillForm(LinearLayout layout, JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // findViewWithTag searches the layout and its descendants for a view whose tag equals
            // the key; keys with no such view are skipped.
            View view = layout.findViewWithTag(key);
            if (view != null) {
                // JSON null values are skipped, so the view keeps its previous text.
                if (!jsonObject.isNull(key)) {
                    if (view instanceof AbsFormView) {
                        AbsFormView absFormView = (AbsFormView) view;
                        if ("contactPhone".equals(key)) {
                            // Commas in contactPhone become line breaks, so "123,456" is shown as
                            // two lines, "123" and "456".
                            absFormView.setValue(jsonObject.getString(key).replace(",", "\n"));
                        } else {
                            absFormView.setValue(jsonObject.getString(key));
                        }
                    }
                    // This check is separate from the one above, so a view matching both types
                    // receives both setValue and setText.
                    if (view instanceof TextView) {
                        ((TextView) view).setText(jsonObject.getString(key));
                    }
                }
            }
            // The addon check runs whether or not a view carries the addon tag; its nested object
            // is filled by the same rules, and a null addon is skipped.
            if (key.equals("addon")) {
                if (!jsonObject.isNull(key)) {
                    JSONObject jSONsubimt = jsonObject.getJSONObject(key);
                    fillForm(all, jSONsubimt);
                }
            }
        }
    }

    private void applyOrgan(Organ organ) {
        // For example, status 1 with a matching user id gives false, while status 2 gives true for
        // any user.
        readOnly = organ.getInsurance_status() == 2 || App.getInstance().getAccount().getUserID() != organ.getUserId();
        // A non-zero service organ id hides the contact row; only 0 shows it.
        if (organ.getServiceOrganID() != 0) {
            connectLayout.setVisibility(View.GONE);
        } else {
            connectLayout.setVisibility(View.VISIBLE);
        }
        items.clear();
        // Entry 0 opens the insurance screen in onItemClick; entry 1 carries the organ's service
        // count and has no tap action here.
        items.add(0, new CustomerDisplayBean("保险业务", true, 0));
        items.add(1, new CustomerDisplayBean("风控服务", false, organ.getService_num()));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.connect)
    public void toConnect() {
        // Builds a Customer from the logged-in account's token, organ name, id and type, plus this
        // screen's organ id as the customer id. It then starts the connect flow against the
        // current environment's service URL.
        App app = App.getInstance();
        Account account = app.getAccount();
        Customer customer = new Customer();
        customer.setToken(app.getToken());
        customer.setOrganName(account.getOrgan().getOrganName());
        customer.setOrganId(account.getOrganID());
        customer.setOrganType(account.getType());
        // organ is set only after the detail request succeeds or a matching edit event arrives, so
        // one of these must happen first.
        customer.setCustomerId(organ.getOrganID());
        ConnectLauncher.builder().setBaseUrl(ServerConfig.currentEnvironment().serviceBaseUrl()).setBackIcon(R.drawable.ic_arrow_back_black_24dp).setCustomer(customer).start(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the latest menu instance each time the options menu is prepared.
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    private void observeEditAction() {
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override
            public void call(CustomerAction customerAction) {
                // Only type 0 for this screen's organ replaces the shown Organ. The views filled
                // from JSON are not refilled.
                switch (customerAction.type) {
                    case 0:
                        // The edited organ's numeric id is turned into a string so it can be
                        // compared with the id this screen was opened with.
                        if (String.valueOf(customerAction.organ.getOrganID())
                                .equals(organId != null ? organId : customerBean.getOrganID())) {
                            applyOrgan(customerAction.organ);
                            organ = customerAction.organ;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entry 0 reacts: it passes the current organ and a fixed title to the insurance
        // screen, so a tap before data has loaded passes null.
        if (position == 0) {
            CustomerDisplaySafeInsureActivity.start(this, organ, "保险业务");
        }
    }
}
