/*
 * Second evaluation form step. It is opened from step one with the Evaluate object and the
 * riskForms list, and shows form index 1. Its next menu item opens step three with the same data.
 * The base class holds evaluate and riskForms.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.RiskForm;

import java.util.ArrayList;

public class EvaluatedForm2Activity extends BaseEvaluatedFormActivity {

    /**
     * Extras are "evaluate" and "list". Request code 10000 is the same one step one uses, so the
     * result of the chain returns to the launching activity.
     */
    public static void launch(Activity activity, Evaluate evaluate, ArrayList<RiskForm> riskForms) {
        Intent it = new Intent(activity, EvaluatedForm2Activity.class);
        it.putExtra("evaluate", evaluate);
        it.putExtra("list", riskForms);
        activity.startActivityForResult(it, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCloseOnBack(true);
        // A submitted task comes back on 10000 and is handed on to the caller.
        setFinishOnResult(true);
        initViews();
        loadForm(evaluate);
    }

    private void initViews() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setTitle(
                getString(R.string.title_evaluated_form_2)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    }

    @Override
    protected int getFormIndex() {
        return 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens step three with the same evaluate and riskForms. Other items go straight to super.
        if (item.getItemId() == R.id.next) {
            EvaluatedForm3Activity.launch(this, evaluate, riskForms);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
