/*
 * Turns download progress into a notification and an install. The downloading side calls the
 * static notify methods, each of which sends a broadcast limited to this app, and a registered
 * instance handles them in onReceive. A start creates the UpgradeNotification, refreshes update
 * it, and a finish or a fail closes it; a finish then installs the APK at the given path, and a
 * fail shows a toast. The notification lives in the instance, so every broadcast of one download
 * has to reach the same registered receiver.
 */
package com.cs.upgradeapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cs.common.util.AppUtils;
import com.cs.upgradeapp.UpgradeNotification;
import com.cs.upgradeapp.entity.Notify;

/**
 * Shows an APK download in the notification bar and installs the APK when it is done. The
 * download side sends the broadcasts (notifyStart/Progress/Success/Fail); UpgradeService registers
 * this receiver for them (actions: package name + action_start / action_refresh / action_finish /
 * action_cancel).
 */
public class DownLoadReceiver extends BroadcastReceiver {
    private static final String ACTION_START = "action_start";
    private static final String ACTION_REFRESH = "action_refresh";
    private static final String ACTION_FINISH = "action_finish";
    private static final String ACTION_CANCEL = "action_cancel";

    /**
     * Null before a start and after a finish or fail; a refresh that arrives then is ignored.
     */
    private UpgradeNotification notification;

    public static void notifyStart(Context context, Notify notify) {
        context.sendBroadcast(intent(context, ACTION_START).putExtra("notify", notify));
    }

    /** loaded of total bytes. */
    public static void notifyProgress(Context context, int loaded, int total) {
        context.sendBroadcast(intent(context, ACTION_REFRESH).putExtra("loaded", loaded).putExtra("total", total));
    }

    public static void notifySuccess(Context context, String path) {
        context.sendBroadcast(intent(context, ACTION_FINISH).putExtra("path", path));
    }

    public static void notifyFail(Context context) {
        context.sendBroadcast(intent(context, ACTION_CANCEL));
    }

    private static Intent intent(Context context, String action) {
        // For package p, the refresh action is p + "action_refresh" with no separator, and
        // setPackage keeps the broadcast inside the app.
        return new Intent(context.getPackageName() + action).setPackage(context.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only actions built by intent() get through; cutting off the package prefix next leaves
        // the bare suffix to compare.
        if (action == null || !action.startsWith(context.getPackageName())) {
            return;
        }
        action = action.substring(context.getPackageName().length());
        if (ACTION_START.equals(action)) {
            Notify notify = intent.getParcelableExtra("notify");
            notification = new UpgradeNotification(context);
            // A start without a Notify still shows a notification, using the values of an empty
            // Notify.
            notification.show(notify != null ? notify : new Notify());
        } else if (ACTION_REFRESH.equals(action)) {
            if (notification != null) {
                // Missing extras read as 0 of 0 bytes.
                notification.updateProgress(intent.getIntExtra("loaded", 0), intent.getIntExtra("total", 0));
            }
        } else if (ACTION_FINISH.equals(action)) {
            cancelNotification();
            // The notification is closed before the installer is started; the path is passed on
            // exactly as the finish broadcast carried it.
            AppUtils.installApk(context, intent.getStringExtra("path"));
        } else if (ACTION_CANCEL.equals(action)) {
            cancelNotification();
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelNotification() {
        if (notification != null) {
            notification.cancel();
            notification = null;
        }
    }
}
