/*
 * Shows a HistoryFragment under a toolbar whose navigation icon finishes the activity, but only
 * when the launching intent carries a data URI. The fragment's arguments are the intent's extras
 * plus the URI path stored under extra_path. The fragment is also kept in a field.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.HistoryFragment;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;

public class HistoryActivity extends ToolbarActivity {

  private BaseFragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbar.setNavigationIcon(R.drawable.ic_camera);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // INVISIBLE hides the line but keeps its space in the layout.
    toolbarLine.setVisibility(View.INVISIBLE);
    setTitle("");

    openFromIntent(getIntent());
  }

  private void openFromIntent(Intent intent) {
    if (intent == null || intent.getData() == null) {
      return;
    }

    Bundle bundle = intent.getExtras();
    // A new Bundle is created when the intent has no extras, so the path can still be passed to
    // the fragment.
    if (bundle == null) {
      bundle = new Bundle();
    }
    bundle.putString("extra_path", intent.getData().getPath());

    fragment = new HistoryFragment();
    setTitleRes(R.string.progress_wait);

    if (fragment != null) {
      if (bundle != null) {
        fragment.setArguments(bundle);
      }
      getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commitAllowingStateLoss();
    }
  }
}
