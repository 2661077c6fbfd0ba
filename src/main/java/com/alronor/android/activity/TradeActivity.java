/*
 * Opens a MarketFragment under a toolbar whose title comes from the extra_type extra. handleIntent
 * sets the title and copies every intent extra into a new Bundle, which becomes the fragment's
 * arguments. It then replaces the contents of toolbar_container with the fragment.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.click.SafeClickListener;

import com.alronor.android.R;
import com.alronor.android.fragment.MarketFragment;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.base.activity.ToolbarActivity;

public class TradeActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                KeyboardUtils.hideKeyboard(view);
                onBackPressed();
            }
        });
        // The title is cleared before handleIntent runs, so a sell or buy title set there is not
        // overwritten. Any other type, or no type, leaves it empty.
        setTitle("");

        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("extra_type");
        if (TextUtils.equals(type, "sell")) {
            setTitleRes(R.string.title_sell_fire);
        } else if (TextUtils.equals(type, "buy")) {
            setTitleRes(R.string.title_buy_fire);
        }

        // The fragment always gets a Bundle, which is empty when the intent has no extras.
        Bundle bundle = new Bundle();
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            bundle.putAll(intentExtras);
        }
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commit();
    }
}
