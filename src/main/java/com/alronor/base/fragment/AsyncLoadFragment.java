/*
 * Defers a subclass's data load until after the activity is created, gated by a flag.
 * onActivityCreated calls onPrepareStartLoad, then posts a check to the root view: if loading is
 * allowed, startLoad runs; otherwise pendingToLoad is set, and a later setAllowLoading(true)
 * starts the load once. The ButterKnife binding is made in onCreateView and released in
 * onDestroyView.
 */
package com.alronor.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 在onActivityCreated之后，启动异步加载数据的fragment
 */
public abstract class AsyncLoadFragment extends BaseFragment {

    // 是否等待加载（加载时因不允许加载而被推迟）
    private boolean pendingToLoad = false;

    // 是否允许加载数据
    protected boolean allowLoading = true;

    /**
     * Replaced on each onCreateView and released in onDestroyView, so it follows the view's
     * lifetime, not the fragment's.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPrepareStartLoad();
        // The check runs on a later turn of the main thread, and the fragment may be detached by
        // then, hence the isAdded guard.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (allowLoad()) {
                    startLoad();
                } else {
                    pendingToLoad = true;
                }
            }
        });
    }

    /**
     * 设置是否允许加载
     */
    public final void setAllowLoading(boolean allowLoading) {
        this.allowLoading = allowLoading;
        // 如果等待加载同时允许加载，则开始加载
        if (allowLoading && pendingToLoad) {
            // Cleared before startLoad so that a second setAllowLoading(true) does not start
            // another load.
            pendingToLoad = false;
            startLoad();
        }
    }

    /**
     * Subclasses may add conditions here; once a load is pending, it resumes only through
     * setAllowLoading(true).
     */
    protected boolean allowLoad() {
        return allowLoading;
    }

    /**
     * 准备开始加载时调用。本方法在onActivityCreated中被调用
     */
    protected void onPrepareStartLoad() {

    }

    /**
     * 开始加载数据
     */
    protected abstract void startLoad();

}
