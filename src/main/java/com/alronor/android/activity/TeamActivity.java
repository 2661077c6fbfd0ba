package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.ui.click.SafeClickListener;

import com.alronor.android.R;
import com.alronor.android.fragment.TeamRevenueFragment;
import com.alronor.android.fragment.TeamRuleFragment;
import com.alronor.android.share.ShareHelper;
import com.alronor.base.activity.ToolbarActivity;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.Tencent;

/**
 * Shows the team screen chosen by the deep link and passes Weibo share results on to the
 * ShareHelper singleton.
 */
public class TeamActivity extends ToolbarActivity implements WbShareCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setBackgroundColor(getResources().getColor(R.color.revenue_bg));
        setTitle("");

        showFragment(getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super still runs first so fragments receive their own results.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share results arrive through onActivityResult and are handed to ShareHelper here.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance());
    }

    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    // Picks the fragment by the path of the deep link the activity was opened with
    private void showFragment(Intent intent) {
        // Without a data URI nothing is shown and the container stays empty.
        if (intent == null || intent.getData() == null) {
            return;
        }
        String path = intent.getData().getPath();
        Fragment fragment = null;

        if ("alronor://team/revenue".endsWith(path)) {
            fragment = new TeamRevenueFragment();
        } else if ("alronor://team/rule".endsWith(path)) {
            fragment = new TeamRuleFragment();
        }

        // An unmatched path leaves the screen without a fragment.
        if (fragment == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commit();
    }

    /**
     * Each Weibo callback is passed straight on to ShareHelper.
     */
    @Override
    public void onWbShareSuccess() {
        ShareHelper.getInstance().onWbShareSuccess();
    }

    @Override
    public void onWbShareCancel() {
        ShareHelper.getInstance().onWbShareCancel();
    }

    @Override
    public void onWbShareFail() {
        ShareHelper.getInstance().onWbShareFail();
    }
}
