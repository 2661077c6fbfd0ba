/*
 * Attaches WalletFragment's two balance TextViews and the balance panel's click handler to views
 * under a given root view, and detaches them in unbind. The panel gets a debouncing listener that
 * calls clickRmbBalance, and a second unbind throws.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    /**
     * Kept only so unbind can remove the listener, since the fragment has no field for this panel.
     */
    private View viewRmbBalancePanel;

    public WalletFragment_ViewBinding(final WalletFragment target, View source) {
        this.target = target;

        View view;
        target.balanceRmb = Utils.findRequiredViewAsType(source, R.id.balance_rmb, "field 'balanceRmb'", TextView.class);
        target.balanceRmz = Utils.findRequiredViewAsType(source, R.id.balance_rmz, "field 'balanceRmz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rmb_balance_panel, "method 'clickRmbBalance'");
        viewRmbBalancePanel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickRmbBalance();
            }
        });
    }

    @Override
    public void unbind() {
        WalletFragment target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.balanceRmb = null;
        target.balanceRmz = null;

        viewRmbBalancePanel.setOnClickListener(null);
        viewRmbBalancePanel = null;
    }
}
