/*
 * Shows a hidden-danger class as two tabbed pages of UnFeedbackFragment, both built with the
 * class's id. onCreate sets the layout, then applyConfig reads the HinddenClassify from the "data"
 * extra and uses its name as the toolbar title. It then fills the pager, links the tabs to it,
 * selects the first tab and spreads the tabs apart with setTabMargin.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.UnFeedbackFragment;
import com.cs.insure.adapter.UnFeedbackPagerAdapter;
import com.cs.insure.entity.HinddenClassify;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患整改反馈
 */

public class ClassifyFeedbackActivity extends BaseToolbarActivity {
    /**
     * Read from the "data" extra in applyConfig and dereferenced at once, so the activity must be
     * started through start.
     */
    private HinddenClassify classify;

    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private List<UnFeedbackFragment> fragments;
    private UnFeedbackPagerAdapter pagerAdapter;
    public static void start(Context context, HinddenClassify item) {
        Intent intent = new Intent(context, ClassifyFeedbackActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_feedback);
        applyConfig();
    }

    private void applyConfig() {
        classify = getIntent().getParcelableExtra("data");
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(classify.getClassifyName()));
        fragments = new ArrayList<>();

        // The two pages differ only in the first argument, "0" and "1"; the order they are added
        // in is the tab order.
        fragments.add(UnFeedbackFragment.newInstance("0", classify.getClassifyID()));
        fragments.add(UnFeedbackFragment.newInstance("1", classify.getClassifyID()));
        pagerAdapter = new UnFeedbackPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the pager's adapter, so it has to come after setAdapter; with two
        // pages, getTabAt(0) is never null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
        // 8 is passed through dpToPx, and the result is used as a pixel margin.
        final int tabmargin = DensityUtil2.dpToPx(this, 8);
        setTabMargin(tabLayout, tabmargin);
    }

    /**
     * 设置tablayout的tab之间的边距
     */
    public void setTabMargin(TabLayout mTabs, int leftDip) {
        // The TabLayout's first child is taken as the strip that holds the tab views. Each tab
        // gets the same left and right margin, so adjacent tabs end up twice the value apart: a 16
        // px margin gives a 32 px gap. If that child is not a ViewGroup, nothing changes.
        View tabStrip = mTabs.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) tabStrip;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) child
                            .getLayoutParams()).leftMargin = leftDip;
                    ((ViewGroup.MarginLayoutParams) child
                            .getLayoutParams()).rightMargin = leftDip;
                }
            }
            // Margins changed in place take effect only after a new layout pass.
            mTabs.requestLayout();
        }
    }
}
