/*
 * Sets a white status bar with dark icons. Then, when the activity is launched with a data URI, it
 * hosts a MessageFragment in R.id.fragmentLayout. The fragment's arguments are a copy of the
 * intent's extras plus the URI path under extra_path.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.alronor.android.R;
import com.alronor.android.fragment.MessageFragment;
import com.alronor.base.activity.BaseActivity;

public class MessageActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    applyLightStatusBar();
    setTitle("");

    openFromIntent(getIntent());
  }

  private void openFromIntent(Intent intent) {
    if (intent == null || intent.getData() == null) {
      return;
    }

    Fragment fragment = new MessageFragment();
    Bundle bundle = new Bundle();
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bundle.putAll(extras);
    }
    // This is written after putAll, so the URI path overwrites any extra_path value already
    // present in the extras.
    bundle.putString("extra_path", intent.getData().getPath());
    fragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commitAllowingStateLoss();
  }

  // White status bar with dark icons
  private void applyLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      // setSystemUiVisibility replaces the decor view's earlier flags with this exact combination
      // rather than adding to them.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.setStatusBarColor(Color.WHITE);
    }
  }
}
