/*
 * Hosts the soft-text screen: it sets the toolbar's navigation button to close the activity,
 * clears the title, and reads the launching intent to pick the fragment placed in the toolbar
 * container. If the intent's data string starts with "http", it always gets a
 * GenerateSoftTextFragment, with that string passed as "extra_url". Other URIs are matched on
 * their path, and when nothing matches no fragment is added.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.GenerateSoftTextFragment;
import com.alronor.base.activity.ToolbarActivity;

public class SoftTextActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because toolbar is used on the next lines and has to be set up by the
        // base class here.
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(2131230914);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        setTitle("");

        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Without data there is nothing to choose a fragment by, so the activity shows no
        // fragment.
        if (intent == null || intent.getData() == null) {
            return;
        }

        Fragment fragment = null;
        Bundle arguments = new Bundle();
        Bundle extras = intent.getExtras();
        // Every launch extra is copied into the fragment arguments; "extra_url", put below, is
        // added later and overrides an extra of the same name.
        if (extras != null) {
            arguments.putAll(extras);
        }
        if (intent.getDataString().startsWith("http")) {
            fragment = new GenerateSoftTextFragment();
            arguments.putString("extra_url", intent.getDataString());
        } else {
            // Deep link: matched by the path of the incoming URI
            if ("app://soft_text/generate".endsWith(intent.getData().getPath())) {
                fragment = new GenerateSoftTextFragment();
            }
        }
        if (fragment != null) {
            fragment.setArguments(arguments);
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost that the change may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 导航按钮关闭页面
     */
    static class NavigationClickListener implements View.OnClickListener {
        private final SoftTextActivity activity;

        NavigationClickListener(SoftTextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Closing the activity is the only thing the navigation button does.
            activity.finish();
        }
    }
}
