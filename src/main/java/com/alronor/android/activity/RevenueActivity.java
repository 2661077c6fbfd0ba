/*
 * Shows one revenue screen, chosen by the deep link that opened the activity, under a toolbar with
 * a back arrow and the revenue_bg colour. onCreate styles the toolbar. Then showFragment reads the
 * link path, builds the matching fragment, hands it the intent extras and places it in the
 * toolbar_container view.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.ui.click.SafeClickListener;

import com.alronor.android.R;
import com.alronor.android.fragment.RevenueMeFragment;
import com.alronor.android.fragment.RevenueRuleFragment;
import com.alronor.base.activity.ToolbarActivity;

public class RevenueActivity extends ToolbarActivity {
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

        // Runs on each creation, including after recreation, and replace() swaps out any fragment
        // already in the container.
        showFragment(getIntent());
    }

    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    // Picks the fragment by the path of the deep link the activity was opened with
    private void showFragment(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        String path = intent.getData().getPath();
        Fragment fragment = null;

        if ("alronor://revenue/me".endsWith(path)) {
            fragment = new RevenueMeFragment();
        } else if ("alronor://revenue/rule".endsWith(path)) {
            fragment = new RevenueRuleFragment();
        }

        if (fragment == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commit();
    }
}
