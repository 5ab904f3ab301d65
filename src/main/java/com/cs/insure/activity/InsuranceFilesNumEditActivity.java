/*
 * Edits the insurance and correction attachment lists of one InsureOrgan through two photo pickers
 * and saves them to the server. The organ comes from the "insureOrgan" extra. createBodyParams
 * fills each picker with the existing attachments and keeps an "(n/20)" counter beside it.
 * onActivityResult forwards every result to both pickers, which were given codes 1133 and 1144.
 * The save item sends the attachment ids of both pickers, and on success the returned organ goes
 * back to the caller with RESULT_OK.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.request.EditInsureMaterialRequest;
import com.cs.insure.view.PhotoPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceFilesNumEditActivity extends BaseToolbarActivity {

  @Bind(R.id.image_insuran) PhotoPickerView insuranView;
  @Bind(R.id.tv_insuran_hint) TextView insuranHint;
  @Bind(R.id.insuran_num)  TextView insuranNum;

  @Bind(R.id.image_correct) PhotoPickerView correctView;
  @Bind(R.id.tv_correct_hint) TextView correctHint;
  @Bind(R.id.correct_num) TextView correctNum;

  private InsureOrgan insureOrgan;

  public static void start(Activity activity, InsureOrgan organ) {
    Intent intent = new Intent(activity, InsuranceFilesNumEditActivity.class);
    intent.putExtra("insureOrgan", organ);
    // InsuranceFilesNumActivity.onActivityResult checks for request code 10000 to pick up the
    // edited organ.
    activity.startActivityForResult(intent, 10000);
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_insurance_files_num_edit);
    applyConfig();
  }

  private void applyConfig() {
    setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.insurance_files_num))
        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    if (getIntent().hasExtra("insureOrgan")) {
      insureOrgan = (InsureOrgan) getIntent().getParcelableExtra("insureOrgan");
    }
    createBodyParams();
  }

  private void createBodyParams() {
    // showCount sets the starting counters, and after that the listener installed in
    // bindPhotoPicker updates them.
    showCount(insureOrgan.getInsureAttachment(), insuranNum);
    showCount(insureOrgan.getCorrectAttachment(), correctNum);
    // The two pickers get different codes because onActivityResult passes every result to both of
    // them.
    bindPhotoPicker(insureOrgan.getInsureAttachment(), insuranView, insuranNum, 1133);
    bindPhotoPicker(insureOrgan.getCorrectAttachment(), correctView, correctNum, 1144);
  }

  private void bindPhotoPicker(List<AttachMent> attachMents, PhotoPickerView pickerView,
      TextView num,
      int code) {
    // The limit of 20 matches the denominator shown in the "(n/20)" counter text.
    pickerView.setCount(20);
    pickerView.setCode(code);
    List<AttachMent> attachMentList = new ArrayList<>();
    if (StringUtils.isNotEmpty(attachMents)) {
      for (int i = 0, size = attachMents.size(); i < size; i++) {
        AttachMent attachMent = attachMents.get(i);
        // Each existing attachment gets its path set from attachment_path before it is handed to
        // the picker.
        attachMent.setPath(attachMent.getAttachment_path());
        attachMentList.add(attachMent);
      }
      if (StringUtils.isNotEmpty(attachMentList)) {
        // A null or empty input list skips this call, so the picker starts empty.
        pickerView.setAttachments(attachMentList, false);
      }
    }
    pickerView.setImageNumListener(new PhotoPickerView.ImageNumListener() {
      @Override public void onCountChanged(final int count) {
        // Example: when the picker reports a count of 3, the label reads "(3/20)".
        num.setText("(" + count + "/20)");
      }
    });
  }

  private void showCount(List<AttachMent> attachMent, TextView num) {
    // With no attachments, the label keeps whatever text the layout gives it.
    if (StringUtils.isNotEmpty(attachMent)) {
      num.setText("(" + attachMent.size() + "/20)");
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    insuranView.onActivityResult(requestCode, resultCode, data);
    correctView.onActivityResult(requestCode, resultCode, data);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.save, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save) {
      submit();
    }
    return super.onOptionsItemSelected(item);
  }

  private void submit() {
    EditInsureMaterialRequest request = new EditInsureMaterialRequest(this);
    Map<String, Object> params = new HashMap<>();
    // The request body holds the organ id plus each picker's attachment ids, joined with a comma
    // separator.
    params.put("id", insureOrgan.getId());
    String insureAttachments =
        StringUtils.join(insuranView.getImagesAdapter().getAttachmentIds(), ",");
    String correctAttachments =
        StringUtils.join(correctView.getImagesAdapter().getAttachmentIds(), ",");
    params.put("insure_attachment_ids", insureAttachments);
    params.put("correct_attachment_ids", correctAttachments);
    DataRequest dataRequest = new DataRequest(this);
    dataRequest.send(params, request);
    dataRequest.setCallback(new RequestCallback() {
      @Override public void onSuccess(final Map<String, Object> result) {
        // The updated organ is read from the "result" key and returned as the "insureOrgan" extra.
        // InsuranceFilesNumActivity reads it under request code 10000 to redraw its grids.
        InsureOrgan insureOrgan = (InsureOrgan) result.get("result");
        Intent data = new Intent();
        data.putExtra("insureOrgan", insureOrgan);
        setResult(RESULT_OK, data);
        ToastUtil.showToast(getApplicationContext(), R.string.submit_success);
        finish();
      }

      @Override public void onFailure(final Map<String, Object> result) {

      }
    });
  }
}
