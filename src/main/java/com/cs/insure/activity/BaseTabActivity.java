/*
 * Abstract two-tab screen whose body is a fragment swapped into R.id.fragments. After setting the
 * layout, applyConfig wires both radio buttons, takes their labels from getTabTitles and shows the
 * first tab's fragment. Clicks then replace the body with a fresh fragment from createBodyParams
 * or getSecondFragment.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

public abstract class BaseTabActivity extends BaseToolbarActivity
        implements View.OnClickListener {

    @Bind(R.id.radio1)
    RadioButton radio1;
    @Bind(R.id.radio2)
    RadioButton radio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tab);
        // radio1 and radio2 must already be non-null here, since applyConfig uses them at once.
        applyConfig();
    }

    /**
     * 应用配置
     */
    protected void applyConfig() {
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        // getTabTitles must not return null; an array of any length other than 2 leaves the labels
        // from the layout unchanged.
        String[] titles = getTabTitles();
        if (titles.length == 2) {
            radio1.setText(titles[0]);
            radio2.setText(titles[1]);
        }
        showFragment(createBodyParams());
    }

    /**
     * Show Specific Fragment instance
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        // replace removes whatever fragment is in the container, so each click rebuilds its tab
        // from a new instance.
        transaction.replace(R.id.fragments, fragment);
        transaction.commit();
    }

    /**
     * 创建Tab内容
     *
     * @return
     */
    protected abstract Fragment createBodyParams();

    /**
     * 构建第二个Fragment对象
     *
     * @return
     */
    protected abstract Fragment getSecondFragment();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio1:
                showFragment(createBodyParams());
                break;
            case R.id.radio2:
                showFragment(getSecondFragment());
                break;
        }
    }

    protected abstract String[] getTabTitles();
}
