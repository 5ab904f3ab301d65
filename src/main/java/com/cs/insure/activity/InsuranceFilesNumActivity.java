/*
 * Shows the insurance and correction attachments of one InsureOrgan as two read-only image grids,
 * each paired with a hint text that replaces the grid when its list is empty. The organ arrives as
 * the "insureOrgan" parcelable extra through start and is kept in a field. showAttachments renders
 * both grids from that field. When the signed-in user owns the organ's company, an edit item opens
 * InsuranceFilesNumEditActivity for a result, and an updated organ coming back replaces the field
 * and redraws both grids.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.app.App;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.view.MyGridView;

import java.util.List;

public class InsuranceFilesNumActivity extends BaseToolbarActivity {

  @Bind(R.id.image_insuran) MyGridView insuranView;
  @Bind(R.id.tv_insuran_hint) TextView insuranHint;

  @Bind(R.id.image_correct) MyGridView correctView;
  @Bind(R.id.tv_correct_hint) TextView correctHint;

  private AttachmentAdapter2 attachmentAdapter;
  private InsureOrgan insureOrgan;

  /**
   * The organ must not be null, because applyConfig and onCreateOptionsMenu read from it without a
   * check.
   */
  public static void start(Activity context, InsureOrgan insureOrgan) {
    Intent intent = new Intent(context, InsuranceFilesNumActivity.class);
    intent.putExtra("insureOrgan", insureOrgan);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_insurance_files_num);
    applyConfig();
  }

  private void applyConfig() {
    setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.insurance_files_num))
        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    if (getIntent().hasExtra("insureOrgan")) {
      insureOrgan = (InsureOrgan) getIntent().getParcelableExtra("insureOrgan");
    }
    showAttachments(insureOrgan);
  }

  private void showAttachments(InsureOrgan orgran) {
    bindAttachmentGrid(orgran.getInsureAttachment(), insuranView, insuranHint);
    bindAttachmentGrid(orgran.getCorrectAttachment(), correctView, correctHint);
  }

  /**
   * Each call builds a new adapter, so after showAttachments the attachmentAdapter field holds the
   * correction grid's adapter. An empty list clears the grid's adapter and shows the hint
   * instead.
   */
  private void bindAttachmentGrid(List<AttachMent> attachments, MyGridView gridView,
      TextView hint) {
    attachmentAdapter = new AttachmentAdapter2(this);
    if (StringUtils.isNotEmpty(attachments)) {
      hint.setVisibility(View.GONE);
      gridView.setAdapter(attachmentAdapter);
      attachmentAdapter.setItems(attachments);
    } else {
      gridView.setAdapter(null);
      hint.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results that the inherited isValidResult rejects are dropped before the result code is
    // looked at.
    if (!isValidResult(requestCode)) {
      return;
    }
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // 10000 is the request code that InsuranceFilesNumEditActivity.start uses, so this branch
        // receives that screen's saved organ.
        case 10000:
          if (data != null) {
            InsureOrgan insureOrgan =
                (InsureOrgan) data.getParcelableExtra("insureOrgan");
            // If the extra is missing, the current organ and both grids stay as they are.
            if (insureOrgan != null) {
              this.insureOrgan = insureOrgan;
              showAttachments(insureOrgan);
            }
          }
          break;
        default:
          break;
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The edit item is inflated only when the account's user id equals the user id of the organ's
    // company, so other viewers see no edit action.
    if (App.getInstance().getAccount().getUserID() == insureOrgan.getCompany().getUserId()) {
      getMenuInflater().inflate(R.menu.edit, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.edit) {
      // The editor is started for a result, and the organ it returns is handled in
      // onActivityResult under code 10000.
      InsuranceFilesNumEditActivity.start(this, insureOrgan);
    }
    return super.onOptionsItemSelected(item);
  }
}
