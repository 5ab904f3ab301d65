/*
 * Pages CustomerSafeInsuranceInfoFragment instances in a ViewPager. The fragments and their titles
 * are both supplied once, in the constructor, and matched by index.
 */
package com.cs.insure.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cs.insure.activity.fragment.CustomerSafeInsuranceInfoFragment;

import java.util.List;

public class CustomerSafeInsurancePagerAdapter extends FragmentPagerAdapter {
    private List<CustomerSafeInsuranceInfoFragment> fragments;
    private String[] titles;

    public CustomerSafeInsurancePagerAdapter(FragmentManager fm, List<CustomerSafeInsuranceInfoFragment> fragments, String[] titles) {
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
        // Titles decide the page count. A shorter fragment list makes getItem throw for the extra
        // indices, while a longer one leaves its last fragments unshown.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
