/*
 * Shows and updates a download progress notification built from a custom RemoteViews layout. show
 * must be called first: it creates the views, the notification and the manager that updateProgress
 * and cancel reuse, all keyed by the Notify id.
 */
package com.cs.upgradeapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cs.upgradeapp.entity.Notify;

import java.text.DecimalFormat;

public class UpgradeNotification {

    private Context context;
    private String channelId = "upgrade_channel";
    private String channelName = "upgrade_channel";
    private NotificationManager notificationManager;
    private Notification notification;
    private Notify notify;
    private RemoteViews remoteViews;

    public UpgradeNotification(Context context) {
        this.context = context;
    }

    public void show(Notify notify) {
        this.notify = notify;
        remoteViews = new RemoteViews(context.getPackageName(), ResourceIds.LayoutRes2.layout_notifi);
        // An empty title falls back to the notify_title string resource, and an icon of 0 keeps
        // the layout's own image.
        if (TextUtils.isEmpty(notify.getTitle())) {
            remoteViews.setTextViewText(ResourceIds.IdRes.textView, context.getString(ResourceIds.StringRes.notify_title));
        } else {
            remoteViews.setTextViewText(ResourceIds.IdRes.textView, notify.getTitle());
        }
        if (notify.getIcon() != 0) {
            remoteViews.setImageViewResource(ResourceIds.IdRes.icon, notify.getIcon());
        }
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs a channel, so one low-importance channel is created
        // (creating it again with the same id is allowed) and the notification is built against
        // it; older versions use the compat builder, where the channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notifyChannel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(notifyChannel);
            notification = new Notification.Builder(context, channelId)
                    .setContent(remoteViews)
                    .setChannelId(channelId)
                    .setSmallIcon(notify.getSmallIcon())
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContent(remoteViews);
            builder.setAutoCancel(true)
                    .setOngoing(true)
                    .setSmallIcon(notify.getSmallIcon())
                    .setOngoing(true)
                    .setChannelId(channelId);
            notification = builder.build();
        }
        notificationManager.notify(this.notify.getId(), notification);
    }

    public void updateProgress(int index, int total) {
        // The bar shows index out of total, while the size text shows the total rather than the
        // loaded amount, in megabytes with up to two decimals, e.g. 5242880 bytes gives "5". The
        // same Notification object is posted again so the changed RemoteViews are shown.
        remoteViews.setProgressBar(ResourceIds.IdRes.progressBar, total, index, false);
        DecimalFormat fnum = new DecimalFormat("#.##");
        remoteViews.setTextViewText(ResourceIds.IdRes.textSize, fnum.format(bytesToMb(total)) + "");
        notificationManager.notify(this.notify.getId(), notification);
    }

    public double bytesToMb(long bytes) {
        return (double) bytes * 1.0 / 1024.0 / 1024.0;
    }

    public void cancel() {
        notificationManager.cancel(this.notify.getId());
    }
}
