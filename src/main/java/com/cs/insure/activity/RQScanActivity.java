/*
 * Hosts a QR scanning fragment and decides where each decoded string goes. A URL whose host is the
 * configured QR host, or a subdomain of it, opens in WebActivity with account details added as
 * query parameters. A string made only of digits opens CustomerDisplayActivity. Anything else is
 * offered to the system as a VIEW intent, and a toast shows the raw text when no app can handle
 * it. Every successful decode then closes the activity, while a failed decode only shows a toast
 * and leaves the scanner open.
 */
package com.cs.insure.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RQScanActivity extends BaseToolbarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RQScanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rq_scan);

        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.think_chang)));

        applyConfig();
    }

    /**
     * The custom camera layout is set through the fragment's arguments before the commit, so the
     * fragment has it when it is created. replace swaps out anything already in fl_my_container.
     */
    private void applyConfig() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    /**
     * This field is set when the activity is constructed, so it already exists when applyConfig
     * hands it to the fragment in onCreate.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String s) {
            if (isQrHostUrl(s)) {
                // Missing account values are left out: a user id of 0 and a null name are skipped.
                // The names go through Uri.encode so spaces and non-ASCII characters stay valid in
                // the query. For example, user id 42 with no name or organ gives the scanned URL
                // followed by ?from=android&platform_user_id=42.
                String url = s + "?from=android";
                Account account = App.getInstance().getAccount();
                if (account.getUserID() != 0) {
                    url += "&platform_user_id=" + account.getUserID();
                }
                if (account.getUserName() != null) {
                    url += "&user_name=" + Uri.encode(account.getUserName());
                }
                if (account.getOrgan() != null && account.getOrgan().getOrganName() != null) {
                    url += "&organ_name=" + Uri.encode(account.getOrgan().getOrganName());
                }
                WebActivity.start(RQScanActivity.this, url, "扫描结果");
                Log.e("url", url);
            } else if (isNumeric(s)) {
                CustomerDisplayActivity.start(RQScanActivity.this, s);
            } else {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    RQScanActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(RQScanActivity.this, s, Toast.LENGTH_LONG).show();
                }
            }
            // finish runs after all three branches, including after the toast for a string that
            // nothing could open.
            RQScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(RQScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Text with no parsable host, such as plain digits, returns false. The host is lowercased
     * before the comparison. It matches either qrHost exactly or a name ending in a dot followed
     * by qrHost, so a host that only ends with qrHost's characters, without the dot, does not
     * match.
     */
    private boolean isQrHostUrl(String s) {
        String host = Uri.parse(s).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        String qrHost = ServerConfig.qrHost();
        return host.equals(qrHost) || host.endsWith("." + qrHost);
    }

    /**
     * matches needs the whole string to consist of digits, so "123" passes, "12a" fails and ""
     * passes because of the * quantifier. The pattern is compiled again on each call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");

        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
