/*
 * Shows one claim in two tabs, basic info and case info, each a fragment built from the claim id
 * passed in the intent. The three start overloads add optional isEnv and type extras to the id and
 * days. onCreate sets the layout, then applyConfig reads the extras and creates both fragments.
 * applyConfig attaches the fragments to the ViewPager through ListFragmentPagerAdapter, links the
 * TabLayout to it, selects the first tab and sets the tab margins.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CompensationInfoNewFragment;
import com.cs.insure.activity.fragment.CompensationOtherNewFragment;
import com.cs.insure.adapter.ListFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompensationInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private ListFragmentPagerAdapter pagerAdapter;
    private int days = 0;
    private long compensationId = 0L;
    /**
     * Stays false unless the intent carries isEnv. It is passed to both fragments.
     */
    private Boolean isEnv = false;
    private int type = 0;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles line up with fragments by index: the first labels CompensationInfoNewFragment and the
     * second labels CompensationOtherNewFragment.
     */
    private String[] tabTitles = {
            "基本信息", "案件信息"
    };

    /**
     * Without an isEnv extra, applyConfig keeps the field default false.
     */
    public static void start(Context from, long id, int days) {
        Intent intent = new Intent(from, CompensationInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("days", days);
        from.startActivity(intent);
    }

    public static void start(Context from, long id, int days, Boolean isEnv) {
        Intent intent = new Intent(from, CompensationInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("days", days);
        intent.putExtra("isEnv", isEnv);
        from.startActivity(intent);
    }

    public static void start(Context from, long id, int days, Boolean isEnv, int type) {
        Intent intent = new Intent(from, CompensationInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("days", days);
        intent.putExtra("isEnv", isEnv);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensation_info);
        applyConfig();

    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                        .setTitle(getString(R.string.compensation_info))
        );
        if (getIntent().hasExtra("isEnv")) {
            isEnv = getIntent().getBooleanExtra("isEnv", false);
        }

        if (getIntent().hasExtra("type")) {
            this.type = getIntent().getIntExtra("type", 0);
        }

        // id and days are read without hasExtra checks; getLongExtra and getIntExtra return 0 when
        // the extra is missing.
        this.compensationId = getIntent().getLongExtra("id", 0);
        this.days = getIntent().getIntExtra("days", 0);
        // Only the info fragment receives days; both fragments receive the id and isEnv.
        fragments.add(CompensationInfoNewFragment.newInstance(this.compensationId, this.days, isEnv));
        fragments.add(CompensationOtherNewFragment.newInstance(this.compensationId, isEnv));
        pagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) has a tab only because the tabs were created on the line above.
        tabLayout.getTabAt(0).select();
        // The result of DensityUtil2.dip2px for 20 is used directly as a margin, and layout
        // margins are pixel values.
        int paddingLeft = DensityUtil2.dip2px(this, 20);
        setTabMargin(tabLayout, paddingLeft);
    }

    // Applies the given margin to both sides of every tab view.
    public void setTabMargin(TabLayout tabs, int leftDip) {
        // Child 0 is treated as the container of the tab views. If it is not a ViewGroup, nothing
        // changes.
        View view = tabs.getChildAt(0);
        if (view instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup) view;
            int tabsCount = ((ViewGroup) view).getChildCount();

            for (int i = 0; i < tabsCount; i++) {
                View tabView = vg.getChildAt(i);
                // Tab views whose layout params have no margin fields are skipped.
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = leftDip;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = leftDip;
                }
            }

            // Margins changed in place on layout params take effect only after a new layout pass.
            tabs.requestLayout();
        }
    }
}
