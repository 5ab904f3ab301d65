/*
 * A two-tab screen for evaluation tasks, with tab titles "未评估" (not evaluated) and "已评估"
 * (evaluated). It supplies its two fragments and titles to BaseToolbarTabActivity through the
 * overrides below. Its create menu item opens CreateEvaluateTaskActivity.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.EvaluatedFragment;
import com.cs.insure.activity.fragment.EvaluatedNotFragment;

public class EvaluatedActivity extends BaseToolbarTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is left empty.
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the create item starts a new task. Every item, including that one, is still passed
        // on to super.
        if (item.getItemId() == R.id.create) {
            CreateEvaluateTaskActivity.launch(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment applyConfig() {
        // Supplies the fragment built by EvaluatedNotFragment.setupSearchView to the base tab
        // activity.
        return EvaluatedNotFragment.setupSearchView();
    }

    @Override
    protected Fragment createBodyParams() {
        // Supplies the fragment built by EvaluatedFragment.setupSearchView to the base tab
        // activity.
        return EvaluatedFragment.setupSearchView();
    }

    @Override
    protected String getLeftTitle() {
        return "未评估";
    }

    @Override
    protected String getRightTitle() {
        return "已评估";
    }
}
