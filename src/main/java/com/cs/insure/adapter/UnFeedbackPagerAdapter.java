/*
 * Two-page ViewPager adapter for UnFeedbackFragment pages, whose two tab titles are fixed in the
 * class instead of passed in.
 */
package com.cs.insure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cs.insure.activity.fragment.UnFeedbackFragment;

import java.util.List;

public class UnFeedbackPagerAdapter extends FragmentPagerAdapter {
    private List<UnFeedbackFragment> fragments;
    private String[] titles = {"未反馈隐患企业", "已反馈隐患企业"};

    public UnFeedbackPagerAdapter(FragmentManager fm, List<UnFeedbackFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The fixed title array makes the count always 2, so the fragment list must hold at least
        // two pages in matching order.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
