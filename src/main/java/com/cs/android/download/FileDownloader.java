/*
 * Downloads a URL in the background and reports back through a DownloadCallback. load asks for
 * storage read and write permissions. When they are granted, a pooled thread calls
 * HttpUtil.download, which posts progress as message 102; the result is then posted as 100 on
 * success, or as 101 with the URL on failure. The handler turns these messages into listener calls
 * on its own looper thread. A single listener field is shared, so each load call redirects
 * callbacks for downloads still running.
 */
package com.cs.android.download;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cs.common.callback.DownloadCallback;
import com.cs.common.util.HttpUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileDownloader {

    AtomicBoolean running = new AtomicBoolean(false);

    private ThreadPoolExecutor executor;

    private BlockingQueue<Runnable> taskQueue;

    private DownloadCallback listener;

    private Context context;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this object, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 100:
                if (listener != null) {
                    listener.onLoadSuccess(msg.obj.toString());
                }
                break;
            case 101:
                if (listener != null) {
                    listener.onLoadFail(msg.obj.toString());
                }
                break;
            case 102:
                if (listener != null) {
                    listener.onLoadProgress(msg.arg1, msg.arg2);
                }
                break;
            }
        }
    };

    public FileDownloader(Context inContext) {
        context = inContext;
        taskQueue = new LinkedBlockingQueue<Runnable>();
        // With an unbounded queue the pool never grows past its 3 core threads; extra downloads
        // wait in the queue.
        executor = new ThreadPoolExecutor(3, 50, 120, TimeUnit.SECONDS,
                taskQueue);
    }

    public void load(String url, DownloadCallback inListener) {
        listener = inListener;
        downloadWithPermission(url);
    }

    private void downloadWithPermission(final String path) {
        Acp.getInstance(context)
                .request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                fetchFile(path);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // A denied permission reports failure with the URL directly, without using
                        // the pool.
                        if (listener != null) {
                            listener.onLoadFail(path);
                        }
                    }
                });
    }

    private void fetchFile(String url) {
        try {
            Object file = HttpUtil.download(context, url, handler, 102, running);
            sendResult(file, 100);
        } catch (Exception err) {
            // Any exception from the download becomes a 101 failure carrying the URL instead of
            // the file.
            sendResult(url, 101);
        }
    }

    private void sendResult(Object result, int what) {
        Message msg = new Message();
        msg.obj = result;
        msg.what = what;
        handler.sendMessage(msg);
    }

    public String getCachePath() {
        return context.getExternalCacheDir().getPath();
    }

    public boolean isCached(String url) {
        return new File(getLocalPath(url)).exists();
    }

    public String getLocalPath(String url) {
        // Uses the text after the last slash as the file name, e.g. a/b/c.amr gives c.amr under
        // the external cache dir; a URL with no slash is used whole.
        int idx = url.lastIndexOf("/");
        String fileName = url.substring(idx + 1);
        return getCachePath() + File.separator + fileName;
    }

}
