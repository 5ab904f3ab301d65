package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

/**
 * Version and copyright page (Me tab, 版本信息): the app name, the installed version name and the
 * copyright line.
 */
public class CopyrightInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.app_name)
    TextView appName;
    @Bind(R.id.version_name)
    TextView versionName;
    @Bind(R.id.copyright)
    TextView copyright;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CopyrightInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_info);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_copyright_info))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        appName.setText(R.string.app_name);
        versionName.setText(getString(R.string.version_format, getVersionName()));
        copyright.setText(R.string.copyright_text);
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
