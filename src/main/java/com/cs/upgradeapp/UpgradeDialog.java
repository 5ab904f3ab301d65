/*
 * Checks a server for a newer app version and offers it in a dialog. checkUpgrade runs a
 * DownloadRequest built from the builder's url, context and params. handleResult reports to the
 * listener, then a background thread fetches the package size and posts the Upgrade to the
 * handler, which shows the dialog. A builder with context and url must be set first, or
 * buildRequest throws.
 */
package com.cs.upgradeapp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.AppUtils;
import com.cs.common.util.StringUtils;
import com.cs.upgradeapp.request.DownloadRequest;
import com.cs.upgradeapp.util.ApkUtils;
import com.cs.upgradeapp.entity.Notify;
import com.cs.upgradeapp.entity.Upgrade;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

public class UpgradeDialog {

    public static int RET_SUCCESS = 0;
    public static int RET_FAILURE = -1;

    /**
     * The no-arg Handler is bound to the looper of the thread that creates UpgradeDialog, so it
     * must be created on a looper thread, normally the main one, for the dialog to appear there;
     * only what 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Upgrade upgrade = (Upgrade) msg.obj;
                    showUpgradeDialog(upgrade);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private UpgradeDialogBuilder builder;

    /**
     * The default builder has no context or url, so setBuilder with a configured one is needed
     * before checkUpgrade.
     */
    public UpgradeDialog() {
        this.builder = createBuilder();
    }

    public void setBuilder(UpgradeDialogBuilder builder) {
        this.builder = builder;
    }

    public static UpgradeDialogBuilder createBuilder() {
        return new UpgradeDialogBuilder();
    }

    /**
     * 检测更新
     */
    public void checkUpgrade() {
        Map<String, Object> map = builder.params;
        DataProvider dataProvider = buildRequest(map);
        DataRequest dataRequest = new DataRequest(builder.context);
        dataRequest.setParams(map, dataProvider);
        // A loading indicator appears only when forced is true; error display is off, and failures
        // go through onFailure to handleFailure.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(builder.forced)
                .setShowError(false)
        );
        dataRequest.start(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                handleResult(response);
            }

            @Override
            public void onFailure(Map<String, Object> error) {
                handleFailure(error);
            }
        });
    }

    public void handleResult(Map<String, Object> result) {
        // Responses lacking "result" are passed raw to onResponse. Otherwise ret is parsed from
        // its string form, and the listener hears isUpdate = (ret == 0) before the upgrade is
        // checked for null.
        if (result.containsKey("result")) {
            final Upgrade upgrade = (Upgrade) result.get("result");
            int ret = Integer.parseInt(result.get("ret").toString());
            if (builder.callback != null) {
                builder.callback.onUpgradeChecked(ret == RET_SUCCESS, upgrade);
            }
            if (ret != RET_SUCCESS || upgrade == null) {
                return;
            }
            // Fetching the content length is network work, so it runs on its own thread and hands
            // the Upgrade back through the handler to show the dialog.
            new Thread() {
                @Override
                public void run() {
                    int size = ContentLengthUtil.fetchContentLength(upgrade.getUrl());
                    // A returned size of 0 leaves the Upgrade's existing size as is.
                    if (size != 0) {
                        upgrade.setSize(size);
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = upgrade;
                    handler.sendMessage(message);
                }
            }.start();
        } else {
            if (builder.callback != null) {
                builder.callback.onResponse(result);
            }
        }
    }

    public void handleFailure(Map<String, Object> result) {
        if (builder.callback != null) {
            builder.callback.onResponse(result);
        }
    }

    /**
     * A missing url or context fails fast with a NullPointerException before any request is built.
     */
    public DataProvider buildRequest(Map<String, Object> params) {
        if (builder.url == null) {
            throw new NullPointerException("download url is null !!!");
        }
        if (builder.context == null) {
            throw new NullPointerException("context is null !!!");
        }
        return new DownloadRequest(builder.context, params, builder.url);
    }


    /**
     * Settings read by checkUpgrade and the dialog; every setter returns this for chaining. Title,
     * id and icons go into the Notify handed to UpgradeService.
     */
    public static class UpgradeDialogBuilder {

        private Context context;
        private String url;
        private boolean forced;
        private Map<String, Object> params = new HashMap<>();
        private UpgradeListener callback;
        /**
         * Dialog title; setTitle writes the notification title in notify instead and leaves this
         * field unchanged.
         */
        private String title = "更新提示";
        private Notify notify = new Notify();

        public UpgradeDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public UpgradeDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpgradeDialogBuilder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public UpgradeDialogBuilder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public UpgradeDialogBuilder setCallback(UpgradeListener callback) {
            this.callback = callback;
            return this;
        }

        public UpgradeDialogBuilder setTitle(String title) {
            notify.setTitle(title);
            return this;
        }

        public UpgradeDialogBuilder setId(int id) {
            notify.setId(id);
            return this;
        }

        public UpgradeDialogBuilder setIcon(int id) {
            notify.setIcon(id);
            return this;
        }

        public UpgradeDialogBuilder setSmallIcon(int id) {
            notify.setSmallIcon(id);
            return this;
        }
    }

    /**
     * Runs on the handler's thread. Confirming installs at once when ApkUtils reports this version
     * already downloaded for the url; otherwise UpgradeService downloads it using the builder's
     * notification settings.
     */
    private void showUpgradeDialog(final Upgrade upgrade) {
        final MaterialDialog dialog = new MaterialDialog(builder.context);
        dialog.setTitle(builder.title);
        dialog.setMessage("大小:" + StringUtils.formatSize(upgrade.getSize()) + "\n" + upgrade.getContent());
        dialog.setPositiveButton("更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (ApkUtils.isApkDownloaded(builder.context, upgrade.getVersion_code(), upgrade.getUrl())) {
                    AppUtils.installApk(builder.context, ApkUtils.getApkPath(builder.context, upgrade.getUrl()));
                } else {
                    UpgradeService.startUpgrade(builder.context, upgrade, builder.notify);
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
