/*
 * Shows a static scoring-rules page: start launches it, and onCreate inflates the layout and sets
 * up a toolbar with a back icon and a title from a string resource.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

public class ScoringRulesActivity extends BaseToolbarActivity {

    /**
     * The intent carries no extras, and the toolbar title always comes from
     * R.string.scoring_rules_title.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ScoringRulesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_rules);
        applyConfig();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.scoring_rules_title)));
    }
}
