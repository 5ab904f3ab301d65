/*
 * Lets the user pick a customer to visit. A spinner of customer types sits above two tabbed
 * CustomerChooseVisitFragment pages, a read-only search box and a create-customer menu item.
 * Choosing a type stores its index and posts index plus one on the event bus. Record-creation and
 * customer-edit events re-post the stored type, so subscribers receive it again. The views are
 * found in createHeaderView, and that has to happen before initViews uses searchInput.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CustomerChooseVisitFragment;
import com.cs.insure.adapter.VisitPagerAdapter;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.entity.action.RecordAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class ChooseCustomerVisitActivity extends BaseToolbarSpinnerActivity {

    /**
     * These four views are assigned by findViewById in createHeaderView rather than by binding,
     * and stay null until it runs.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout searchContainer;
    EditText searchInput;
    private VisitPagerAdapter pagerAdapter;
    private List<CustomerChooseVisitFragment> fragments;
    /**
     * Holds the 0-based spinner index last chosen; applyConfig sets it to 0 and onItemSelected
     * replaces it.
     */
    private int customerType;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ChooseCustomerVisitActivity.class);
        mContext.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences searchInput, so the header view must already have been created by
        // the time super.onCreate returns.
        bindEvents();
        initViews();

    }

    private void bindEvents() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(""));
    }

    // Applies the given margin to both sides of every tab view.
    public void setTabMargins(TabLayout tabLayout, int margin) {
        // Child 0 of the TabLayout is treated as the strip holding the tab views; if it is not a
        // ViewGroup, nothing is changed.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);

                // Only tabs whose params support margins are changed. The params object is edited
                // in place, so the requestLayout below is what makes the new margins take effect.
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
                }
            }
            tabLayout.requestLayout();
        }
    }

    private void initViews() {
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                CustomerVisitSearchActivity.start(ChooseCustomerVisitActivity.this);
            }
        });
        openDropdown();
    }

    // Re-applies the current customer type when a record or customer changes.
    private void openDropdown() {
        // Only a record action of type 0 triggers a re-post; other types are ignored.
        eventHelper.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {
            @Override public void call(RecordAction recordAction) {
                switch (recordAction.type) {
                    case 0:
                        onItemSelected(customerType);
                        break;
                    default:
                        break;
                }
            }
        });

        // Customer actions of type 0 and type 1 both re-post the current customer type; any other
        // type is ignored.
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override public void call(CustomerAction customerAction) {
                switch (customerAction.type) {
                    case 0:
                        onItemSelected(customerType);
                        break;
                    case 1:
                        onItemSelected(customerType);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.create_customer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens company creation; the call still falls through to super, so the base class
            // also sees every item.
            case R.id.create_customer:
                CreateOrEditCompanyActivity.startCreate(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected View createHeaderView(ViewGroup parent) {
        View view = View.inflate(this, R.layout.activity_choose_customer_visit, parent);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        searchContainer = (LinearLayout) view.findViewById(R.id.ll_search);
        searchInput = (EditText) view.findViewById(R.id.search);
        // Made non-focusable so a tap fires the click listener set in initViews, which opens
        // CustomerVisitSearchActivity, instead of starting text entry here.
        searchInput.setFocusable(false);
        searchInput.setHint(getString(R.string.search_company_name_hint));
        fragments = new ArrayList<>();
        // Each page's fragment is built with its own filter string, which is passed through
        // unchanged.
        fragments.add(CustomerChooseVisitFragment.newInstance("1,2,3,4,5"));
        fragments.add(CustomerChooseVisitFragment.newInstance("10"));
        pagerAdapter = new VisitPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
        // The margin is given in dp and converted to pixels for this screen before it is applied
        // to both sides of each tab.
        int margin = DensityUtil2.dp2px(this, 8);
        setTabMargins(tabLayout, margin);
        return view;
    }

    @Override protected List<String> createBodyParams() {
        // Returns the customer_type string array as a list, in resource order.
        return Arrays.asList(getResources().getStringArray(R.array.customer_type));
    }

    @Override protected int applyConfig() {
        // Resets the remembered type to index 0 and returns 0 to the base class.
        customerType = 0;
        return 0;
    }

    @Override protected void onItemSelected(int i) {
        customerType = i;
        // Posts the 1-based type: choosing index 0 sends 1 and index 2 sends 3, while customerType
        // keeps the 0-based index for later re-posts.
        eventHelper.post("ACTION_CHOOSE_CUSTOMER_TYPE", i + 1);
    }
}
