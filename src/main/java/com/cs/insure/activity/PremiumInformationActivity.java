/*
 * Shows the premium figures of one InsureOrgan passed as a parcelable extra, with no network
 * request. applyConfig reads the extra and sets the toolbar. createBodyParams then formats the
 * main, additional and total insured money to two decimals into the three rows.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import java.text.DecimalFormat;

/**
 * 保费信息
 */
public class PremiumInformationActivity extends BaseToolbarActivity {

    /**
     * This stays null when the intent has no "insureOrgan" extra, and then the rows keep their
     * layout defaults.
     */
    private InsureOrgan insureOrgan;
    @Bind(R.id.main_insure_money)
    DetailLineView mainInsureMoney;
    @Bind(R.id.additional_insure_money)
    DetailLineView additionalInsureMoney;
    @Bind(R.id.insure_money)
    DetailLineView insureMoney;

    public static void start(Context context, InsureOrgan insureOrgan) {
        Intent starter = new Intent(context, PremiumInformationActivity.class);
        starter.putExtra("insureOrgan", insureOrgan);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_information);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        // The hasExtra check leaves insureOrgan null, rather than reading a missing key.
        if (getIntent().hasExtra("insureOrgan")) {
            insureOrgan = getIntent().getParcelableExtra("insureOrgan");
        }
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.premium_information))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    }

    private void createBodyParams() {
        // The rows are filled only when main products are present, even though the products
        // themselves are not displayed.
        if (null != insureOrgan && null != insureOrgan.getMain_products()) {
            // The "0.00" pattern always prints two decimals and no grouping: 1234.5 becomes
            // "1234.50" and 0 becomes "0.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            mainInsureMoney.setValue("" + decimalFormat.format(insureOrgan.getMain_insure_money()));
            additionalInsureMoney.setValue("" + decimalFormat.format(insureOrgan.getAdditional_insure_money()));
            insureMoney.setValue("" + decimalFormat.format(insureOrgan.getInsure_money()));
        }
    }
}
