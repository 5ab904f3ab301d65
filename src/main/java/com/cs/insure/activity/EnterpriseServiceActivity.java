package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.DenialOfServiceFragment;
import com.cs.insure.activity.fragment.ServiceRequestFragment;

/**
 * Service applications (服务申请) of the enterprises: the left tab lists the applications, the right
 * tab the give-up-service records. "+" applies for a service, and the statistics item opens the
 * review statistics of both.
 */
public class EnterpriseServiceActivity extends BaseToolbarTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.statistics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create) {
            ChooseServiceEnterpriseActivity.start(this);
        } else if (item.getItemId() == R.id.statistics) {
            startActivity(new Intent(this, ServiceRequestStatisticsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment applyConfig() {
        return ServiceRequestFragment.newInstance();
    }

    @Override
    protected Fragment createBodyParams() {
        return DenialOfServiceFragment.newInstance();
    }

    @Override
    protected String getLeftTitle() {
        return "服务申请";
    }

    @Override
    protected String getRightTitle() {
        return "放弃服务";
    }
}
