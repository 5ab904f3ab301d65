package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cs.android.download.FileDownloader;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CorrectContentItem;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.CompanyInsuranceCorrect;
import com.cs.insure.entity.InsureOrgan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the corrections (批改) of a policy, as the policy detail already holds them. A tap on a
 * correction's attachment downloads it once and opens the cached copy.
 */
public class CorrectContentActivity extends BaseToolbarActivity implements CorrectContentItem.OnAttachmentClickListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    private InsureOrgan organ;

    public static void start(Activity activity, InsureOrgan organ) {
        Intent intent = new Intent(activity, CorrectContentActivity.class);
        intent.putExtra("organ", organ);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_content);
        applyConfig();
        fillCorrects();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_correct_content)));
        organ = getIntent().getParcelableExtra("organ");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    private void fillCorrects() {
        List<CompanyInsuranceCorrect> corrects = organ != null ? organ.getCompany_insurance_correct() : null;
        if (!StringUtils.isNotEmpty(corrects)) {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        List<CorrectContentItem> items = new ArrayList<>();
        for (CompanyInsuranceCorrect correct : corrects) {
            CorrectContentItem item = new CorrectContentItem(correct);
            item.setListener(this);
            items.add(item);
        }
        ItemAdapter<CorrectContentItem> adapter = new ItemAdapter<>(this);
        recyclerview.setAdapter(adapter);
        adapter.addAll(0, items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachmentClick(AttachMent attachment) {
        FileDownloader fileDownloader = new FileDownloader(this);
        String remotePath = attachment.getAttachment_path();
        if (fileDownloader.isCached(remotePath)) {
            FileOpener.open(this, AppConstants.fileProviderAuthority, fileDownloader.getLocalPath(remotePath));
            return;
        }
        showLoading(getString(R.string.downloading));
        fileDownloader.load(remotePath, new DownloadCallback() {
            @Override
            public void onLoadSuccess(String filePath) {
                hideLoading();
                FileOpener.open(CorrectContentActivity.this, AppConstants.fileProviderAuthority, filePath);
            }

            @Override
            public void onLoadFail(String url) {
                hideLoading();
                ToastUtil.show(getApplicationContext(), R.string.download_fail);
            }

            @Override
            public void onLoadProgress(int current, int all) {
            }
        });
    }
}
