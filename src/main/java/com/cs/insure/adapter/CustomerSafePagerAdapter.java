/*
 * Serves CustomerSafeFragment pages to a ViewPager, matched by index to the titles passed in at
 * construction.
 */
package com.cs.insure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cs.insure.activity.fragment.CustomerSafeFragment;

import java.util.List;

public class CustomerSafePagerAdapter extends FragmentPagerAdapter {
    private List<CustomerSafeFragment> fragments;
    private String[] titles;

    public CustomerSafePagerAdapter(FragmentManager fm, List<CustomerSafeFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count is taken from titles, so the fragment list must hold at least that many pages,
        // or getItem throws IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
