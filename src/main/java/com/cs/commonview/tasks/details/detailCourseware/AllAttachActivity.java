/*
 * Full-screen list of attachments passed through the launching intent, where tapping a row opens
 * the file if a local copy exists and otherwise downloads it first. createBodyParams gives each
 * attachment the local path that FileDownloader computes for its remote path before building the
 * rows. startDownload checks that path on disk to choose between opening and downloading. During a
 * download the tapped row's text shows percent progress, and the success or failure callback
 * rebinds all rows.
 */
package com.cs.commonview.tasks.details.detailCourseware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cs.android.download.FileDownloader;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.entity.Attachment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AllAttachActivity extends BaseToolbarActivity {
    private RecyclerView recyclerView;
    private ItemAdapter<AttachmentItem> adapter;

    /**
     * Called by DetailCoursewareView's "all" link; the "list" key must match the one read in
     * createBodyParams.
     */
    public static void start(Context context, ArrayList<Attachment> attachments) {
        Intent intent = new Intent(context, AllAttachActivity.class);
        intent.putExtra("list", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        applyConfig();

        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle("全部课件")
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundResource(R.color.activity_bg_default);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ItemAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void createBodyParams() {
        ArrayList<Attachment> attachments = getIntent().getParcelableArrayListExtra("list");

        FileDownloader fileDownloader = new FileDownloader(this);
        if (StringUtils.isNotEmpty(attachments)) {
            for (final Attachment attachment : attachments) {
                // Stores the path the file would have locally; startDownload opens it directly
                // when that file already exists.
                String localPath = fileDownloader.getLocalPath(attachment.getAttachmentPath());
                attachment.setPath(localPath);
                AttachmentItem attachmentItem = new AttachmentItem(attachment);
                // Each listener captures its own attachment. The clicked view is the row's name
                // TextView, so the cast in onClick holds.
                attachmentItem.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload((TextView) v, attachment);
                    }
                });
                adapter.addItem(attachmentItem);
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void startDownload(final TextView view, final Attachment attachment) {
        // Both checks matter: a null path means no local copy is known, and a path whose file is
        // gone falls through to a fresh download.
        if (attachment.getPath() != null && new File(attachment.getPath()).exists()) {
            openFile(attachment.getPath());
            return;
        }
        // The "#" pattern formats without decimals, so progress 50 of total 200 gives 25.0 and the
        // row shows "25%".
        final DecimalFormat decimalFormat = new DecimalFormat("#");
        ToastUtil.show(getApplicationContext(), "开始下载...");
        FileDownloader fileDownloader = new FileDownloader(view.getContext());
        fileDownloader.load(attachment.getAttachmentPath(), new DownloadCallback() {
            @Override
            public void onLoadSuccess(String path) {
                attachment.setPath(path);
                // Rebinding puts the attachment name back in place of the percent text before the
                // file is opened.
                adapter.notifyDataSetChanged();
                openFile(attachment.getPath());
            }

            @Override
            public void onLoadFail(String url) {
                // Clearing the path makes the next tap start a new download instead of trying to
                // open a missing file.
                attachment.setPath(null);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadProgress(int progress, int total) {
                attachment.setStatus(1);
                String string = decimalFormat.format((double) progress / total * 100);
                view.setText(string + "%");
            }
        });
    }

    public void openFile(String path) {
        // Builds the authority from the app package name plus ".fileprovider" and passes it to
        // FileOpener along with the path.
        FileOpener.open(this, getPackageName() + ".fileprovider", path);
    }
}
