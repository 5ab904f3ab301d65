/*
 * Shows two customer lists in a tabbed ViewPager and sends the text of one search box to both of
 * them. The caller passes a type, a years string and a grid id through start. In onCreate,
 * applyConfig reads those values and builds one CustomerSafeFragment per tab with the same three
 * filters. createBodyParams then attaches the search watcher. The watcher calls both fragments on
 * every change, so they must already exist, and the order in onCreate makes sure of that.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.CustomerSafeFragment;
import com.cs.insure.adapter.CustomerSafePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerSafeManageActivity extends BaseToolbarActivity {

    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.search)
    EditText search;

    private CustomerSafePagerAdapter pagerAdapter;
    private List<CustomerSafeFragment> fragments = new ArrayList<>();
    /**
     * Titles go in tab order: index 0 belongs to lostFragment and index 1 to insuredFragment,
     * matching the list positions set in applyConfig.
     */
    private String[] tabTitles = new String[]{"脱保客户","在保客户"};
    private int type = 0;
    /**
     * Keeps null when the intent has no "years" extra, and is then passed to both fragments as
     * null.
     */
    private String years = null;
    /**
     * Keeps 0 when the intent has no "grid_id" extra.
     */
    private long gridId = 0;

    private CustomerSafeFragment lostFragment = null;
    private CustomerSafeFragment insuredFragment = null;

    public static void start(Context context, int type, String years, Long gridId) {
        Intent intent = new Intent(context, CustomerSafeManageActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("years",years);
        intent.putExtra("grid_id",gridId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_safe_manage);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {

        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(getString(R.string.customer_manage)));
        search.setHint(getString(R.string.search_company_name_hint));
        search.setFocusable(true);

        if (getIntent().hasExtra("years")) {
            years = getIntent().getStringExtra("years");
        }
        if (getIntent().hasExtra("grid_id")) {
            gridId = getIntent().getLongExtra("grid_id", 0);
        }
        // Falls back to 0 when the caller gave no type.
        type = getIntent().getIntExtra("type", 0);

        // The first argument, 1 or 2, tells the two fragments apart; type, years and gridId are
        // the same for both.
        lostFragment = CustomerSafeFragment.newInstance(1, type, years, gridId);
        insuredFragment = CustomerSafeFragment.newInstance(2, type, years, gridId);

        // Explicit indexes keep the fragment order in line with tabTitles.
        fragments.add(0, lostFragment);
        fragments.add(1, insuredFragment);

        pagerAdapter = new CustomerSafePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first tab.
        tabLayout.getTabAt(0).select();

        // 16 dp is turned into pixels; at a density of 2 this gives 32 px.
        int margin = DensityUtil2.dip2px(this, 16);
        setTabMargins(tabLayout, margin);
    }

    /**
     * Reaches into the TabLayout's first child, which holds the tab views, and gives each tab the
     * same left and right margin. It does nothing if that child is not a ViewGroup, and it skips
     * tabs whose layout params carry no margins. With two tabs and a 32 px margin, each tab gets
     * 32 px on both sides, so 64 px separate them. requestLayout makes the new margins take
     * effect.
     */
    public void setTabMargins(TabLayout tabLayout, int margin) {
        View tb = tabLayout.getChildAt(0);
        if (tb instanceof ViewGroup) {
            ViewGroup tl = (ViewGroup) tb;
            for (int i = 0; i < tl.getChildCount(); i++) {
                View tab = tl.getChildAt(i);
                if (tab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).rightMargin = margin;
                }
            }
            tabLayout.requestLayout();
        }
    }

    private void createBodyParams() {

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Receives the full current text, so clearing the box sends an empty string to
                // both fragments.
                lostFragment.search(s.toString());
                insuredFragment.search(s.toString());
            }
        });

    }
}
