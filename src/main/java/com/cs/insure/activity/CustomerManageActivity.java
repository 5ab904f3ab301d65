package com.cs.insure.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CustomerFragment;
import com.cs.insure.adapter.CustomerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer management (menu 客户管理): the user's customers in three tabs, not insured, insured
 * and lapsed, each a CustomerFragment of that company type. The search menu opens the customer
 * search.
 */
public class CustomerManageActivity extends BaseToolbarActivity {
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * company_type of each tab, in tab order: 3 未投保, 2 在保, 1 脱保.
     */
    private static final int[] COMPANY_TYPES = {3, 2, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manage);
        // FunctionMenu passes the menu name as the "title" extra; this is the fallback.
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(R.string.customer_manage))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        initPager();
    }

    private void initPager() {
        String[] titles = getResources().getStringArray(R.array.customer_manage_tabs);
        List<CustomerFragment> fragments = new ArrayList<>();
        for (int type : COMPANY_TYPES) {
            fragments.add(CustomerFragment.newInstance(type));
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            CustomerSearchActivity.start(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
