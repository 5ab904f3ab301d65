/*
 * Activity base that wraps every content view in a shared toolbar layout and styles the toolbar
 * from a ToolbarConfig. Both setContentView overloads end in the View overload. It places the body
 * inside the container, hands the container to BaseActivity for binding, and then applies the
 * config. Back handling can be switched: with closeOnBack set, the back key and the home button go
 * to onNavigateBack instead of closing.
 */
package com.cs.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cs.message.AppResources;

public class BaseToolbarActivity<Body extends View> extends BaseActivity {

    protected LinearLayout toolbarLayout;
    protected Toolbar toolbar;
    private LinearLayout bodyLayout;
    private ToolbarConfig config;
    private String title;

    private boolean closeOnBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The body is inflated without a parent so that the View overload can add it to the body
        // area of the toolbar container.
        View body = LayoutInflater.from(this).inflate(layoutResID, null);

        setContentView(body);
    }

    @Override
    public void setContentView(View body) {
        View container = LayoutInflater.from(this).inflate(AppResources.LayoutRes2.base_toolbar, null);

        bodyLayout = (LinearLayout) container.findViewById(AppResources.IdRes.body);
        toolbarLayout = (LinearLayout) container.findViewById(AppResources.IdRes.toolbar_layout);
        toolbar = (Toolbar) container.findViewById(AppResources.IdRes.toolbar);

        body.setLayoutParams(createBodyParams());

        // 追加正文区
        bodyLayout.addView(body);

        // This calls the BaseActivity overload, which binds ButterKnife against the whole
        // container, body included.
        super.setContentView(container);

        applyConfig();

    }

    public Toolbar getToolbar(){
        return toolbar;
    }

    /**
     * Call this only after setContentView, since applyConfig uses the toolbar looked up there.
     */
    protected void setToolbarConfig(ToolbarConfig toolbarConfig) {
        this.config = toolbarConfig;
        applyConfig();
    }

    private void applyConfig() {
        // With no config a default one is used, whose zero resource ids and null strings leave
        // every toolbar property untouched.
        if (config == null) {
            config = new ToolbarConfig();
        }

        if (config.subtitle != null) {
            toolbar.setSubtitle(config.subtitle);
        }

        if (config.navigationIconRes != 0) {
            toolbar.setNavigationIcon(config.navigationIconRes);
        }

        if (config.logoRes != 0) {
            toolbar.setLogo(config.logoRes);
        }

        if (config.titleColorRes != 0) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, config.titleColorRes));
        }

        if (config.subtitleColorRes != 0) {
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this, config.subtitleColorRes));
        }

        setSupportActionBar(toolbar);

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title);
        }

        // The config title is applied after the intent's "title" extra, so it wins when both are
        // set.
        if (config.title != null) {
            getSupportActionBar().setTitle(config.title);
        }

        if (config.backgroundRes != 0) {
            toolbar.setBackgroundResource(config.backgroundRes);
        }
    }

    /**
     * 设置正文区的布局参数
     *
     * @return 布局参数
     */
    private ViewGroup.LayoutParams createBodyParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is handled only when a navigation icon is configured, and the event
        // still goes on to super either way.
        if (config.navigationIconRes != 0 && item.getItemId() == android.R.id.home) {
            if (closeOnBack) {
                onNavigateBack();
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumeEvent;
        // Only the first press counts; held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The default onNavigateBack does nothing, so a subclass that sets closeOnBack without
            // overriding it turns back into a no-op.
            if (closeOnBack) {
                // 点后退按钮根据情况确认
                onNavigateBack();
                consumeEvent = true;
            } else {
                consumeEvent = super.onKeyDown(keyCode, event);
            }
        } else {
            consumeEvent = super.onKeyDown(keyCode, event);
        }

        return consumeEvent;
    }

    public void onNavigateBack() {

    }

    public void setCloseOnBack(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
    }

    /**
     * Inner builder whose setters return this for chaining. Fields without setters keep their zero
     * or null defaults unless set from within this package.
     */
    public class ToolbarConfig {
        int logoRes;
        int titleColorRes;
        int subtitleColorRes;
        String subtitle;
        int navigationIconRes = 0;
        int backgroundRes;
        String title;

        public ToolbarConfig setTitle(String title) {
            this.title = title;
            return this;
        }

        public ToolbarConfig setTitleColor(int colorRes) {
            this.titleColorRes = colorRes;

            return this;
        }

        public ToolbarConfig setNavigationIcon(int resId) {
            this.navigationIconRes = resId;

            return this;
        }
    }
}
