/*
 * Wallet host choosing the wallet, balance or cash-out fragment by URI path, under a toolbar with
 * a back arrow. The cash-out page draws its own title bar, so that branch hides the toolbar, its
 * top margin and its divider. The intent extras become each fragment's arguments.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.fragment.CashoutFragment;
import com.alronor.android.fragment.MyBalanceFragment;
import com.alronor.android.fragment.WalletFragment;
import com.alronor.base.activity.ToolbarActivity;

/**
 * 钱包页面，按跳转协议 alronor://wallet/... 选择页面；提现页自带标题栏
 */
public class WalletActivity extends ToolbarActivity {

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
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        // Each branch matches when the path is a suffix of the route constant; the first match
        // wins.
        if (RumoIntent.Wallet.MAIN.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.my_wallet);
            fragment = new WalletFragment();
        } else if (RumoIntent.Wallet.BALANCE.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.my_balance);
            fragment = new MyBalanceFragment();
        } else if (RumoIntent.Wallet.CASHOUT.endsWith(intent.getData().getPath())) {
            // The margin is hidden too, so the fragment's own header sits at the top.
            toolbarMargin.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            toolbarLine.setVisibility(View.GONE);
            fragment = new CashoutFragment();
        }

        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
