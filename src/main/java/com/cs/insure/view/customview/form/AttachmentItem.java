/*
 * Renders one attachment field of a policy form as a row whose text names the file and opens it
 * when tapped. createView fills the title, required marker, hint and display text from the item
 * and wires the tap to openAttachment. openAttachment opens a locally cached copy through
 * FileOpener, or downloads the file with FileDownloader and opens the path that the success
 * callback reports. getValue returns the item's raw value, which is the same string handed to the
 * downloader, not the displayed name.
 */
package com.cs.insure.view.customview.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.android.download.FileDownloader;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;

public class AttachmentItem extends BaseFormItem<InsurePolicy.Item> {

    /**
     * Assigned in createView; it shows a file name built from the item, not the raw value.
     */
    TextView contentView;
    public AttachmentItem(Context context) {
        super(context);
    }

    @Override
    public View createView(InsurePolicy.Item item, LinearLayout parent) {
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.policy_attach_item, parent, false);
        contentView = (TextView) view.findViewById(R.id.item_content);
        TextView titleView = (TextView) view.findViewById(R.id.item_title);
        TextView requireView = (TextView) view.findViewById(R.id.item_require);
        // Only a require flag of exactly 1 shows the marker; any other value makes it INVISIBLE,
        // which still keeps its layout space.
        requireView.setVisibility(item.getRequire() == 1 ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(item.getName() == null ? "未知" : item.getName());
        contentView.setHint(item.getPlace_holder() == null ? "" : item.getPlace_holder());
        // Captured as final, so the click listener opens the value as it was when the view was
        // built.
        final String value = item.getVal();
        final String extsion = StringUtils.getFileExtension(value);
        // Shows the item name plus the extension taken from the value; if getFileExtension yields
        // pdf for a name Policy, the row reads Policy.pdf. An empty value leaves the text empty so
        // the hint shows.
        contentView.setText(item.getVal().equals("") ? "" : item.getName() + "." + extsion);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachment(value);
            }
        });

        return view;
    }

    @Override
    public String getValue() {
        return item.getVal();
    }

    // Opens the cached file directly, otherwise downloads it first
    private void openAttachment(String url) {
        // An empty value means nothing is attached, so a tap does nothing.
        if (!url.equals("")) {
            FileDownloader loader = new FileDownloader(context);
            // A cached file opens at once through the app's FileProvider authority, and no
            // download is started.
            if (loader.isCached(url)) {
                ToastUtil.show(context, "打开中...");
                FileOpener.openFile(context, AppConstants.fileProviderAuthority, loader.getLocalPath(url));
            } else {
                ToastUtil.show(context, "开始下载...");
                // The file is opened only from the success callback, using the path it reports; a
                // failure only shows a toast.
                loader.load(url, new DownloadCallback() {

                    @Override
                    public void onLoadSuccess(String path) {
                        FileOpener.openFile(context, AppConstants.fileProviderAuthority, path);
                        ToastUtil.show(context, "下载成功");
                    }

                    @Override
                    public void onLoadFail(String url) {
                        ToastUtil.show(context, "下载失败");
                    }

                    @Override
                    public void onLoadProgress(int progress, int total) {

                    }
                });
            }
        }
    }
}
