package com.cs.common.callback;

/**
 * Progress and result of a file download (FileDownloader), delivered on the main thread.
 */
public interface DownloadCallback {
    /** The download finished; path is the local file. */
    void onLoadSuccess(String path);

    /** The download failed (or storage permission was denied); url is the address that was asked for. */
    void onLoadFail(String url);

    /** Bytes loaded so far of the total (total is -1 when the server did not say). */
    void onLoadProgress(int loaded, int total);
}
