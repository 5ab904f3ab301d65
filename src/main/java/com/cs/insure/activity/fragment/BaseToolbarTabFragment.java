/*
 * Activity base that puts a two-tab radio bar into the toolbar and swaps a fragment into the
 * fragments container when a tab is tapped. onCreate calls the overridden setContentView, which
 * inflates the tab bar and sets the subclass's titles, and then shows the fragment from
 * applyConfig. The right tab shows the fragment from createBodyParams instead, and each tab tap
 * also recolors the container.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

public abstract class BaseToolbarTabFragment extends BaseToolbarActivity implements View.OnClickListener {

    RadioGroup radioGroup;
    RadioButton leftTab;
    RadioButton rightTab;
    LinearLayout fragmentContainer;

    /**
     * Titles are read here, inside onCreate and before initTabs, so getLeftTitle and getRightTitle
     * cannot rely on state a subclass sets after super.onCreate.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Given a root, View.inflate attaches the layout to the toolbar and returns the toolbar
        // itself, so the lookups below search inside it.
        View inflate = View.inflate(this, R.layout.toolbar_tab, getToolbar());
        radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        leftTab = (RadioButton) inflate.findViewById(R.id.tab_left);
        rightTab = (RadioButton) inflate.findViewById(R.id.tab_right);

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
        initTabs();
    }

    private void initTabs() {
        showFragment(applyConfig());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_left:
                showFragment(applyConfig());
                // Only tab taps set a background; the first fragment shown by initTabs keeps
                // whatever background the container already has.
                fragmentContainer.setBackgroundResource(R.color.material_color_amber_600);
                break;

            case R.id.tab_right:
                showFragment(createBodyParams());
                fragmentContainer.setBackgroundResource(R.color.material_color_blue_700);
                break;

            default:
                break;
        }
    }

    /**
     * A null fragment from either hook leaves the current one in place; otherwise replace removes
     * whatever the container holds.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragments, fragment);
            transaction.commit();
        }
    }

    protected String getLeftTitle() {
        return "";
    }

    protected String getRightTitle() {
        return "";
    }

    protected abstract Fragment applyConfig();

    protected abstract Fragment createBodyParams();
}
