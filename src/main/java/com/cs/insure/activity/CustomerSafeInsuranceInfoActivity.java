package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CustomerSafeInsuranceInfoFragment;
import com.cs.insure.adapter.CustomerSafeInsurancePagerAdapter;
import com.cs.insure.entity.Organ;

import java.util.ArrayList;
import java.util.List;

/**
 * Liability policies of one company, opened from an environmental claim: one tab per kind, work
 * safety (安责险, type 0) and environmental (环责险, type 1), each listing the policies by organ id.
 */
public class CustomerSafeInsuranceInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Only the organ id of the organ is used.
     */
    public static void start(Context context, Organ organ) {
        Intent intent = new Intent(context, CustomerSafeInsuranceInfoActivity.class);
        intent.putExtra("organ", organ);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_safe_insurance_info);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_safe_insurance_info))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        Organ organ = getIntent().getParcelableExtra("organ");

        String[] titles = getResources().getStringArray(R.array.safe_insurance_types);
        List<CustomerSafeInsuranceInfoFragment> fragments = new ArrayList<>();
        // Page i has type i: 0 is 安责险, 1 is 环责险.
        for (int type = 0; type < titles.length; type++) {
            fragments.add(CustomerSafeInsuranceInfoFragment.newInstance(type, organ));
        }
        viewPager.setAdapter(new CustomerSafeInsurancePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }
}
