/*
 * Base class for the app's fragments. It inflates one root view and reuses it, registers with the
 * default EventBus for the fragment's lifetime, and restores its hidden or shown state after
 * recreation. It reports page start and end to the Umeng MobclickAgent, keyed by the concrete
 * class name, from onResume, onPause and setUserVisibleHint, and a flag pairs each start with one
 * end. Subclasses also get Bundle argument readers, a loading dialog built on demand, toasts, and
 * a permission helper that stores a callback per request code until onRequestPermissionsResult
 * runs it or drops it.
 */
package com.alronor.base.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alronor.android.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import butterknife.ButterKnife;

import com.alronor.base.event.FinishEvent;
import com.alronor.base.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * Created on the first showProgress call and set back to null by dismissProgress, so the next
     * showProgress builds a fresh dialog.
     */
    private LoadingDialog progressDialog;

    /**
     * Callbacks waiting on a permission result, keyed by request code. A second request with the
     * same code replaces the earlier callback, and an entry is removed when its result arrives.
     */
    private Map<Integer, Runnable> pendingPermissionCallbacks = new HashMap<>();

    /**
     * Does nothing when no dialog exists, so error paths can call it without checking first.
     */
    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 请求出错时的处理：页面还在时关掉进度框，提示出错
     */
    protected static class ErrorToastListener implements Response.ErrorListener {
        private final BaseFragment fragment;
        private final int messageId;

        protected ErrorToastListener(BaseFragment fragment, int messageId) {
            this.fragment = fragment;
            this.messageId = messageId;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The response can arrive after the fragment was detached, when there may be no
            // context for a toast, so both steps are skipped then.
            if (fragment.isAdded()) {
                fragment.dismissProgress();
                fragment.showToast(messageId, true);
            }
        }
    }

    /**
     * The default is an empty set, so onMessageEvent never finishes the activity unless a subclass
     * returns the tags it answers to.
     */
    protected Set<String> getFinishTags() {
        return new HashSet<>();
    }

    /**
     * Uses the root view's window token, so it needs onCreateView to have run.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    /**
     * Checks containsKey, so a missing key yields defaultValue rather than 0. For example, with no
     * arguments set, getIntArgOrDefault("page", 1) returns 1.
     */
    protected int getIntArgOrDefault(String key, int defaultValue) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getInt(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns 0 both for a missing Bundle and, through Bundle.getInt, for a missing key, so 0
     * cannot be told apart from an absent value. Use hasArg or getIntArgOrDefault when that
     * matters.
     */
    protected int getIntArg(String key) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getInt(key);
        }
        return 0;
    }

    /**
     * This reader and the ones below return 0, null or the given default when there are no
     * arguments or the key is absent.
     */
    protected long getLongArg(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getLong(key);
        }
        return 0;
    }

    protected Serializable getSerializableArg(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getSerializable(key);
        }
        return null;
    }

    protected String getStringArg(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getString(key);
        }
        return null;
    }

    protected List<String> getStringListArg(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getStringArrayList(key);
        }
        return null;
    }

    protected boolean getBooleanArg(String key, boolean defaultValue) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getBoolean(key);
        }
        return defaultValue;
    }

    protected boolean hasArg(String key) {
        Bundle args = getArguments();
        return args != null && args.containsKey(key);
    }

    /**
     * Reuses the existing dialog and only changes its message, so repeated calls don't stack
     * dialogs.
     */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext(), R.style.ProgressDialogEx);
        }
        progressDialog.updateMessage(message);
        progressDialog.show();
    }

    /**
     * Changes the text only while a dialog exists. It never opens one.
     */
    protected void updateProgress(String message) {
        if (progressDialog != null) {
            progressDialog.updateMessage(message);
        }
    }

    /**
     * Subclasses return false to keep this page out of the page start and end reports.
     */
    protected boolean isPageTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so events reach the fragment for its whole lifetime,
        // including while its view is destroyed.
        EventBus.getDefault().register(this);

        // Re-applies the hidden flag that onSaveInstanceState wrote under the same key, so a
        // recreated fragment keeps the visibility it had.
        if (savedInstanceState != null) {
            final boolean isHidden = savedInstanceState.getBoolean("STATE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives view destruction. When it is reused, it is first detached from
        // its old parent, because a view can have only one parent and returning it while still
        // attached would fail when the new container adds it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every call, including when rootView is reused, so bound fields point at the same
        // views again.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    protected abstract int getLayoutResId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        // getActivity is only dereferenced while the fragment is added, and only when the event's
        // tag is one this page answers to.
        if (getFinishTags().contains(event.getTag()) && isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // getUserVisibleHint keeps pages that are resumed but not on screen, such as neighbours in
        // a pager, from being reported. trackPage ignores an end without a matching start.
        if (isPageTrackingEnabled() && getUserVisibleHint()) {
            trackPage(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for codes not registered through requestPermissionsThen are ignored. The
        // callback is removed before it runs, so a repeated result for the same code does nothing.
        if (pendingPermissionCallbacks.containsKey(requestCode)) {
            boolean allGranted = true;
            Runnable callback = pendingPermissionCallbacks.remove(requestCode);
            // Any denied entry fails the whole request. A zero-length grantResults array leaves
            // allGranted true, so the callback runs.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            if (allGranted) {
                callback.run();
            } else {
                Toast.makeText(getContext(), R.string.perm_not_granted, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the report only for the page the user sees. A hidden pager page starts later
        // through setUserVisibleHint(true).
        if (isPageTrackingEnabled() && getUserVisibleHint()) {
            trackPage(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_IS_HIDDEN", isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reports only while resumed. Before onResume the hint is only stored, and onResume then
        // does the start itself.
        if (isPageTrackingEnabled() && isResumed()) {
            trackPage(isVisibleToUser);
        }
    }

    protected void showToast(String message, boolean longDuration) {
        Toast.makeText(getContext(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * True between a reported page start and its end. It keeps the three callers from reporting
     * the same transition twice: onResume followed by setUserVisibleHint(true) reports one start.
     */
    private boolean pageTracked = false;

    private void trackPage(boolean track) {
        if (track) {
            if (!pageTracked) {
                MobclickAgent.onPageStart(getClass().getName());
                pageTracked = true;
            }
        } else {
            if (pageTracked) {
                MobclickAgent.onPageEnd(getClass().getName());
                pageTracked = false;
            }
        }
    }

    protected void showToast(int messageId, boolean longDuration) {
        Toast.makeText(getContext(), messageId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks only for the permissions not yet granted. If every one is already granted, the callback
     * runs at once and nothing is stored. A null callback returns without asking for anything.
     */
    protected void requestPermissionsThen(List<String> permissions, int request, Runnable callback) {
        if (callback == null) {
            return;
        }

        List<String> requestPerms = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                requestPerms.add(permissions.get(i));
            }
        }

        if (requestPerms.size() > 0) {
            pendingPermissionCallbacks.put(request, callback);
            requestPermissions(requestPerms.toArray(new String[0]), request);
        } else {
            callback.run();
        }
    }

    /**
     * The default never blocks a back press. Subclasses override it per page.
     */
    public boolean isBackPressBlocked() {
        return false;
    }
}
