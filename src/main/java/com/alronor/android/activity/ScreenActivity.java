/*
 * Full-screen host that hides the shared toolbar and its divider line before attaching a fragment
 * chosen from the URI path. It currently knows one route, the media viewer. The back key goes to
 * that fragment first, so it can run its exit step before the activity closes.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.ScreenMediaFragment;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;

/**
 * 全屏页面，按跳转协议 alronor://screen/... 选择页面；全屏浏览图片和视频时不显示标题栏
 */
public class ScreenActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hidden in onCreate, before any fragment is added, so the content never appears under a
        // toolbar.
        toolbar.setVisibility(View.GONE);
        toolbarLine.setVisibility(View.GONE);

        showFragment(getIntent());
    }

    private void showFragment(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        // Matches when the path is a suffix of the route, for example "/medias".
        if ("alronor://screen/medias".endsWith(intent.getData().getPath())) {
            fragment = new ScreenMediaFragment();
        }

        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // 全屏浏览先让页面退回到原来的位置，再关闭
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.toolbar_container);
        // While the fragment blocks back, the press is consumed; a later press that is not blocked
        // closes the activity.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressBlocked()) {
            return;
        }
        super.onBackPressed();
    }
}
