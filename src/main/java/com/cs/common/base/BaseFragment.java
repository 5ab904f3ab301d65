/*
 * Base fragment that inflates its layout from getLayoutId, binds ButterKnife to it and creates an
 * event helper in onCreateView, then calls initView followed by initData once the view exists.
 * onDestroyView undoes the binding and the event subscriptions, so each view lifetime gets a fresh
 * helper.
 */
package com.cs.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cs.common.event.EventHelper;
import com.cs.common.loading.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    public EventHelper eventHelper;
    protected LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept in the field and reused when the view is recreated, for
        // example after the fragment returns from the back stack.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        eventHelper = new EventHelper();

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs before initData so that data loading can rely on views that are already
        // set up.
        initView();

        initData(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void showLoading(String content) {
        hideLoading();
        loadingDialog = new LoadingDialog(getContext(), content);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            ButterKnife.unbind(this);

            if (eventHelper != null) {
                eventHelper.unsubscribeAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }
}
