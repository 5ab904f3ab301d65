/*
 * Displays two text blocks, practitioners and third party, for either an insurance organisation or
 * an insurance product received through the intent. applyConfig checks each extra on its own, sets
 * the toolbar title, then fills the views. An empty value makes its view GONE instead of showing
 * blank text.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsuranceProduct;
import com.cs.insure.entity.InsureOrgan;

public class FranchiseClauseActivity extends BaseToolbarActivity {

    @Bind(R.id.tv_worker)
    TextView tv_worker;
    @Bind(R.id.tv_third)
    TextView tv_third;

    private InsureOrgan organ;
    private InsuranceProduct product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchise_clause);
        applyConfig();
    }

    /**
     * Only the product extra is set here, so this path titles the toolbar with the product's name.
     */
    public static void launch(Activity context, InsuranceProduct insuranceProduct) {
        Intent intent = new Intent(context, FranchiseClauseActivity.class);
        intent.putExtra("insuranceProduct", insuranceProduct);
        context.startActivity(intent);
    }

    private void applyConfig() {

        // Both extras are checked independently. If both are present, the product block runs last,
        // so its toolbar title and texts replace the organisation's.
        if (getIntent().hasExtra("insureOrgan")) {
            organ = getIntent().getParcelableExtra("insureOrgan");
            setToolbarConfig(new ToolbarConfig()
                    .setTitle(getString(R.string.franchise_clause))
                    .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
            createBodyParams();
        }
        if (getIntent().hasExtra("insuranceProduct")) {
            product = getIntent().getParcelableExtra("insuranceProduct");
            setToolbarConfig(new ToolbarConfig()
                    .setTitle(product.getName())
                    .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
            bindProductInfo();
        }

    }

    private void createBodyParams() {

        // GONE removes the empty block from layout entirely, so it takes no space.
        if (StringUtils.isNotEmpty(organ.getPractitioners())) {
            tv_worker.setText(organ.getPractitioners());
        } else {
            tv_worker.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(organ.getThird_party())) {
            tv_third.setText(organ.getThird_party());
        } else {
            tv_third.setVisibility(View.GONE);
        }
    }

    private void bindProductInfo() {
        if (StringUtils.isNotEmpty(product.getPractitioners())) {
            tv_worker.setText(product.getPractitioners());
        } else {
            tv_worker.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(product.getThird_party())) {
            tv_third.setText(product.getThird_party());
        } else {
            tv_third.setVisibility(View.GONE);
        }

    }

}
