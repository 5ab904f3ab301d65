/*
 * Background service that downloads an upgrade package and reports on it through broadcasts.
 * startUpgrade packs the Upgrade and Notify into the start intent. onStartCommand begins one
 * FileDownloader job and forwards its start, progress, success and failure to DownLoadReceiver,
 * which the service registers for its package-prefixed actions while it is alive.
 */
package com.cs.upgradeapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cs.android.download.FileDownloader;
import com.cs.common.callback.DownloadCallback;
import com.cs.upgradeapp.entity.Notify;
import com.cs.upgradeapp.entity.Upgrade;
import com.cs.upgradeapp.receiver.DownLoadReceiver;

public class UpgradeService extends Service {

    private DownLoadReceiver downloadReceiver;
    private boolean downloading = false;

    public static void startUpgrade(Context context, Upgrade upgrade, Notify notify) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("upgrade", upgrade);
        intent.putExtra("notify", notify);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloading = false;
        registerDownloadReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The downloading flag lets only one download run, so start requests arriving meanwhile
        // are ignored, and a null intent, as on a restart by the system, starts nothing. The flag
        // is cleared in the success and failure callbacks.
        if (intent != null && !downloading) {
            downloading = true;
            if (intent.hasExtra("upgrade")) {
                Notify notify = intent.getParcelableExtra("notify");
                final Upgrade upgrade = intent.getParcelableExtra("upgrade");
                DownLoadReceiver.notifyStart(this, notify);
                new FileDownloader(this).load(upgrade.getUrl(), new DownloadCallback() {
                    @Override
                    public void onLoadSuccess(String path) {
                        DownLoadReceiver.notifySuccess(UpgradeService.this, path);
                        downloading = false;
                    }

                    @Override
                    public void onLoadFail(String url) {
                        downloading = false;
                        DownLoadReceiver.notifyFail(UpgradeService.this);
                    }

                    @Override
                    public void onLoadProgress(int loaded, int total) {
                        DownLoadReceiver.notifyProgress(UpgradeService.this, loaded,total);
                    }
                });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void registerDownloadReceiver() {
        downloadReceiver = new DownLoadReceiver();
        IntentFilter filter = new IntentFilter();
        String packageName = getPackageName();
        // The package name is joined directly to each suffix; these four actions are all the
        // receiver hears while the service is alive.
        filter.addAction(packageName + "action_start");
        filter.addAction(packageName + "action_refresh");
        filter.addAction(packageName + "action_finish");
        filter.addAction(packageName + "action_cancel");
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with registration in onCreate, so events sent after the service is
        // destroyed no longer reach this receiver.
        unregisterReceiver(downloadReceiver);
        downloading = false;
    }
}
