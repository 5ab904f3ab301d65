package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CustomerSafeCompensationManagerFragment;
import com.cs.insure.activity.fragment.CustomerSafeInsuranceInfoFragment;
import com.cs.insure.adapter.CustomerSafeCompensationPagerAdapter;
import com.cs.insure.adapter.CustomerSafeInsurancePagerAdapter;
import com.cs.insure.entity.Organ;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance business of a liability customer (grid entry 保险业务): its policies or its claims,
 * switched by the two radio buttons, each split into work safety (安责险, type 0) and environmental
 * (环责险, type 1) tabs. Policies and claims sit in separate pagers, so each keeps its own pages.
 */
public class CustomerDisplaySafeInsureActivity extends BaseToolbarActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager_policy)
    ViewPager policyPager;
    @Bind(R.id.viewpager_compensation)
    ViewPager compensationPager;

    private Organ organ;

    public static void start(Context context, Organ organ, String title) {
        Intent intent = new Intent(context, CustomerDisplaySafeInsureActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display_safe_insure);
        // The "title" extra is applied by the toolbar itself.
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        organ = getIntent().getParcelableExtra("organ");
        initPagers();
        radioGroup.setOnCheckedChangeListener(this);
        // Starts on the policies; check() reaches onCheckedChanged.
        radioGroup.check(R.id.rb_policy);
    }

    private void initPagers() {
        String[] titles = getResources().getStringArray(R.array.safe_insurance_types);
        List<CustomerSafeInsuranceInfoFragment> policyFragments = new ArrayList<>();
        List<CustomerSafeCompensationManagerFragment> compensationFragments = new ArrayList<>();
        // Page i has type i: 0 is 安责险, 1 is 环责险, for policies and claims alike.
        for (int type = 0; type < titles.length; type++) {
            policyFragments.add(CustomerSafeInsuranceInfoFragment.newInstance(type, organ));
            compensationFragments.add(CustomerSafeCompensationManagerFragment.newInstance(type, organ));
        }
        policyPager.setAdapter(new CustomerSafeInsurancePagerAdapter(getSupportFragmentManager(), policyFragments, titles));
        compensationPager.setAdapter(new CustomerSafeCompensationPagerAdapter(getSupportFragmentManager(), compensationFragments, titles));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_compensation) {
            showPager(compensationPager, policyPager);
        } else {
            showPager(policyPager, compensationPager);
        }
    }

    /**
     * The tabs follow the shown pager.
     */
    private void showPager(ViewPager shown, ViewPager hidden) {
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(shown);
    }
}
