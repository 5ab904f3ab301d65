/*
 * Feeds a ViewPager a caller-supplied list of CustomerFragment pages and their tab titles, with
 * both arrays fixed at construction.
 */
package com.cs.insure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cs.insure.activity.fragment.CustomerFragment;

import java.util.List;

public class CustomerPagerAdapter extends FragmentPagerAdapter {
    private List<CustomerFragment> fragments;
    private String[] titles;

    public CustomerPagerAdapter(FragmentManager fm, List<CustomerFragment> fragments, String[] titles) {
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
        // The page count comes from titles, so fragments needs at least titles.length entries, or
        // getItem throws IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
