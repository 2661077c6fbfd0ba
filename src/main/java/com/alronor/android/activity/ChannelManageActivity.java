/*
 * Hosts a ChannelManageFragment in R.id.fragmentLayout when the activity is launched with a data
 * URI, copying the intent's extras into the fragment's arguments; an intent without data leaves
 * the activity showing no fragment.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alronor.android.R;
import com.alronor.android.fragment.ChannelManageFragment;
import com.alronor.base.activity.BaseActivity;

public class ChannelManageActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("");

    openFromIntent(getIntent());
  }

  private void openFromIntent(Intent intent) {
    if (intent == null || intent.getData() == null) {
      return;
    }

    Fragment fragment = new ChannelManageFragment();
    Bundle bundle = new Bundle();
    // The extras are copied into a fresh Bundle, so the fragment always gets a non-null argument
    // bundle, even when the intent carries no extras.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bundle.putAll(extras);
    }
    fragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commitAllowingStateLoss();
  }
}
