/*
 * Lets the user pick users from UsersByGroupRequest, in a mode chosen by the int extra "type".
 * When type is 1, a tap returns that account at once. Otherwise each tap is recorded in the
 * DataMap instance, which applyConfig caps at two, and the complete menu item commits it with
 * updateCacheMap and returns RESULT_OK. start puts only "account" in the Intent, so a launch
 * through start runs with type 0.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ChooseUserItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.DataMap;
import com.cs.insure.entity.UsersBean;
import com.cs.insure.request.UsersByGroupRequest;

import java.util.HashMap;
import java.util.Map;

public class ChooseUserActivity extends BaseCompanyActivity<ChooseUserItem> {
    /**
     * 1 means pick one user and return it; any other value, including the default 0, means the
     * multi-pick mode.
     */
    private int type;
    private DataMap dataMap = DataMap.getInstance();
    /**
     * Request code 1010. No "type" extra is added, so this path always runs the multi-pick mode.
     */
    public static void start(Activity context, Account account) {
        Intent intent = new Intent(context, ChooseUserActivity.class);
        intent.putExtra("account", account);
        context.startActivityForResult(intent, 1010);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("选择陪同人"));
        type = getIntent().getIntExtra("type", 0);
        searchView.setHint(getString(R.string.enter_username));
        // Caps the picks at two, with the toast text shown when the cap is passed, and switches
        // the map to its temporary cache before any pick; updateCacheMap on complete is the
        // matching commit.
        dataMap.setMaxNum(2);
        dataMap.setItoast("陪同人最多只能有两位！");
        dataMap.setCacheToTemporary();
    }
    @Override
    protected DataProvider createAdapter() {
        return new UsersByGroupRequest(this,type);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // Users are requested with no search params; only the type given to UsersByGroupRequest
        // shapes the list.
        return new HashMap<>();
    }

    @Override
    protected void onItemSelected(ChooseUserItem item) {
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("account", item.getAccount());
            setResult(RESULT_OK, intent);
            finish();
            return ;
        }
        UsersBean account = item.getAccount();
        // Both ids are compared as longs, and choosing the logged-in user shows a toast instead of
        // recording them. A user id that is not numeric makes parseLong throw.
        if (Long.parseLong(account.getUserID()) == App.getInstance().getAccount().getUserID()) {
            ToastUtil.show(getApplicationContext(), "该人员已是评估人！");
        } else {
            dataMap.replace(Long.parseLong(account.getUserID()), account.getUserName());
        }
        // Redraws the rows so they reflect the DataMap's contents after this tap.
        searchView.getSwipeRefresh().getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The complete button appears only in the multi-pick mode, because type 1 returns on the
        // first tap.
        if (type != 1)
            getMenuInflater().inflate(R.menu.complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Commits the temporary picks to the map before returning RESULT_OK with no data.
        if (item.getItemId() == R.id.complete) {
            dataMap.updateCacheMap();
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
