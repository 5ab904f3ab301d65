/*
 * Shows the fields of one report record as a rule detail list, with a title and a status badge.
 * The ReportRecord arrives as the "report" extra from start, and onCreate sets up the RecyclerView
 * and adapter before populateRecord fills them. Fields of type "annex" can be tapped: a tap
 * downloads the file when it is not yet in the external cache directory, and opens it through the
 * app's file provider once it is there.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cs.android.download.FileDownloader;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RuleInfoItem;
import com.cs.insure.entity.ReportRecord;

import java.io.File;
import java.util.List;

public class RuleInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.recyclerview_rule)
    RecyclerView recyclerview;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_image)
    ImageView img;
    /**
     * Holds the item being built in the populate loop; setupAnnexListener attaches its listener to
     * whatever item this field holds when it is called.
     */
    private RuleInfoItem ruleInfoItem;
    public ItemAdapter<RuleInfoItem> adapter;

    public static void start(Context context, ReportRecord record) {
        Intent intent = new Intent(context, RuleInfoActivity.class);
        intent.putExtra("report", record);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_info);
        initViews();
        populateRecord();
    }

    private void initViews() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(getString(R.string.rule_info)));

        adapter = new ItemAdapter<>(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setContext(this);

    }

    private void populateRecord() {
        // The record must be present, because its title, status and fields are read without a null
        // check.
        ReportRecord record = (ReportRecord) getIntent().getParcelableExtra("report");
        if (StringUtils.isNotEmpty(record.getF1())) {
            title.setText(record.getF1());
        }
        // Status 1 shows the in-force badge; every other status shows the repealed badge.
        if (record.getStatus() == 1) {//1生效
            img.setBackgroundResource(R.drawable.take_effect);
        } else {
            img.setBackgroundResource(R.drawable.info_repeal);
        }
        List<ReportRecord.FieldBean> datas = record.getField();
        // Fields are added from last to first, so a record with fields A, B, C lists C, B, A.
        for (int i = datas.size() - 1; i >= 0; i--) {
            ReportRecord.FieldBean field = datas.get(i);
            ruleInfoItem = new RuleInfoItem(field);
            if (field.getType().equals("annex")) {
                // This must run after ruleInfoItem is set for this field and before the next
                // iteration replaces it, or the listener lands on the wrong row.
                setupAnnexListener(field);
            }
            adapter.add(ruleInfoItem);
        }
        adapter.notifyDataSetChanged();
    }

    public void setupAnnexListener(ReportRecord.FieldBean field) {
        ruleInfoItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value holds parts separated by "|", and only the first part, the download
                // URL, is used. For "files/rule.pdf|extra" the URL is "files/rule.pdf" and the
                // cached file name is "rule.pdf".
                String[] value = StringUtils.split(field.getValue(), "|");
                FileDownloader downloader = new FileDownloader(RuleInfoActivity.this);
                final String url = value[0];
                String fileName = value[0].substring(value[0].lastIndexOf("/") + 1);
                final String file = getExternalCacheDir().getPath() + File.separator + fileName;
                // The cache is checked by file name alone, so two annexes whose URLs end in the
                // same name share one cached path.
                if (!new File(file).exists()) {
                    showLoading(getString(R.string.down_office_downing));
                    downloader.load(url, new DownloadCallback() {
                        @Override
                        public void onLoadProgress(int current, int total) {
                        }

                        @Override
                        public void onLoadSuccess(String path) {
                            // A successful download only reports success, refreshes the list and
                            // hides the loading message; the file is not opened here.
                            Toast.makeText(RuleInfoActivity.this, R.string.down_office_success, Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            hideLoading();
                        }

                        @Override
                        public void onLoadFail(String url) {
                            hideLoading();
                            Toast.makeText(RuleInfoActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    openDownloadedFile(file);
                }
            }
        });
    }

    public void openDownloadedFile(String localPath) {
        FileOpener.openFile(this, AppConstants.fileProviderAuthority, localPath);
    }
}
