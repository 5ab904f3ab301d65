/*
 * Detail section for courseware attachments. getContentView builds a short list plus an "all
 * courseware" link. setValue stores a full copy, shows at most maxDisplayCount rows and shows the
 * link only when more attachments exist. Each shown row gets the local path for its file, and a
 * tap either opens that file or downloads it, showing percent progress in the row and then opening
 * it. The link opens AllAttachActivity with the stored full list, and setBoolType and
 * setOnAllClickListener let callers override the link afterward.
 */
package com.cs.commonview.tasks.details.detailCourseware;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.android.download.FileDownloader;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.base.AbsDetailView;
import com.cs.commonview.tasks.details.entity.Attachment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件显示
 */
public class DetailCoursewareView extends AbsDetailView<List<Attachment>> {
    private TextView allCoursewareView;
    private RecyclerView attachRecyclerView;
    private View contentView;
    /**
     * Copy of the last non-null list passed to setValue, sent by the "all" link; a null value
     * keeps the previous entries.
     */
    private List<Attachment> attachments = new ArrayList<>();

    public DetailCoursewareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailCoursewareView(Context context) {
        this(context, null, 0);
    }

    public DetailCoursewareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected View getContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_courseware_view, null);
        attachRecyclerView = (RecyclerView) contentView.findViewById(R.id.courseware_recyclerview);
        allCoursewareView = (TextView) contentView.findViewById(R.id.all_courseware);

        // Reads attachments at click time, so it sends whatever setValue stored last.
        allCoursewareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //进去新页面显示所有
                AllAttachActivity.start(getContext(), (ArrayList) attachments);
            }
        });

        return contentView;
    }

    @Override
    public void setValue(List<Attachment> value) {
        if (value != null) {
            attachments.clear();
            // addAll copies references, so the setPath calls below also change the objects held
            // here.
            attachments.addAll(value);//保存
        }
        attachRecyclerView.setHasFixedSize(true);
        attachRecyclerView.setNestedScrollingEnabled(false);
        attachRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declared final because each row's click listener hands this adapter to
        // downloadAttachment for rebinding. A new adapter per call drops earlier rows.
        final ItemAdapter adapter = new ItemAdapter<>(getContext());
        attachRecyclerView.setAdapter(adapter);
        FileDownloader fileDownloader = new FileDownloader(getContext());
        int valueSize = StringUtils.isNotEmpty(value) ? value.size() : 0;

        //整个view的可见性
        rootView.setVisibility(View.VISIBLE);
        // Hides the entire section, title included, when there is nothing to show.
        if (valueSize == 0) {
            rootView.setVisibility(View.GONE);
        }

        //给view赋值
        if (valueSize > maxDisplayCount) {
            // Example with a cap of 4 and 7 attachments: the link shows, and only the first 4 get
            // local paths and rows. With 4 or fewer attachments, every one shows and the link
            // hides.
            allCoursewareView.setVisibility(View.VISIBLE);
            value = value.subList(0, maxDisplayCount);
            valueSize = maxDisplayCount;
        } else {
            allCoursewareView.setVisibility(View.GONE);
        }

        for (int i = 0; i < valueSize; i++) {
            final Attachment attachment = value.get(i);
            // Only the displayed attachments get a local path here; AllAttachActivity computes its
            // own for the full list.
            String localPath = fileDownloader.getLocalPath(attachment.getAttachmentPath());
            attachment.setPath(localPath);
            AttachmentItem attachmentItem = new AttachmentItem(attachment);
            attachmentItem.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    downloadAttachment((TextView) v, attachment, adapter);
                }
            });
            adapter.addItem(attachmentItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void downloadAttachment(final TextView view, final Attachment attachment, final ItemAdapter<AttachmentItem> adapter) {
        // Opens directly only when a path is known and the file still exists; otherwise it
        // downloads, so a deleted file is fetched again.
        if (attachment.getPath() != null && new File(attachment.getPath()).exists()) {
            openFile(attachment.getPath());
            return;
        }
        // The "#" pattern drops decimals: progress 30 of total 120 gives 25.0, which shows as
        // "25%".
        final DecimalFormat decimalFormat = new DecimalFormat("#");
        ToastUtil.show(getContext(), "开始下载...");
        FileDownloader fileDownloader = new FileDownloader(view.getContext());
        fileDownloader.load(attachment.getAttachmentPath(), new DownloadCallback() {
            @Override
            public void onLoadSuccess(String path) {
                attachment.setPath(path);
                // Opens the file first, then rebinds the rows, which puts the name back in place
                // of the percent text.
                openFile(path);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadFail(String url) {
                // A null path sends the next tap on this row to a new download.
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
        FileOpener.open(getContext(), getContext().getPackageName() + ".fileprovider", path);
    }

    /**
     * Overrides the link visibility that setValue chose; a later setValue call recomputes it, so
     * this must be called after setValue to take effect.
     */
    public void setBoolType(boolean isSee) {
        if (isSee) {//可查看
            allCoursewareView.setVisibility(View.VISIBLE);
        } else {//不可查看
            allCoursewareView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default handler, which opens AllAttachActivity with the stored list.
     */
    public void setOnAllClickListener(OnClickListener clickListener) {
        allCoursewareView.setOnClickListener(clickListener);
    }
}
