/*
 * Lists the attachments of a service record passed in as the "serviceInfo" parcelable, and opens
 * or downloads each one on tap. createBodyParams gives every attachment the local path the
 * downloader uses for its URL. A tap then opens the file directly if it already exists there.
 * Otherwise a download starts, and the tapped TextView shows the progress as a percentage. On
 * success or failure, the new path or null is written back onto the attachment and the list is
 * redrawn.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.download.FileDownloader;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.tasks.details.entity.Attachment;
import com.cs.insure.R;
import com.cs.insure.adapter.item.AttachmentItem;
import com.cs.insure.entity.ServiceInfoBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class ServerAttachActivity extends BaseToolbarActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private ItemAdapter<AttachmentItem> adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_attach);
        applyConfig();
        // applyConfig must run first because createBodyParams adds items to the adapter it
        // creates.
        createBodyParams();
    }

    private void applyConfig() {
        title = getIntent().getStringExtra("title");
        setToolbarConfig(new ToolbarConfig()
                .setTitle(TextUtils.isEmpty(title) ? "全部课件" : title)
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter<>(this);
        recyclerview.setAdapter(adapter);
    }

    private void createBodyParams() {
        ServiceInfoBean serviceInfoBean = (ServiceInfoBean) getIntent().getParcelableExtra("serviceInfo");
        List<Attachment> attachments = serviceInfoBean.getAttachmentAtt();

        final FileDownloader downloader = new FileDownloader(this);

        if(StringUtils.isNotEmpty(attachments)) {
            for(final Attachment attachment:attachments) {
                // Working out the save path in advance lets openAttachment check whether the file
                // exists without starting a download.
                String savePath = downloader.getLocalPath(attachment.getAttachmentPath());

                attachment.setPath(savePath);

                AttachmentItem item = new AttachmentItem(attachment);

                item.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAttachment((TextView) view, attachment);
                    }
                });

                adapter.addItem(item);
            }
            // One full refresh after all items are added, rather than one per item.
            adapter.notifyDataSetChanged();

        }


    }

    private void openAttachment(final TextView textView, final Attachment attch) {
        String filepath = attch.getPath();
        // A null path, which a failed download leaves behind, and a missing file both lead to a
        // fresh download.
        if (filepath != null && new File(filepath).exists()) {
            openFile(attch.getPath());
        } else {
            final DecimalFormat df = new DecimalFormat("#");
            ToastUtil.show(getApplicationContext(),"开始下载...");
            new FileDownloader(textView.getContext()).load(attch.getAttachmentPath(), new DownloadCallback() {
                @Override
                public void onLoadSuccess(String path) {
                    attch.setPath(path);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onLoadFail(String url) {
                    attch.setPath(null);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onLoadProgress(int loaded, int total) {
                    attch.setStatus(1);
                    // The pattern "#" rounds to a whole number; for example, 512 of 2048 bytes
                    // gives 0.25 × 100 = 25, shown as "25%".
                    String str = df.format(((double) loaded / (double) total) * 100);
                    textView.setText(str + "%");
                }
            });
        }
    }

    public void openFile(String filepath) {
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // this app declares; otherwise the file cannot be shared with the app that opens it.
        String authority = getPackageName() + ".fileprovider";
        FileOpener.open(this, authority, filepath);
    }


}
