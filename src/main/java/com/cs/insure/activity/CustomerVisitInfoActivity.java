/*
 * Detail screen for one customer's Organ, built on a single SwipeRefreshview list. The list shows
 * either a base-info item, or that item above a paged list of visit or follow records, chosen
 * through radio changes reported by the list adapter. The Organ arrives by intent and is fetched
 * again from the server on create and on each edit event. That reply decides whether the options
 * menu appears and whether the screen is read-only. Row 0 is expected to hold a VisitInfoItem;
 * premium results update it in place, and buttons add a record, start signing, or send a
 * notification once a premium trial exists.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RecordItem;
import com.cs.insure.adapter.item.VisitInfoItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Premium;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.listener.CheckListener;
import com.cs.insure.request.CompanyWishSearchRequest;
import com.cs.insure.request.OrganOperateList;
import com.cs.insure.request.OrganDetailTask;
import com.cs.insure.request.TaskRequest;

import java.util.HashMap;
import java.util.Map;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import rx.functions.Action1;

public class CustomerVisitInfoActivity extends BaseToolbarActivity implements CheckListener, FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    private Organ organ;
    private Menu menu;
    /**
     * True while either record tab is shown. onActivityResult reloads the shown tab's records only
     * when this is true.
     */
    boolean showingRecords;
    /**
     * True while the follow record tab is shown.
     */
    private boolean showingFollow;
    /**
     * Set only by the detail request; onPrepareOptionsMenu inflates the menu only while this is
     * true.
     */
    private boolean dataLoaded;
    /**
     * True when the insurance status is 2, when the logged-in account does not own the customer,
     * or after a successful unfollow.
     */
    private boolean readOnly;

    public static void start(Context context, Organ organ) {
        Intent intent = new Intent(context, CustomerVisitInfoActivity.class);
        intent.putExtra("organ", organ);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_visit_info);
        applyConfig();
        loadOrganDetail();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle("拜访客户").
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // This first copy comes from the intent; a successful detail request replaces it with the
        // server's Organ.
        organ = getIntent().getParcelableExtra("organ");

        // Pulling is off while the info view shows; both record radios switch it to PULL_FROM_END.
        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerView);
        // Radio changes in the list reach onCheckChanged through this listener.
        swipeRefresh.getAdapter().setCheckListener(this);
        // A visit record opens in full.
        swipeRefresh.getAdapter().initializeListeners(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        registerEditListener();
    }

    private void createBodyParams() {
        // Runs when the swipe view finishes a load. Both record loads clear the list first, so
        // this puts the info item back above the records.
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                Log.i("TAG", "onComplete: " + code + isLoadMore);
                // The first page (isLoadMore false) inserts the info item at row 0, with VISIBLE
                // for code 20000 and GONE for code 0. Other codes and next pages insert nothing
                // here.
                if (code == 20000 && !isLoadMore) {
                    swipeRefresh.getAdapter().addItem(0, new VisitInfoItem(organ, View.VISIBLE, CustomerVisitInfoActivity.this));
                } else if (code == 0 && !isLoadMore) {
                    swipeRefresh.getAdapter().addItem(0, new VisitInfoItem(organ, View.GONE, CustomerVisitInfoActivity.this));
                }
            }
        });
    }

    /**
     * Requests the customer detail by organ id, with five extra flags each set to 1. On success it
     * swaps in the returned Organ, works out readOnly again, rebuilds the menu, and resets the
     * list to the single info item. On failure it only clears dataLoaded, so the menu then stays
     * empty.
     */
    private void loadOrganDetail() {
        OrganDetailTask provider = new OrganDetailTask(this);
        Map<String, Object> params = new HashMap<>();
        params.put("organ_id", organ.getOrganID());
        params.put("company_wish", 1);
        params.put("insur_company_num", 1);
        params.put("material_num", 1);
        params.put("compensate_num", 1);
        params.put("premium_trial", 1);
        DataRequest request = new DataRequest(this);
        request.prepare(params, provider);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                dataLoaded = true;
                organ = (Organ) map.get("result");
                // For example, status 2 is read-only even for the owner, and an account with user
                // id 7 viewing a customer owned by user 9 is read-only too.
                readOnly = organ.getInsurance_status() == 2 ||
                        App.getInstance().getAccount().getUserID() != organ.getUserId();
                supportInvalidateOptionsMenu();
                // Any record rows shown before are dropped; afterwards the list holds just the
                // info item, built with View.GONE.
                swipeRefresh.getAdapter().clear();
                swipeRefresh.getAdapter().notifyDataSetChanged();
                swipeRefresh.getAdapter().addItem(0, new VisitInfoItem(organ, View.GONE, CustomerVisitInfoActivity.this));
            }

            @Override
            public void onFailure(Map<String, Object> map) {
                dataLoaded = false;
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (dataLoaded) {
            getMenuInflater().inflate(R.menu.edit_and_more, menu);
            this.menu = menu;
            updateMenuVisibility();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_customer:
                CreateOrEditCompanyActivity.startEdit(this, organ);
                break;
            case R.id.no_follow:
                DialogUtils.showConfirmDialog(this, "", "确认不再跟进该客户", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unfollowOrgan();
                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Works by position in R.menu.edit_and_more. Item 0 is hidden when readOnly is true, and item
     * 1 is hidden when the organ has an empty or null user name. Both checks need the menu kept by
     * onPrepareOptionsMenu, so nothing happens before that.
     */
    private void updateMenuVisibility() {
        if (menu != null && readOnly) {
            menu.getItem(0).setVisible(false);
        }
        if (menu != null && organ != null && TextUtils.isEmpty(organ.getUserName())) {
            menu.getItem(1).setVisible(false);
        }
    }

    /**
     * Posts the organ id to the un_follow_up endpoint. On success, the local organ loses its owner
     * (user id 0, empty name), the screen becomes read-only, and the list goes back to the info
     * view, as in the base-info radio case. On failure nothing changes.
     */
    private void unfollowOrgan() {
        TaskRequest provider = new TaskRequest(this, ServerConfig.insuranceUrl("/insur_organ/un_follow_up"));
        Map<String, Object> params = new HashMap<>();
        params.put("organID", organ.getOrganID());

        DataRequest request = new DataRequest(this);
        request.prepare(params, provider);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                readOnly = true;
                organ.setUserId(0L);
                organ.setUserName("");
                // Because readOnly is true and the name is now empty, the rebuilt menu hides both
                // item 0 and item 1.
                supportInvalidateOptionsMenu();

                showingRecords = false;
                swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
                swipeRefresh.getAdapter().clear();
                swipeRefresh.getAdapter().notifyDataSetChanged();
                swipeRefresh.getAdapter().addItem(0,
                        new VisitInfoItem(organ, View.GONE, CustomerVisitInfoActivity.this));
                swipeRefresh.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    /*拜访记录*/
    private void loadVisitRecords(Organ organ) {
        // Clears the list, points the swipe view at a CompanyWishSearchRequest filtered by
        // company_id, and refreshes by hand because load-on-start is off. The complete listener
        // then puts the info item back at row 0.
        swipeRefresh.getAdapter().clear();
        swipeRefresh.getAdapter().notifyDataSetChanged();
        CompanyWishSearchRequest request = new CompanyWishSearchRequest(this, 2);
        Map<String, Object> parms = new HashMap<>();
        parms.put("company_id", organ.getOrganID());
        swipeRefresh.setup(new SwipeRefreshview.Builder().
                setRequest(request).setParams(parms)).setLoadOnStart(false);
        swipeRefresh.refresh();
    }

    /*跟进记录*/
    private void loadFollowRecords(Organ organ) {
        // Works like loadVisitRecords, but uses OrganOperateList filtered by organ_id.
        swipeRefresh.getAdapter().clear();
        swipeRefresh.getAdapter().notifyDataSetChanged();
        OrganOperateList request = new OrganOperateList(this);
        Map<String, Object> parms = new HashMap<>();
        parms.put("organ_id", organ.getOrganID());
        swipeRefresh.setup(new SwipeRefreshview.Builder().
                setRequest(request).setParams(parms)).setLoadOnStart(false);
        swipeRefresh.refresh();
    }

    @Override
    public boolean onItemClick(int position) {
        // Only RecordItem rows open a detail screen; taps on the info item or on any other row are
        // ignored.
        Object item = swipeRefresh.getItem(position);
        if (item instanceof RecordItem) {
            startActivity(new Intent(this, RecordDisplayActivity.class).putExtra("record", ((RecordItem) item).getRecord()));
        }
        return false;
    }

    @OnClick(R.id.input_record)
    public void tiInput() {
        AddRecordActivity.start(this, organ);
    }

    @OnClick(R.id.sign)
    public void toSign() {
        MapSignActivity.startForResult(this, organ);
    }

    @OnClick(R.id.notify)
    public void toNotify() {
        // With no premium trial value, a prompt offers ComputeActivity instead, so the
        // notification screen opens only once a trial exists.
        if (!StringUtils.isNotEmpty(organ.getPremium_trial())) {
            DialogUtils.showActionDialog(this, "提示", "还未进行保费试算",
                    "去试算", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ComputeActivity.start(CustomerVisitInfoActivity.this, organ.getOrganID());
                        }
                    });
        }
        else {
            NotifyInsureInfoActivity.start(this, organ);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isValidResult(requestCode) && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000:
                case 10033:
                    // showingRecords is also true on the follow tab, so showingFollow picks which
                    // list is reloaded.
                    if (showingRecords && showingFollow) {
                        loadFollowRecords(organ);
                    } else if (showingRecords) {
                        loadVisitRecords(organ);
                    }
                    break;
                // 15161 carries the premium as a String extra named "count", and 129 carries a
                // Premium whose final premium is used. Both cases need row 0 to hold the
                // VisitInfoItem.
                case 15161:
                    if (data != null) {
                        String preamiun = data.getStringExtra("count");
                        VisitInfoItem item = (VisitInfoItem) swipeRefresh.getAdapter().getItem(0);
                        organ.setPremium_trial(preamiun);
                        // The organ is updated first and then handed to the item, and only row 0
                        // is redrawn.
                        item.setOrgan(organ);
                        swipeRefresh.getAdapter().notifyItemChanged(0);
                    }
                    break;
                case 129:
                    if (data != null) {
                        Premium premium = data.getParcelableExtra("count");
                        VisitInfoItem item = (VisitInfoItem) swipeRefresh.getAdapter().getItem(0);
                        organ.setPremium_trial(premium.getFinal_premium());
                        item.setOrgan(organ);
                        swipeRefresh.getAdapter().notifyItemChanged(0);
                    }
                    break;

            }
        }
    }

    private void registerEditListener() {
        // An edit of type 0 fetches the detail again, which also resets the list to the info item;
        // other types are ignored.
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override
            public void call(CustomerAction customerAction) {
                switch (customerAction.type) {
                    case 0:
                        loadOrganDetail();
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_visit_record:
                swipeRefresh.setMode(SwipeRefreshview.Mode.PULL_FROM_END);
                showingRecords = true;
                showingFollow = false;
                loadVisitRecords(organ);
                break;
            case R.id.rb_follow_record:
                swipeRefresh.setMode(SwipeRefreshview.Mode.PULL_FROM_END);
                showingRecords = true;
                showingFollow = true;
                loadFollowRecords(organ);
                break;
            case R.id.rb_customer_base_info:
                Log.i("TAG", "onChecked: " + 1);
                showingRecords = false;
                swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
                swipeRefresh.getAdapter().clear();
                swipeRefresh.getAdapter().notifyDataSetChanged();
                swipeRefresh.getAdapter().addItem(0,
                        new VisitInfoItem(organ, View.GONE, CustomerVisitInfoActivity.this));
                swipeRefresh.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
