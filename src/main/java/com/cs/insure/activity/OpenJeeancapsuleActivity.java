/*
 * Opens the app in package com.jeeancapsule when MapUtils.isAvilible reports it. Otherwise it
 * shows the page at ServerConfig.capsuleUrl with a progress bar. applyConfig sets the toolbar and
 * chooses between the explicit launch and setupWebView. The webView and progressBar fields are
 * dereferenced in setupWebView, so they must be bound before it runs.
 */
package com.cs.insure.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.utils.MapUtils;

public class OpenJeeancapsuleActivity extends BaseToolbarActivity {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_jeeancapsule);
        applyConfig();
    }


    // Launches the installed app if present, otherwise shows its download page
    private void applyConfig() {
        ToolbarConfig toolbarConfig = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.open_jeean));
        setToolbarConfig(toolbarConfig);

        boolean getPrefix = MapUtils.isAvilible(this, "com.jeeancapsule");
        if (getPrefix) {
            Intent it = new Intent();
            // The explicit component targets MainActivity in that package. This screen finishes
            // right after, so going back from that app skips it.
            ComponentName cn = new ComponentName("com.jeeancapsule", "com.jeeancapsule.MainActivity");
            try {
                it.setComponent(cn);
                startActivity(it);
                finish();
            } catch (Exception e) {

            }
        } else {
            setupWebView();
        }
    }

    private void setupWebView() {
        WebSettings set = webView.getSettings();
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setUseWideViewPort(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setDisplayZoomControls(false);
        set.setJavaScriptEnabled(true);
        set.setAllowFileAccess(true);
        set.setBuiltInZoomControls(true);
        set.setSupportZoom(true);
        set.setLoadWithOverviewMode(true);
        // The display density picks the default zoom. 240, 320 (DENSITY_XHIGH) and DENSITY_TV use
        // FAR; 120 uses CLOSE. 160 and any unlisted density, such as 480, use MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        if (densityDpi == 240) {
            set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            set.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            set.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            set.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webView.loadUrl(ServerConfig.capsuleUrl());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100. It is shown again if a later load reports lower
                // progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }
}
