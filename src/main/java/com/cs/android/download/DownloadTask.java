/*
 * Wraps one DataProvider request in an AsyncTask. onPreExecute may show a loading dialog on the
 * main thread. doInBackground then calls getParams on a worker thread and keeps any exception in
 * error. onPostExecute, back on the main thread, closes the dialog, may show the failure, and
 * posts the result when a handler and message type were given. The error field is written in the
 * background and read afterwards, which relies on AsyncTask running the two steps in that order.
 */
package com.cs.android.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cs.android.data.DataProvider;
import com.cs.common.loading.LoadingDialog;

import java.util.Map;

/**
 * Runs a DataProvider's request (its getParams) off the main thread. The result map goes to the
 * handler as message handlerMessageType (obj = the map, null when the request gave none). A
 * failure is logged; with an alert title it is also shown in a dialog. While it runs, a loading
 * dialog with the message text is shown when showProgress is set and there is a message and an
 * Activity to show it on.
 */
public class DownloadTask extends AsyncTask<Void, Void, Map<String, Object>> {
    private static final String TAG = "DownloadTask";

    private final Context context;
    private final DataProvider dataProvider;
    private final Integer messageId;
    private final Handler handler;
    private final Integer handlerMessageType;
    private final Integer alertTitle;
    private final boolean showProgress;
    private LoadingDialog loadingDialog;
    private Exception error;

    public DownloadTask(Context context, DataProvider dataProvider, Integer messageId, Handler handler,
                        Integer handlerMessageType, Integer alertTitle, Boolean showProgress) {
        this.context = context;
        this.dataProvider = dataProvider;
        this.messageId = messageId;
        this.handler = handler;
        this.handlerMessageType = handlerMessageType;
        this.alertTitle = alertTitle;
        // A null Boolean counts as false, so callers may pass null to mean no loading dialog.
        this.showProgress = showProgress != null && showProgress;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is skipped for a finishing Activity, so no window is put on a screen that is
        // closing.
        if (showProgress && messageId != null && context instanceof Activity
                && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context, context.getString(messageId));
            loadingDialog.show();
        }
    }

    @Override
    protected Map<String, Object> doInBackground(Void... voids) {
        try {
            // Any Exception from getParams, checked or not, is caught here, so the task still
            // reaches onPostExecute with a null result.
            return dataProvider.getParams();
        } catch (Exception e) {
            error = e;
            Log.w(TAG, "request failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {
        // isShowing is checked because the dialog may already have been closed while the request
        // ran.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (error != null && alertTitle != null && context instanceof Activity
                && !((Activity) context).isFinishing()) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(String.valueOf(error.getMessage()))
                    .setPositiveButton(android.R.string.ok, null).show();
        }
        if (handler != null && handlerMessageType != null) {
            // Sent after a failure too, so the receiver must accept a null obj as well as a map.
            Message.obtain(handler, handlerMessageType, result).sendToTarget();
        }
    }
}
