/*
 * Handler that runs home-screen chores, chosen by the what code of each posted message. The chores
 * are syncing through a push registration request, sending the unread-apply notice, checking for
 * an app upgrade and showing the guide once per app version. The activity passed to the
 * constructor is the context for every chore and is also used to launch the guide.
 */
package com.cs.insure.startup;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cs.android.download.DownloadTaskLauncher;
import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.activity.GuideActivity;
import com.cs.insure.request.PushRegistRequest;
import com.cs.insure.utils.UpgradeUtils;
import com.cs.push.PushUtils;
import com.cs.push.message.MessagesReceiver;
import com.cs.upgradeapp.UpgradeDialog;
import com.cs.upgradeapp.UpgradeListener;
import com.cs.upgradeapp.entity.Upgrade;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载
 * <p>
 */
public class HomeHandler extends Handler {

    //同步未读消息
    private static final int SYNC_UNREAD = 13;
    //通知有未读的申请
    private static final int NOTIFY_APPLY_UNREAD = 14;
    //显示引导页
    private static final int DISPLAY_GUIDE = 15;
    //检查升级
    private static final int UPGRADE_CHECK = 21;
    private Activity activity;

    public HomeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other code falls to the default branch and is ignored.
        switch (msg.what) {
            case SYNC_UNREAD://同步未读消息
                this.syncUnread();
                break;
            case UPGRADE_CHECK://更新检查
                this.checkAppUpgrade();
                break;
            case NOTIFY_APPLY_UNREAD:
                this.notifyUnreadApply();
                break;
            case DISPLAY_GUIDE://显示引导页
                showGuideIfFirstRun();
                break;
            default:
                break;
        }
    }

    private void syncUnread() {

        // The request is built and started through DownloadTaskLauncher only when PushUtils
        // reports a binding.
        if (PushUtils.getBind(activity) != null) {
            PushRegistRequest request = new PushRegistRequest(activity, null);
            DownloadTaskLauncher launcher = new DownloadTaskLauncher(activity, request);
            launcher.start();
        }

    }

    private void notifyUnreadApply() {
        MessagesReceiver.sendUnread(activity, "unread_insure_apply");
    }


    private void checkAppUpgrade() {
        UpgradeDialog upgrade = new UpgradeDialog();
        UpgradeDialog.UpgradeDialogBuilder builder = new UpgradeDialog.UpgradeDialogBuilder();
        // A non-forced check with an empty params map against ServerConfig.cdnUrl(). The callback
        // saves whether the check succeeded under version_State, and onResponse does nothing.
        builder.setContext(activity).setForced(false).setParams(new HashMap()).setUrl(ServerConfig.cdnUrl()).setIcon(R.drawable.ic_logo)
                .setSmallIcon(R.drawable.ic_small_logo).setTitle(activity.getString(R.string.app_name))
                .setId(100).setCallback(new UpgradeListener() {
            @Override
            public void onResponse(Map<String, Object> result) {
            }

            @Override
            public void onUpgradeChecked(boolean success, Upgrade data) {
                SharedPrefsUtils.saveBoolean(activity, "version_State", success);
            }
        });
        upgrade.setBuilder(builder);
        upgrade.checkUpgrade();
    }

    public void showGuideIfFirstRun() {
        String name = UpgradeUtils.getVersionName(activity.getPackageName(), activity);
        // The flag is keyed by the version name, so a new version name shows the guide again. It
        // is set right after the launch, so later calls for the same version skip the guide.
        boolean isGuideDisplayed = SharedPrefsUtils.isGuideShown(activity, name);
        if (isGuideDisplayed == false) {
            //显示引导
            GuideActivity.launch(activity);
            SharedPrefsUtils.setGuideShown(activity, name);
        }

    }
}
