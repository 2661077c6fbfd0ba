/*
 * Picks one fragment from the path of the intent's data URI and places it in the toolbar
 * container. The back arrow closes the activity. The feed detail page hides the shared toolbar and
 * its divider line. The person page keeps them. The intent extras become the fragment's arguments
 * unchanged.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.DetailFeedFragment;
import com.alronor.android.fragment.DetailPersonFragment;
import com.alronor.base.activity.ToolbarActivity;

/**
 * 详情页面，按跳转协议选择页面：动态详情（带着自己的标题栏）、个人主页
 */
public class DetailActivity extends ToolbarActivity {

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

        showFragment(getIntent());
    }

    private void showFragment(Intent intent) {
        // Without a data URI there is no route to match, so the activity stays empty.
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        if ("alronor://detail/feed".endsWith(intent.getData().getPath())) {
            // The toolbar and its line are hidden only for this branch, before the fragment is
            // attached.
            toolbar.setVisibility(View.GONE);
            toolbarLine.setVisibility(View.GONE);
            fragment = new DetailFeedFragment();
        } else if ("alronor://detail/person".endsWith(intent.getData().getPath())) {
            fragment = new DetailPersonFragment();
        }

        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // the transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
