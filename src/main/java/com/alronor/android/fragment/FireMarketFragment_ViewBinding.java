/*
 * Finds the market screen's price label, order lists, buy and sell buttons and five price rows per
 * side in the given root view, and stores them in the target's fields. It then routes clicks on
 * twelve views to the target's click methods through one shared listener. Binding needs the
 * inflated root view. unbind clears every field and removes every listener, and may be called only
 * once. Fields and listeners are torn down together, so the target keeps no views and no click
 * path after unbind.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

/**
 * Binds the views of a FireMarketFragment into its fields and wires its click handlers, as
 * MarketFragment_ViewBinding does for the same market views. unbind() reverses both.
 */
public class FireMarketFragment_ViewBinding implements Unbinder {
    /**
     * The views that receive the click listener. The order of these ids fixes each view's index in
     * clickViews, and an id without a matching case in doClick would have its clicks ignored.
     */
    private static final int[] CLICK_IDS = {R.id.buy_button, R.id.sell_button,
            R.id.buy_panel_1, R.id.buy_panel_2, R.id.buy_panel_3, R.id.buy_panel_4, R.id.buy_panel_5,
            R.id.sell_panel_1, R.id.sell_panel_2, R.id.sell_panel_3, R.id.sell_panel_4, R.id.sell_panel_5};

    private FireMarketFragment target;
    /**
     * Holds the click views so unbind can detach the listener. It has the same length and order as
     * CLICK_IDS.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    public FireMarketFragment_ViewBinding(final FireMarketFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type, naming the field in
        // the message, so a layout change shows up at bind time.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.buyOrderList = Utils.findRequiredViewAsType(source, R.id.buy_order_list, "field 'buyOrderList'", LinearLayout.class);
        target.sellOrderList = Utils.findRequiredViewAsType(source, R.id.sell_order_list, "field 'sellOrderList'", LinearLayout.class);
        target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", TextView.class);
        target.sellButton = Utils.findRequiredViewAsType(source, R.id.sell_button, "field 'sellButton'", TextView.class);
        target.myOrderList = Utils.findRequiredViewAsType(source, R.id.layout_order_list, "field 'myOrderList'", FrameLayout.class);
        target.buyPrice1 = Utils.findRequiredViewAsType(source, R.id.buy_price_1, "field 'buyPrice1'", TextView.class);
        target.buyPrice2 = Utils.findRequiredViewAsType(source, R.id.buy_price_2, "field 'buyPrice2'", TextView.class);
        target.buyPrice3 = Utils.findRequiredViewAsType(source, R.id.buy_price_3, "field 'buyPrice3'", TextView.class);
        target.buyPrice4 = Utils.findRequiredViewAsType(source, R.id.buy_price_4, "field 'buyPrice4'", TextView.class);
        target.buyPrice5 = Utils.findRequiredViewAsType(source, R.id.buy_price_5, "field 'buyPrice5'", TextView.class);
        target.sellPrice1 = Utils.findRequiredViewAsType(source, R.id.sell_price_1, "field 'sellPrice1'", TextView.class);
        target.sellPrice2 = Utils.findRequiredViewAsType(source, R.id.sell_price_2, "field 'sellPrice2'", TextView.class);
        target.sellPrice3 = Utils.findRequiredViewAsType(source, R.id.sell_price_3, "field 'sellPrice3'", TextView.class);
        target.sellPrice4 = Utils.findRequiredViewAsType(source, R.id.sell_price_4, "field 'sellPrice4'", TextView.class);
        target.sellPrice5 = Utils.findRequiredViewAsType(source, R.id.sell_price_5, "field 'sellPrice5'", TextView.class);

        // One debouncing listener is shared by all twelve views, so a rapid repeat tap does not
        // call a handler twice.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Dispatches on the view id. The listener holds the final constructor parameter,
                // not this.target, so it keeps calling the fragment until it is removed from the
                // views.
                switch (v.getId()) {
                    case R.id.buy_button: target.clickBuy(); break;
                    case R.id.sell_button: target.clickSell(); break;
                    case R.id.buy_panel_1: target.clickBuyPanel1(); break;
                    case R.id.buy_panel_2: target.clickBuyPanel2(); break;
                    case R.id.buy_panel_3: target.clickBuyPanel3(); break;
                    case R.id.buy_panel_4: target.clickBuyPanel4(); break;
                    case R.id.buy_panel_5: target.clickBuyPanel5(); break;
                    case R.id.sell_panel_1: target.clickSellPanel1(); break;
                    case R.id.sell_panel_2: target.clickSellPanel2(); break;
                    case R.id.sell_panel_3: target.clickSellPanel3(); break;
                    case R.id.sell_panel_4: target.clickSellPanel4(); break;
                    case R.id.sell_panel_5: target.clickSellPanel5(); break;
                }
            }
        };
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'click'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled first, so a second unbind hits the null check and
        // throws.
        FireMarketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.price = null;
        target.buyOrderList = null;
        target.sellOrderList = null;
        target.buyButton = null;
        target.sellButton = null;
        target.myOrderList = null;
        target.buyPrice1 = null;
        target.buyPrice2 = null;
        target.buyPrice3 = null;
        target.buyPrice4 = null;
        target.buyPrice5 = null;
        target.sellPrice1 = null;
        target.sellPrice2 = null;
        target.sellPrice3 = null;
        target.sellPrice4 = null;
        target.sellPrice5 = null;

        // Removing the listeners matters because each one holds the fragment directly. Without
        // this, a click after unbind would still call into the fragment.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
