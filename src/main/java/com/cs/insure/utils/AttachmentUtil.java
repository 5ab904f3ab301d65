/*
 * Resolves an attachment's remote path to the downloader's local path and opens it through
 * FileOpener with the app's file provider authority. The Actions callbacks let the calling screen
 * show and hide progress around a download. None of them fires when the file is already present.
 */
package com.cs.insure.utils;

import android.app.Activity;

import com.cs.android.download.FileDownloader;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.listener.Actions;

import java.io.File;

/**
 * Opens an attachment's file, downloading it first when it is not on the device yet.
 */
public class AttachmentUtil {
    /**
     * A file on the device opens at once. Otherwise it is downloaded: actions.onRefresh() when the
     * download starts, onStop() when it ends, onStart() after a success, before the file opens.
     */
    public static void showAttachment(AttachMent attachMent, final Activity activity, final Actions actions) {
        // Only the first "|"-separated entry of the path is the file.
        String remotePath = StringUtils.split(attachMent.getAttachment_path(), "|")[0];
        FileDownloader downloader = new FileDownloader(activity);
        String localPath = downloader.getLocalPath(remotePath);
        // The local path is derived from the remote path, so a file downloaded earlier is reused
        // rather than fetched again.
        if (new File(localPath).exists()) {
            FileOpener.open(activity, AppConstants.fileProviderAuthority, localPath);
            return;
        }
        actions.onRefresh();
        downloader.load(remotePath, new DownloadCallback() {
            @Override
            public void onLoadSuccess(String path) {
                // onStop runs on both outcomes, so whatever onRefresh started is always ended.
                actions.onStop();
                actions.onStart();
                FileOpener.open(activity, AppConstants.fileProviderAuthority, path);
            }

            @Override
            public void onLoadFail(String url) {
                actions.onStop();
                // On failure nothing is opened; only a toast reports it.
                ToastUtil.show(activity, R.string.down_error);
            }

            @Override
            public void onLoadProgress(int loaded, int total) {
            }
        });
    }
}
