/*
 * Wires a MarketFragment to its inflated view tree. The constructor looks up each required view by
 * id in source, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's click methods; unbind undoes all of it. The constructor and unbind share target and
 * the twelve stored click views, which exist only so unbind can detach their listeners. Call the
 * constructor first, then unbind exactly once, because a second unbind throws. The buy and sell
 * buttons are both fields and click sources, while the ten order panels are click sources only and
 * never reach the fragment.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alronor.android.R;

public class MarketFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private MarketFragment target;

    /**
     * Kept only so unbind can clear this view's click listener; the same view is also stored on
     * the fragment as buyButton.
     */
    private View buyButtonView;
    private View sellButtonView;
    /**
     * Order panel views have no fragment field, so these references are the only handle unbind has
     * for removing their listeners.
     */
    private View buyPanel1View;
    private View buyPanel2View;
    private View buyPanel3View;
    private View buyPanel4View;
    private View buyPanel5View;
    private View sellPanel1View;
    private View sellPanel2View;
    private View sellPanel3View;
    private View sellPanel4View;
    private View sellPanel5View;

    /**
     * Every lookup is required. If the layout lacks an id or the view has the wrong class, the
     * Butter Knife helper throws at once with the quoted description. A layout change that removes
     * or retypes a view therefore fails here rather than later as a null field. target is final
     * because the anonymous listeners capture it.
     */
    public MarketFragment_ViewBinding(final MarketFragment target, View source) {
        this.target = target;

        // Scratch variable for views that also get a listener; it is reassigned before each use.
        View view;
        target.topPanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_panel, "field 'topPanel'", FrameLayout.class);
        target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.pricePanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'pricePanel'", RelativeLayout.class);
        target.buyOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_order_list, "field 'buyOrderList'", LinearLayout.class);
        target.sellOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_order_list, "field 'sellOrderList'", LinearLayout.class);
        target.marketPanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.market_panel, "field 'marketPanel'", RelativeLayout.class);
        // Lookup and cast are split because this one view is both the buyButton field and the
        // clickBuy click source. The description names both roles, so a failure points at either.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'clickBuy'");
        target.buyButton = butterknife.internal.Utils.castView(view, R.id.buy_button, "field 'buyButton'", TextView.class);
        buyButtonView = view;
        // The debouncing listener drops a second click that arrives before it re-enables, so one
        // quick double tap does not call clickBuy twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuy();
            }
        });
        // Same split lookup as the buy button: the sell button fills sellButton and triggers
        // clickSell.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_button, "field 'sellButton' and method 'clickSell'");
        target.sellButton = butterknife.internal.Utils.castView(view, R.id.sell_button, "field 'sellButton'", TextView.class);
        sellButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSell();
            }
        });
        target.myOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_order_list, "field 'myOrderList'", FrameLayout.class);
        target.exchangePanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_panel, "field 'exchangePanel'", RelativeLayout.class);
        target.exchangeButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_button, "field 'exchangeButton'", RelativeLayout.class);
        target.exchangeText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_text, "field 'exchangeText'", TextView.class);
        // slideSelectArea is bound as a plain View, so no class check applies to it.
        target.slideSelectArea = butterknife.internal.Utils.findRequiredView(source, R.id.slide_select_area, "field 'slideSelectArea'");
        target.slideButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.slide_button, "field 'slideButton'", FrameLayout.class);
        target.exchangeDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_detail, "field 'exchangeDetail'", LinearLayout.class);
        target.exchangeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_count, "field 'exchangeCount'", EditText.class);
        target.exchangePrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exchange_price, "field 'exchangePrice'", EditText.class);
        target.totalPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        // The five buy price and five sell price labels are fields only; clicks on those rows come
        // from the separate panel ids bound below.
        target.buyPrice1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_price_1, "field 'buyPrice1'", TextView.class);
        target.buyPrice2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_price_2, "field 'buyPrice2'", TextView.class);
        target.buyPrice3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_price_3, "field 'buyPrice3'", TextView.class);
        target.buyPrice4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_price_4, "field 'buyPrice4'", TextView.class);
        target.buyPrice5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buy_price_5, "field 'buyPrice5'", TextView.class);
        target.sellPrice1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_price_1, "field 'sellPrice1'", TextView.class);
        target.sellPrice2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_price_2, "field 'sellPrice2'", TextView.class);
        target.sellPrice3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_price_3, "field 'sellPrice3'", TextView.class);
        target.sellPrice4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_price_4, "field 'sellPrice4'", TextView.class);
        target.sellPrice5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_price_5, "field 'sellPrice5'", TextView.class);
        // From here on, each panel is a click source without a field: only the listener and the
        // stored view are kept. Panel N calls its own method clickBuyPanelN rather than a shared
        // handler taking an index.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_panel_1, "method 'clickBuyPanel1'");
        buyPanel1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyPanel1();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_panel_2, "method 'clickBuyPanel2'");
        buyPanel2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyPanel2();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_panel_3, "method 'clickBuyPanel3'");
        buyPanel3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyPanel3();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_panel_4, "method 'clickBuyPanel4'");
        buyPanel4View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyPanel4();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buy_panel_5, "method 'clickBuyPanel5'");
        buyPanel5View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyPanel5();
            }
        });
        // Sell panels mirror the buy panels one to one, with panel N calling clickSellPanelN.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_panel_1, "method 'clickSellPanel1'");
        sellPanel1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellPanel1();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_panel_2, "method 'clickSellPanel2'");
        sellPanel2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellPanel2();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_panel_3, "method 'clickSellPanel3'");
        sellPanel3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellPanel3();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_panel_4, "method 'clickSellPanel4'");
        sellPanel4View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellPanel4();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sell_panel_5, "method 'clickSellPanel5'");
        sellPanel5View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellPanel5();
            }
        });
    }

    /**
     * Releases the bindings once. Reading target and then nulling it first makes a second call
     * fail with IllegalStateException before anything else is touched.
     */
    @Override
    public void unbind() {
        MarketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the field resets so this instance counts as unbound, while the local copy
        // is still used below.
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree, so the views can
        // be collected while the fragment object lives on.
        target.topPanel = null;
        target.price = null;
        target.pricePanel = null;
        target.buyOrderList = null;
        target.sellOrderList = null;
        target.marketPanel = null;
        target.buyButton = null;
        target.sellButton = null;
        target.myOrderList = null;
        target.exchangePanel = null;
        target.exchangeButton = null;
        target.exchangeText = null;
        target.slideSelectArea = null;
        target.slideButton = null;
        target.exchangeDetail = null;
        target.exchangeCount = null;
        target.exchangePrice = null;
        target.totalPrice = null;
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

        // Each listener captures target, so it is also removed from its view; otherwise a view
        // that is still alive would keep the fragment reachable and could still call its click
        // methods.
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        sellButtonView.setOnClickListener(null);
        sellButtonView = null;
        buyPanel1View.setOnClickListener(null);
        buyPanel1View = null;
        buyPanel2View.setOnClickListener(null);
        buyPanel2View = null;
        buyPanel3View.setOnClickListener(null);
        buyPanel3View = null;
        buyPanel4View.setOnClickListener(null);
        buyPanel4View = null;
        buyPanel5View.setOnClickListener(null);
        buyPanel5View = null;
        sellPanel1View.setOnClickListener(null);
        sellPanel1View = null;
        sellPanel2View.setOnClickListener(null);
        sellPanel2View = null;
        sellPanel3View.setOnClickListener(null);
        sellPanel3View = null;
        sellPanel4View.setOnClickListener(null);
        sellPanel4View = null;
        sellPanel5View.setOnClickListener(null);
        sellPanel5View = null;
    }
}
