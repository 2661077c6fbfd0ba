/*
 * Web page host. The target address comes from the "url" query parameter of the data URI. The back
 * arrow closes the activity. The back key is offered to WebViewFragment first, so the page can go
 * back in its history. The share menu is set on the activity, and the fragment is enabled to
 * receive its clicks.
 */
package com.alronor.android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.WebViewFragment;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;

/**
 * 网页，跳转协议 alronor://web?url=；标题栏有分享按钮，返回键先在网页里后退
 */
public class WebActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The share menu is set before the URL check, so it exists even when the page stays empty.
        setMenuResource(R.menu.menu_share);

        Uri uri = getIntent().getData();
        // Without a url parameter no fragment is added.
        if (uri == null || uri.getQueryParameter("url") == null) {
            return;
        }
        Bundle arguments = new Bundle();
        // The arguments start as a copy of every intent extra; getExtras() can be null, so it is
        // checked first.
        if (getIntent().getExtras() != null) {
            arguments.putAll(getIntent().getExtras());
        }
        // getQueryParameter returns the decoded value, and it overrides any extra_url already in
        // the extras.
        arguments.putString("extra_url", uri.getQueryParameter("url"));
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        fragment.setHasOptionsMenu(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The back arrow always closes the activity; only the back key goes through this check.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.toolbar_container);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressBlocked()) {
            return;
        }
        super.onBackPressed();
    }
}
