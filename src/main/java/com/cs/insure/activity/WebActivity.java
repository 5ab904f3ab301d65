/*
 * Loads one URL from the intent into an in-app WebView under a toolbar showing the title passed
 * in. onCreate sets the toolbar, configures the WebView and its clients, and only then loads the
 * URL, so the settings and handlers apply to the first page. Link clicks load in the same view, a
 * progress bar tracks loading, the back key steps through page history, and the WebView is
 * destroyed along with the activity.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

/**
 * Shows a web page inside the app: the grading rules of the evaluation tasks, or a page reached
 * from a scanned QR code. The toolbar shows the title passed in.
 */
public class WebActivity extends BaseToolbarActivity {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The "url" and "title" extras are read back in onCreate.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        applyConfig();
        setupWebView();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getIntent().getStringExtra("title")));
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is on, and script may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode fits wide pages to the screen width at
        // first, and pinch zoom works without the on-screen zoom buttons.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Links stay inside this screen instead of opening the browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true marks the URL as handled here, after it has been loaded in this
                // same view.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and shows the current value below that.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only on the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Returning true consumes the key, so the activity stays open.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base class finishes destroying the activity.
        webView.destroy();
        super.onDestroy();
    }
}
