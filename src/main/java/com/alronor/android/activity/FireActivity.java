/*
 * Picks a fragment from the path of the launching intent's data URI. A market path shows
 * FireMarketFragment, and a trade path shows MarketFragment with a title chosen by the extra_type
 * extra. The intent's extras become the fragment's arguments, and the fragment replaces
 * R.id.toolbar_container. The toolbar's navigation icon finishes the activity.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.FireMarketFragment;
import com.alronor.android.fragment.MarketFragment;
import com.alronor.base.activity.ToolbarActivity;

public class FireActivity extends ToolbarActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbar.setNavigationIcon(R.drawable.ic_camera);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    setTitle("");

    openFromIntent(getIntent());
  }

  private void openFromIntent(Intent intent) {
    if (intent == null || intent.getData() == null) {
      return;
    }

    Fragment fragment = null;
    String path = intent.getData().getPath();
    // The literal URI is tested for ending with the intent's path, so a path such as /fire/market
    // or /market takes this branch.
    if ("alronor://fire/market".endsWith(path)) {
      setTitleRes(R.string.history_tab_feed);
      fragment = new FireMarketFragment();
    } else if ("alronor://fire/trade".endsWith(path)) {
      String tradeType = intent.getStringExtra("extra_type");
      // An extra_type other than sell or buy leaves the title as the empty string set in onCreate.
      if (TextUtils.equals(tradeType, "sell")) {
        setTitleRes(R.string.unselect);
      } else if (TextUtils.equals(tradeType, "buy")) {
        setTitleRes(R.string.tt_video_mobile_go_detail);
      }
      fragment = new MarketFragment();
    }

    if (fragment != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        fragment.setArguments(bundle);
      }
      getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commitAllowingStateLoss();
    }
  }
}
