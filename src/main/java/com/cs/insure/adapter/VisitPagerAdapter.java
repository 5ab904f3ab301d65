/*
 * Two-page ViewPager adapter for CustomerChooseVisitFragment pages, with the two tab titles
 * hard-coded in the class.
 */
package com.cs.insure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cs.insure.activity.fragment.CustomerChooseVisitFragment;

import java.util.List;

public class VisitPagerAdapter extends FragmentPagerAdapter {
    private List<CustomerChooseVisitFragment> fragments;
    private String[] titles = {"已拜访", "未拜访"};

    public VisitPagerAdapter(FragmentManager fm, List<CustomerChooseVisitFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count is always 2 because of the fixed titles, so the caller's list needs two
        // fragments ordered to match those titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
