/*
 * Switches one container between a StatusToOperateFragment and a StatusOperatedFragment using two
 * radio buttons. showTab hides whichever fragments already exist, then either shows the chosen one
 * or adds it under the tag "toOperate" or "operated" the first time. Both onCreate paths end in
 * showTab(0), so the first tab is what appears at start. The search item opens
 * InsuranceInfoSearchActivity with a status filter and a title picked by the checked tab.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.StatusOperatedFragment;
import com.cs.insure.activity.fragment.StatusToOperateFragment;
import com.cs.insure.entity.action.PushAction;

public class InsuranceInfoActivity extends BaseToolbarActivity  implements View.OnClickListener {

  @Bind(R.id.rb_to_operate) RadioButton rb_to_operate;
  @Bind(R.id.rb_operated) RadioButton rb_operated;
  @Bind(R.id.toolbar)Toolbar toolbar;
  @Bind(R.id.fragment_status) FrameLayout fragment_status;

  private StatusToOperateFragment toOperateFragment;
  private StatusOperatedFragment operatedFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_insurance_info);
    // After recreation the fragment manager has already restored both fragments, so they are
    // looked up by tag. Without this lookup, showTab would add a second copy to the container.
    if(savedInstanceState != null){
      toOperateFragment = (StatusToOperateFragment) getSupportFragmentManager().findFragmentByTag("toOperate");
      operatedFragment = (StatusOperatedFragment) getSupportFragmentManager().findFragmentByTag("operated");
    }
    applyConfig();
    createBodyParams();
  }

  private void applyConfig(){
    setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            .setTitle(getString(R.string.to_insurance_info)));
    // The event is posted through the inherited eventHelper before the first tab is shown.
    eventHelper.post("ACTION_PUSH_DATA",new PushAction(0,false));
    // Tab 0 is shown at start. After recreation, its restored fragment is found and shown instead
    // of being added again.
    showTab(0);
  }
  private void createBodyParams() {
    rb_to_operate.setOnClickListener(this);
    rb_operated.setOnClickListener(this);
  }

  @Override public void onClick(final View view) {
    switch(view.getId()){
      case R.id.rb_operated:
       showTab(1);
        break;
      case R.id.rb_to_operate:
        showTab(0);
        break;
    }
  }
  private void showTab(int idx) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Both fragments share R.id.fragment_status, so hiding both first leaves only the chosen one
    // visible.
    hideFragments(transaction);
    switch(idx){
      case 0:
        if(toOperateFragment == null){
          toOperateFragment = StatusToOperateFragment.newInstance();
          transaction.add(R.id.fragment_status,toOperateFragment,"toOperate");
        }else{
          transaction.show(toOperateFragment);
        }
        // Checking the button here keeps the radio state in step when showTab is called from
        // applyConfig rather than from a click.
        rb_to_operate.setChecked(true);
        break;
      case 1:
        if(operatedFragment == null){
          operatedFragment = StatusOperatedFragment.newInstance();
          transaction.add(R.id.fragment_status,operatedFragment,"operated");
        }else{
          transaction.show(operatedFragment);
        }
        rb_operated.setChecked(true);
        break;
    }
    transaction.commit();
  }

  private void hideFragments(FragmentTransaction transaction) {
    if(toOperateFragment != null)
      transaction.hide(toOperateFragment);
    if(operatedFragment != null)
      transaction.hide(operatedFragment);
  }

  private void openSearch() {
    // The checked tab picks the status filter: "1" for the to-operate tab and "3,2" for the other,
    // each with its own title string.
    if(rb_to_operate.isChecked()){
      InsuranceInfoSearchActivity.start(this,"1",
          "\u7533\u8bf7\u6295\u4fdd\u5f85\u64cd\u4f5c\u4f01\u4e1a\u641c\u7d22");
    }else{
      InsuranceInfoSearchActivity.start(this,"3,2",
          "\u7533\u8bf7\u6295\u4fdd\u5df2\u64cd\u4f5c\u4f01\u4e1a\u641c\u7d22");
    }
  }

  @Override  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == R.id.search){
      openSearch();
    }
    return super.onOptionsItemSelected(item);
  }
}
