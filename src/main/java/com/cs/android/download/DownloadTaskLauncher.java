/*
 * Wraps a DownloadTask built from a DataProvider plus an optional handler and display settings,
 * then runs it. Each shorter constructor fills the next one's extra arguments with defaults,
 * ending at the seven-argument one that creates the task. Nothing runs until start is called.
 */
package com.cs.android.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.cs.android.data.DataProvider;

public class DownloadTaskLauncher {

    private DownloadTask task;

    public DownloadTaskLauncher(Context inContext,
            DataProvider inDataProvider) {
        // Passes a null id, which in turn leads to null handler settings and progress shown.
        this(inContext, inDataProvider, null);
    }

    public DownloadTaskLauncher(Context inContext,
            DataProvider inDataProvider, Integer inNetworkingId) {
        this(inContext, inDataProvider, inNetworkingId, null, null, null);
    }

    public DownloadTaskLauncher(Context inContext,
            DataProvider inDataProvider, Integer inNetworkingId,
            Handler inHandler, Integer inHandlerMessageType,
            Integer inAlertDialogTitle) {
        // Defaults to showing progress.
        this(inContext, inDataProvider, inNetworkingId, inHandler,
                inHandlerMessageType, inAlertDialogTitle, true);
    }

    public DownloadTaskLauncher(Context inContext,
            DataProvider inDataProvider, Integer inMessageId,
            Handler inHandler, Integer inHandlerMessageType,
            Integer inShowAlert, Boolean inShowProgress) {
        task = new DownloadTask(inContext, inDataProvider, inMessageId,
                inHandler, inHandlerMessageType, inShowAlert, inShowProgress);
    }

    public void start() {
        // From Honeycomb on, plain execute runs AsyncTasks one at a time, so the thread pool
        // executor lets this task run alongside others.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
