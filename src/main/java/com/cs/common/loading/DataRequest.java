/*
 * Sets up a request in steps. setRequest stores the parameters on the provider and posts start to
 * the main looper. start may show a loading dialog, runs getParams on a new thread and posts the
 * result back. deliver then closes the dialog, may show a toast and calls the callback. Config and
 * callback are read only when start and deliver run, so values set later in the same main-thread
 * turn still take effect. The other method names are aliases: those taking a callback only store
 * it, and those taking parameters only call setRequest.
 */
package com.cs.common.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a DataProvider off the main thread and hands its result to a RequestCallback on the main
 * thread: onSuccess for ret 0, onFailure otherwise, with ret 20000 (nothing found) and its msg for
 * the screen's own empty state, not shown as an error. Setting the request starts it in the
 * next main-thread turn, so the loading configuration and the callback may be set right after.
 */
public class DataRequest {
    private final Context context;
    /**
     * Bound to the main looper, so whatever is posted to it runs on the main thread, whoever posts
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The field is never null, so a request can run without setLoadingConfig being called.
     */
    private LoadingHandler.LoadingConfig config = new LoadingHandler.LoadingConfig();
    private RequestCallback callback;
    private LoadingDialog loadingDialog;

    public DataRequest(Context context) {
        this.context = context;
    }

    public void setLoadingConfig(LoadingHandler.LoadingConfig config) {
        this.config = config;
    }

    public void setConfig(LoadingHandler.LoadingConfig config) {
        setLoadingConfig(config);
    }

    public void setOptions(LoadingHandler.LoadingConfig config) {
        setLoadingConfig(config);
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void setRequestCallback(RequestCallback callback) {
        setCallback(callback);
    }

    /**
     * This only stores the callback despite its name; the request starts from setRequest.
     */
    public void execute(RequestCallback callback) {
        setCallback(callback);
    }

    public void load(RequestCallback callback) {
        setCallback(callback);
    }

    public void start(RequestCallback callback) {
        setCallback(callback);
    }

    public void send(RequestCallback callback) {
        setCallback(callback);
    }

    public void prepare(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void load(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void execute(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void setParams(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void start(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void request(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void send(Map<String, Object> params, DataProvider provider) {
        setRequest(params, provider);
    }

    public void setRequest(Map<String, Object> params, final DataProvider provider) {
        // The parameters are set on the provider now, on the caller's thread; getParams runs with
        // them later on the worker thread.
        provider.setParams(params);
        // Started in the next main-thread turn, so the configuration set right after applies.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                start(provider);
            }
        });
    }

    private void start(final DataProvider provider) {
        // The dialog needs a live Activity; with any other context, or a finishing Activity, the
        // request runs without one.
        if (config.showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context, context.getString(config.loadingRes));
            loadingDialog.show();
        }
        // Each request gets its own thread, and nothing here stops it, so deliver runs even if the
        // screen closes meanwhile.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // run turns a null result and any Exception into a map, so deliver always gets a
                // non-null map.
                final Map<String, Object> result = DataRequest.this.run(provider);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private Map<String, Object> run(DataProvider provider) {
        try {
            Map<String, Object> result = provider.getParams();
            // A null result becomes an empty map; it has no ret, so no toast is shown and it goes
            // to onFailure.
            return result != null ? result : new HashMap<String, Object>();
        } catch (Exception e) {
            LogUtil.log("DataRequest", "request failed: " + e);
            Map<String, Object> result = new HashMap<String, Object>();
            // A failed request becomes ret -1, with the configured failure text as msg, so it is
            // toasted when showError is set.
            result.put("ret", -1);
            result.put("msg", context.getString(config.loadFailRes));
            return result;
        }
    }

    /** The result is ret 20000: nothing found. */
    public static boolean isEmpty(Map<String, Object> result) {
        // ret is compared as text, so both the Integer 20000 and the String "20000" match.
        return "20000".equals(String.valueOf(result.get("ret")));
    }

    private void deliver(Map<String, Object> result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Object ret = result.get("ret");
        // Also compared as text: ret 0 as a number or as "0" counts as success; a missing ret does
        // not.
        boolean ok = ret != null && "0".equals(ret.toString());
        // A toast appears only for a failure that is not ret 20000, has a msg, and has showError
        // set; ret 20000 is left for the callback to show as an empty state.
        if (!ok && !isEmpty(result) && config.showError && result.get("msg") != null) {
            Toast.makeText(context, result.get("msg").toString(), Toast.LENGTH_SHORT).show();
        }
        // Without a callback the result is dropped once the dialog and toast are handled.
        if (callback == null) {
            return;
        }
        if (ok) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }
}
