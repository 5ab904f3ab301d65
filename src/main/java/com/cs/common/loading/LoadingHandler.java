/*
 * Base Handler for screens that show loading, error and empty states. It holds the context, the
 * state view and a LoadingConfig that says which states to show. By default the loading and error
 * states are shown and the empty state is not.
 */
package com.cs.common.loading;

import android.content.Context;
import android.os.Handler;

import com.cs.message.AppResources;
import com.cs.common.view.LoadingView;

/**
 * 处理加载状态的基类：显示正常、错误处理、空数据等
 */
public abstract class LoadingHandler<L extends LoadingView> extends Handler {
    protected Context context;
    protected L stateView;
    protected LoadingConfig config;

    /**
     * As a Handler built with the implicit no-argument constructor, it binds to the Looper of the
     * constructing thread, so that thread must have one.
     */
    public LoadingHandler(Context context, L stateView) {
        this.context = context;
        this.stateView = stateView;

        // config is still null here, so every handler starts with a default LoadingConfig until
        // setConfig replaces it.
        if (config == null) {
            config = new LoadingConfig();
        }
    }

    public void setConfig(LoadingConfig config) {
        this.config = config;
    }

    public LoadingConfig getConfig() {
        return this.config;
    }

    public L getStateView() {
        return stateView;
    }

    public void setStateView(L stateView) {
        this.stateView = stateView;
    }

    public static class LoadingConfig {
        protected boolean showLoading = true;//默认显示加载页面
        protected Integer loadingRes = AppResources.StringRes.loading;
        protected Integer loadFailRes = AppResources.StringRes.loadfail;
        protected boolean showEmpty;
        protected boolean showError = true;//默认显示加载失败的页面

        public LoadingConfig setShowLoading(boolean show) {
            this.showLoading = show;

            return this;
        }

        public LoadingConfig setShowEmpty(boolean show) {
            this.showEmpty = show;

            return this;
        }

        public LoadingConfig setShowError(boolean show) {
            this.showError = show;

            return this;
        }
    }

}
