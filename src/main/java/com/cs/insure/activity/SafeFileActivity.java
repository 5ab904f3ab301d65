/*
 * Hosts two tabbed company lists under a toolbar that has a back arrow and no title text. The base
 * tab activity takes one fragment from applyConfig and one from createBodyParams, each built by
 * that fragment's setupSearchView. It labels the two tabs with the insured and no-longer-insured
 * company titles.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.OninsureCompanyFragment;
import com.cs.insure.activity.fragment.OutinsureCompanyFragment;

//安全文件
public class SafeFileActivity extends BaseToolbarTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(""));
    }

    @Override
    protected Fragment applyConfig() {
        return OninsureCompanyFragment.setupSearchView();
    }

    @Override
    protected Fragment createBodyParams() {
        return OutinsureCompanyFragment.setupSearchView();
    }

    @Override
    protected String getLeftTitle() {
        return "在保企业";
    }

    @Override
    protected String getRightTitle() {
        return "脱保企业";
    }

}
