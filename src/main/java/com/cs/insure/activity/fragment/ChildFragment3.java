/*
 * Hosts two contact lists in one container and switches between them with a pair of radio tabs,
 * while a toolbar search action opens a search screen for whichever tab is checked. initView turns
 * on the options menu, installs the toolbar and shows the first tab, then wires the tab clicks.
 * showTab keeps both child fragments in fields and recovers them by tag from the child fragment
 * manager. In one transaction it hides both lists, then shows or adds the chosen one.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.insure.R;
import com.cs.insure.activity.ContactsSearchActivity;

public class ChildFragment3 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fragment_contacts)
    FrameLayout fragment_contacts;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tab_left)
    RadioButton tabLeft;
    @Bind(R.id.tab_right)
    RadioButton tabRight;

    private ContactsInsuranceFragment insuranceFragment;
    private ContactsCompanyFragment companyFragment;

    public static ChildFragment3 newInstance(String title) {
        Bundle args = new Bundle();
        ChildFragment3 fragment = new ChildFragment3();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main3;
    }

    @Override
    protected void initView() {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        initToolbar();
        bindListeners();
    }

    private void initToolbar() {
        // Blank title, so the toolbar shows only the tabs once it becomes the activity's action
        // bar.
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        showTab(0);
        tabLeft.setText("保险通讯录");
        tabRight.setText("企业通讯录");
    }

    private void bindListeners() {
        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_left:
                showTab(0);
                break;
            case R.id.tab_right:
                showTab(1);
                break;
        }
    }

    private void showTab(int type) {
        if (insuranceFragment == null) {
            // Looking up by tag reuses children the fragment manager already holds, for example
            // after this fragment is recreated, so a second copy is not added into the same
            // container.
            insuranceFragment = (ContactsInsuranceFragment) getChildFragmentManager().findFragmentByTag("insurance");
        }
        if (companyFragment == null) {
            companyFragment = (ContactsCompanyFragment) getChildFragmentManager().findFragmentByTag("company");
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding both first leaves only the chosen list visible; a type other than 0 or 1 just
        // hides both and commits.
        hideAllFragments(transaction);
        switch (type) {
            case 0:
                if (insuranceFragment == null) {
                    insuranceFragment = ContactsInsuranceFragment.newInstance();
                    transaction.add(R.id.fragment_contacts, insuranceFragment, "insurance");
                } else {
                    transaction.show(insuranceFragment);
                }
                // Checking the radio button keeps the tab state in step with the shown list, which
                // startSearch relies on.
                tabLeft.setChecked(true);
                break;
            case 1:
                if (companyFragment == null) {
                    companyFragment = ContactsCompanyFragment.newInstance();
                    transaction.add(R.id.fragment_contacts, companyFragment, "company");
                } else {
                    transaction.show(companyFragment);
                }
                tabRight.setChecked(true);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (insuranceFragment != null) {
            transaction.hide(insuranceFragment);
        }
        if (companyFragment != null) {
            transaction.hide(companyFragment);
        }
    }

    private void startSearch() {
        // Anything other than the left tab being checked searches the company list.
        if (tabLeft.isChecked()) {
            ContactsSearchActivity.start(getContext(), "insurance", "保险");
        } else {
            ContactsSearchActivity.start(getContext(), "company", "企业");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            startSearch();
        }
        // The result of super is returned even when the search item was handled here.
        return super.onOptionsItemSelected(item);
    }
}
