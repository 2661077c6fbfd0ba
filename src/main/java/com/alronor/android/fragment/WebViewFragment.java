/*
 * Hosts a WebView that loads the URL from the fragment arguments when the lazy-load base calls
 * loadData, and routes navigation that is not a plain web page. onViewCreated reads the URL, finds
 * the view and configures it. The WebViewClient lets http(s) loads proceed, hands payment URLs to
 * the Alipay SDK interceptor, and sends other schemes to external activities through intents. Page
 * titles from either client update the toolbar, and back presses walk the page history first. The
 * lifecycle callbacks pause, resume and finally destroy the webView field, which is shared by all
 * of these and is null after onDestroy.
 */
package com.alronor.android.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.alronor.android.R;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.prefs.SessionCache;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.LazyLoadFragment;

public class WebViewFragment extends LazyLoadFragment {

    private String url;

    /**
     * Set in onViewCreated and nulled by releaseWebView. The pause and resume helpers check for
     * null, while loadData, share and the back handler use it directly.
     */
    WebView webView;

    ProgressBar progressBar;

    /**
     * 销毁WebView
     */
    private void releaseWebView() {
        if (webView != null) {
            // Child views are removed before destroy, and the field is cleared so the pause and
            // resume helpers skip a destroyed view.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // JavaScript and DOM storage are enabled for loaded pages. Mixed content is blocked from
        // Lollipop on, where that setting exists, and LOAD_NO_CACHE sends every load to the
        // network.
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The database path is built from the package name under the app's private data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getActivity().getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings()
                .setUserAgentString("Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Mobile Safari/537.36 Alronor");
        // A fixed user agent string replaces the default one before the clients are attached.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeHandler());
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Title updates need the hosting activity, so they are skipped once the fragment
                // is detached.
                if (isAdded()) {
                    updateTitle(view.getTitle());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This is the older, error-code form of the error callback; every error it reports
                // ends in a toast.
                showToast(R.string.web_view_error, true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onLoadResource(WebView view, String resourceUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // When detached, the default handling is used and the activity is never touched.
                if (!isAdded()) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // 判断支付宝支付结果
                H5PayCallback callback = new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        if (!isAdded()) {
                            return;
                        }
                        // The SDK reports a return URL after payment; an empty one means there is
                        // nowhere to go.
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // 支付结果返回的地址有效
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The result is handled through view.post so the WebView and
                                    // activity are touched on the view's thread, and attachment is
                                    // checked again at run time.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // The recharge-success scheme URL ends the activity with
                                    // RESULT_OK so the caller learns the payment finished; any
                                    // other return URL loads in this view.
                                    if (url.startsWith("alronor://recharge/success")) {
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    } else {
                                        view.loadUrl(url);
                                    }
                                }
                            });
                        }
                    }
                };

                PayTask task = new PayTask(getActivity());
                // The SDK decides whether this is a payment URL it takes over. If it does, it
                // reports later through the callback and the WebView must not load the URL itself.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, callback);
                if (isIntercepted) {
                    return true;
                }

                // Checks run in order: the success URL, then any "http" prefix (which covers
                // https) stays in the WebView, then the pay scheme, then intent-style URLs, and
                // finally everything else goes out as a VIEW intent. Returning true stops the
                // WebView from loading the URL.
                if (url.startsWith("alronor://recharge/success")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return true;
                } else if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // Failures, such as no app handling the scheme, are logged and still return
                    // true, so the WebView never tries to load a non-web scheme.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                } else if (isIntentUrl(url)) {
                    try {
                        Intent intent;
                        // URI_INTENT_SCHEME parses intent-style URLs, including the action, extras
                        // and target they encode.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // 设置在浏览器中才处理该Intent
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // With BROWSABLE added and the component and selector cleared, only
                        // activities that accept browser links can receive the intent, not an
                        // explicit target named in the URL.
                        intent.setComponent(null);
                        intent.setSelector(null);

                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                } else {
                    // 阻止使用内置浏览器打开其它的url
                    try {
                        // Any other scheme is handed to an external app; if none handles it, the
                        // exception is logged and the load is still blocked.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
        };
    }

    /**
     * 使WebView进入暂停状态
     */
    private void pauseWebView() {
        if (webView == null) {
            return;
        }
        // onPause pauses this view. pauseTimers is process-wide and pauses JavaScript timers in
        // every WebView; resumeWebView reverses both.
        webView.onPause();
        webView.pauseTimers();
    }

    /**
     * 使WebView进入恢复状态
     */
    private void resumeWebView() {
        if (webView == null) {
            return;
        }
        // Reverses pauseWebView in the opposite order: timers first, then the view.
        webView.resumeTimers();
        webView.onResume();
    }

    /**
     * 分享内容
     */
    private void share() {
        // Shares the current page title together with the argument URL, not the page's location
        // after navigation.
        new ShareContentDialog(getContext(), webView.getTitle(), "", url, null, null).show();
        SessionCache.setShareContentType(1111);
    }

    /**
     * 更新标题
     */
    private void updateTitle(String title) {
        // Titles that equal the URL or appear inside it are skipped, so the toolbar keeps its
        // previous text. For example, url "a/b/c" with title "b" is ignored.
        if (title != null && !TextUtils.equals(title, url) && !url.contains(title)) {
            ((ToolbarActivity) getActivity()).setTitleText(title);
        }
    }

    @Override
    public boolean isBackPressBlocked() {
        // Back steps through page history first; only on the first page does the base class
        // decide.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.isBackPressBlocked();
        }
    }

    @Override
    public void loadData() {
        // Needs onViewCreated to have set both url and webView before this runs.
        webView.loadUrl(url);
    }

    public boolean isIntentUrl(String url) {
        // A URL containing the app-start path always counts as an intent URL. On API levels above
        // M, the two words may also appear separately.
        if (url.contains("platformapi/startapp")) {
            return true;
        }
        final boolean isAndroidM = Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        if (isAndroidM && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before the base class tears down the fragment.
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        // Pausing before super and resuming after super keeps the view inactive whenever the
        // fragment is.
        pauseWebView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL must be read before initWebView runs and before loadData.
        url = getStringArg("extra_url");
        webView = view.findViewById(R.id.web_view);
        initWebView();
    }

    private class WebChromeHandler extends WebChromeClient {
        @Override
        public void onHideCustomView() {

        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {

        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The newer overload delegates to the two-argument one, so both do nothing and no
            // custom fullscreen view is shown.
            onShowCustomView(view, callback);
        }

        @Override
        public View getVideoLoadingProgressView() {
            View view = super.getVideoLoadingProgressView();
            // Supplies an empty frame when the default has no loading view, so the caller always
            // gets a non-null view.
            if (view == null) {
                view = new FrameLayout(getActivity());
            }
            return view;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return null;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the bar hides; any lower value shows it with that progress, so 40 shows
                // 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (isAdded()) {
                // Page-supplied titles go through the same filter in updateTitle as titles read
                // when a page finishes.
                updateTitle(title);
            }
        }

    }

}
