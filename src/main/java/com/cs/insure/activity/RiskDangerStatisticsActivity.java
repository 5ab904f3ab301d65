/*
 * Screen with two buttons that switch a container between a danger-level statistics fragment and a
 * rectification status fragment for one DomainFromGrid. applyConfig reads the DomainFromGrid from
 * the intent, builds both fragments from it once and shows the danger-level one. createBodyParams
 * then wires both buttons to onClick, which calls showFragment with the matching stored instance.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.DangerLevelStaticksFragment;
import com.cs.insure.activity.fragment.RectificationConditionFragment;
import com.cs.insure.entity.DomainFromGrid;

public class RiskDangerStatisticsActivity extends BaseToolbarActivity implements View.OnClickListener{

    /**
     * DomainFromGrid travels as a Parcelable extra under the key that applyConfig reads back.
     */
    public static void start(Context context, DomainFromGrid domainFromGrid) {
        Intent intent = new Intent(context, RiskDangerStatisticsActivity.class);
        intent.putExtra("domainFromGrid", domainFromGrid);
        context.startActivity(intent);
    }

    @Bind(R.id.danger_level_staticks)
    RadioButton dangerLevelStaticks;
    @Bind(R.id.rectification_condition)
    RadioButton rectificationCondition;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.fragment_risk_content)
    FrameLayout fragmentRiskContent;
    private DangerLevelStaticksFragment dangerLevelFragment;
    private RectificationConditionFragment rectificationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_danger_statistics);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.risk_danger))
        );

        // Both fragments receive the same object; if the extra is absent they are built with null.
        DomainFromGrid d = getIntent().getParcelableExtra("domainFromGrid");
        dangerLevelFragment = DangerLevelStaticksFragment.newInstance(d);
        rectificationFragment = RectificationConditionFragment.newInstance(d);
        // The danger-level fragment is the one shown first, whichever button is pressed later.
        showFragment(dangerLevelFragment);
    }

    private void createBodyParams() {
        rectificationCondition.setOnClickListener(this);
        dangerLevelStaticks.setOnClickListener(this);
    }

    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment is currently in the container, so the two instances
        // created in applyConfig are swapped in and out rather than stacked.
        transaction.replace(R.id.fragment_risk_content, fragment);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.danger_level_staticks :
                showFragment(dangerLevelFragment);
                break;
            case R.id.rectification_condition :
                showFragment(rectificationFragment);
                break;
        }
    }

}
