/*
 * Runs the subclass's loadData once per onActivityCreated. The call is posted to the root view's
 * queue, so it runs in a later main-thread message rather than inside the lifecycle call, and
 * onBeforeLoad runs synchronously before it. The fragment keeps the Unbinder from its own bind and
 * releases the bound views in onDestroyView.
 */
package com.alronor.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LazyLoadFragment extends BaseFragment {
    private Unbinder unbinder;
    protected boolean lazyLoadEnabled = true;

    protected boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    private boolean pendingLoad;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onBeforeLoad();

        rootView.post(new Runnable() {
            @Override
            public void run() {
                // The posted call may run after the fragment was detached, and loading is skipped
                // then.
                if (!isAdded()) {
                    return;
                }
                if (!isLazyLoadEnabled()) {
                    pendingLoad = true;
                    return;
                }
                loadData();
            }
        });
    }

    protected void onBeforeLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // BaseFragment has already bound the same view. This second bind is the one whose Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public abstract void loadData();
}
