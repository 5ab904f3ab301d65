/*
 * Shows the insured company details layout under a toolbar with a back arrow and the insurance
 * details title; it loads no data and handles no clicks.
 */
package com.cs.insure.activity;

import android.os.Bundle;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

public class InsuredCompanyDateilsActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insured_company_dateils);
        setupToolbar();

    }

    private void setupToolbar() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            .setTitle(getString(R.string.insurance_details)));
    }
}
