/*
 * Abstract screen with two radio tabs inside the toolbar, each showing a fragment in
 * R.id.fragments. The overridden setContentView inflates the tab bar into the toolbar, labels the
 * tabs from getLeftTitle and getRightTitle and registers the click listener. onCreate's call to it
 * therefore comes before the default left fragment from applyConfig is shown. Tab clicks replace
 * the body with a fresh fragment from applyConfig or createBodyParams and recolour the container.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

/**
 * 带有Toolbar的Tab样式Activity基类
 */
public abstract class BaseToolbarTabActivity extends BaseToolbarActivity
        implements View.OnClickListener {

    RadioGroup tabGroup;
    RadioButton leftTab;
    RadioButton rightTab;
    LinearLayout fragmentContainer;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The titles are read here, during onCreate, so overrides of getLeftTitle and
        // getRightTitle cannot rely on state a subclass sets later in onCreate.
        super.setContentView(layoutResID);
        View tabContainer = View.inflate(this, R.layout.toolbar_tab, getToolbar());
        tabGroup = (RadioGroup) tabContainer.findViewById(R.id.radio_group);
        leftTab = (RadioButton) tabContainer.findViewById(R.id.tab_left);
        rightTab = (RadioButton) tabContainer.findViewById(R.id.tab_right);
        leftTab.setText(getLeftTitle());
        rightTab.setText(getRightTitle());
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_toolbar_tab);
        fragmentContainer = (LinearLayout) findViewById(R.id.fragments);

        // The default tab leaves the container background as the layout defines it; only tab
        // clicks set the amber or blue colour.
        showDefaultTab(); // 显示默认Tab
    }

    /**
     * 显示默认Tab
     */
    private void showDefaultTab() {
        // 创建Tab内容
        Fragment fragment = applyConfig();
        showFragment(fragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_left:
                showFragment(applyConfig());
                fragmentContainer.setBackgroundResource(R.color.material_color_amber_600);
                break;
            case R.id.tab_right:
                showFragment(createBodyParams());
                fragmentContainer.setBackgroundResource(R.color.material_color_blue_700);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // A null fragment is ignored and the current body stays, though a tab click still changes
        // the background colour.
        if (fragment != null) {
            FragmentManager fragmentMgr = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentMgr.beginTransaction();
            transaction.replace(R.id.fragments, fragment);
            transaction.commit();
        }
    }

    /**
     * 左侧Tab的内容
     *
     * @return Fragment
     */
    protected abstract Fragment applyConfig();

    /**
     * 右侧Tab的内容
     *
     * @return Fragment
     */
    protected abstract Fragment createBodyParams();

    /**
     * 标题可以为空
     *
     * @return String
     */
    protected String getLeftTitle() {
        // Empty by default, which leaves the tab without text.
        return "";
    }

    /**
     * 标题可以为空
     *
     * @return String
     */
    protected String getRightTitle() {
        return "";
    }
}
