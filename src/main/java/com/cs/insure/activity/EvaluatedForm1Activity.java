/*
 * First of three evaluation form steps. It is launched from a fragment with the Evaluate object,
 * shows form index 0, and its next menu item opens step two with the same evaluate and riskForms.
 * The base class supplies both of those fields.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;

public class EvaluatedForm1Activity extends BaseEvaluatedFormActivity {

    /**
     * Started through the fragment, so request 10000's result goes back to that fragment. Only
     * "evaluate" is put in the intent, with no "list" extra, unlike the later steps.
     */
    public static void launch(Fragment fragment, Evaluate evaluate) {
        Intent it = new Intent(fragment.getActivity(), EvaluatedForm1Activity.class);
        it.putExtra("evaluate", evaluate);
        fragment.startActivityForResult(it, 10000);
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
                getString(R.string.title_evaluated_form_1)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    }


    @Override
    protected int getFormIndex() {
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Moves on to step two, carrying the same evaluate and the current riskForms. Other items
        // go straight to super.
        if (item.getItemId() == R.id.next) {
            EvaluatedForm2Activity.launch(this, evaluate, riskForms);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
