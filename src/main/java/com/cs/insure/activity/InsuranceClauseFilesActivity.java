/*
 * Shows the first clause attachment of an insured organization's product and opens it when tapped.
 * applyConfig reads the InsureOrgan from the intent, then createBodyParams puts the first
 * attachment into the text view's tag and its name into the text. A tap reads the tag back and
 * takes the URL before the first "|" in the attachment path. Without a local copy the file is
 * downloaded behind a loading indicator; with one, FileOpener opens it through the app's file
 * provider authority.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.InsureOrgan;

import java.io.File;
import java.util.List;

public class InsuranceClauseFilesActivity extends BaseToolbarActivity {

    private InsureOrgan insureOrgan;

    @Bind(R.id.tv_insurance_clause)
    TextView tv_insurance_clause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_caluse_files);
        applyConfig();
        // Must follow applyConfig, which sets insureOrgan from the intent.
        createBodyParams();
    }

    /**
     * Passes the organization as a parcelable extra under "insureOrgan", the key applyConfig
     * reads.
     */
    public static void start(Activity mActivity, InsureOrgan insureOrgan) {
        Intent intent = new Intent(mActivity, InsuranceClauseFilesActivity.class);
        intent.putExtra("insureOrgan", insureOrgan);
        mActivity.startActivity(intent);
    }

    private void applyConfig() {
        if (getIntent().hasExtra("insureOrgan")) {
            insureOrgan = getIntent().getParcelableExtra("insureOrgan");
        }

        setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.insurance_clause))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    }

    private void createBodyParams() {
        // With no product, the text view keeps its layout text and gets no tag, so taps do
        // nothing.
        if(insureOrgan.getInsuranceProduct()==null) return;
        showAttachment(insureOrgan.getInsuranceProduct().getAttachment(), tv_insurance_clause);
    }


    private void showAttachment(List<AttachMent> attachMents, TextView textView) {

        if (StringUtils.isNotEmpty(attachMents)) {
            // Only the first attachment is shown, even when the list holds several.
            AttachMent ment = attachMents.get(0);
            // The tag carries the attachment to open(), which has no other way to reach it.
            textView.setTag(ment);
            textView.setText(ment.getName());
        } else {
            // An empty list clears the text and sets no tag.
            textView.setText("");
        }
    }


    @OnClick(R.id.tv_insurance_clause)
    public void open() {
        AttachMent attachMent= (AttachMent) tv_insurance_clause.getTag();
        // The tag is null when no attachment was shown.
        if(attachMent!=null){
            openAttachment(attachMent);
        }

    }


    public void openAttachment(AttachMent attachMent) {
        // The path may hold several "|"-separated values, and only the first is used as the URL:
        // "a.pdf|b" gives "a.pdf".
        String[] strings = StringUtils.split(attachMent.getAttachment_path(), "|");
        com.cs.android.download.FileDownloader fileDownloader = new com.cs.android.download.FileDownloader(this);
        final String url = strings[0];
        // The downloader maps the URL to a local path; whether that file exists decides between
        // downloading and opening.
        String path = fileDownloader.getLocalPath(url);
        // download first if there is no local copy yet
        if (!new File(path).exists()) {

            showLoading(getString(R.string.down_office_downing));
            fileDownloader.load(url, new DownloadCallback() {
                @Override
                public void onLoadSuccess(String path) {
                    // A successful download only reports success and does not open the file; the
                    // next tap finds the local copy and opens it.
                    Toast.makeText(InsuranceClauseFilesActivity.this, R.string.down_office_success, Toast.LENGTH_SHORT).show();
                    hideLoading();
                }

                @Override
                public void onLoadFail(String url) {
                    hideLoading();
                    Toast.makeText(InsuranceClauseFilesActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadProgress(int loaded, int total) {

                }
            });

        } else {

            openFile(path);
        }
    }


    public void openFile(String path) {
        // Opens the file through the provider authority in AppConstants, which must match the file
        // provider the app declares.
        FileOpener.open(this, AppConstants.fileProviderAuthority, path);
    }

}
