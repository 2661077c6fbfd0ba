/*
 * Tests the fire market and trade screens against a test order book in the store. Setup resets the
 * orders and price, gives the seller fire, and places three sell orders, so each test starts from
 * the same book. Orders are placed by typing a count and price and sliding the button to its end,
 * and the screens are checked against the store's fire, coins and last price. The fire market
 * screen polls for updates while open, so it is closed in a finally block.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alronor.android.fragment.MyOrderListFragment;

import backend.MarketApi;
import backend.Store;
import backend.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private Store.User me;
    private Store.User seller;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUpMarket() throws Exception {
        // The whole reset runs under the store's lock, so other code that locks the store never
        // sees a half-built book.
        synchronized (StubServer.store) {
            StubServer.store.marketOrders.clear();
            // The starting last price, shown as "1.00".
            StubServer.store.marketPrice = 1f;
            me = Backend.newUser("me");
            seller = Backend.newUser("seller");
            Backend.logIn(me);
            // The seller gets 20 fire, enough for the 4 + 6 + 1 = 11 offered below.
            StubServer.store.fire.put(seller.id, 20);
            // Two sell orders share the price 3, so the book shows them as one level: 6 + 1 = 7 at
            // 3.00.
            MarketApi.place(seller, false, 2.5f, 4);
            MarketApi.place(seller, false, 3f, 6);
            MarketApi.place(seller, false, 3f, 1);
        }
    }

    private static Activity openTrade(String route, String type) {
        // The extra_type value, "buy" or "sell", picks which side the trade page offers.
        return Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(route)).putExtra("extra_type", type));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A press and release at the same point, with no move between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the order and slides the button to the end, as the user does. */
    private static void order(Activity trade, String count, String price) {
        ((EditText) trade.findViewById(R.id.exchange_count)).setText(count);
        ((EditText) trade.findViewById(R.id.exchange_price)).setText(price);
        View slider = trade.findViewById(R.id.exchange_button);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // A move to x = 10000 goes far past the button's width, which slides it all the way to the
        // end.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10000, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fireMarketShowsPricesAndFollowsNewOrders() throws Exception {
        // Coins appear to count hundredths: the buy below of 4 at 2.50 plus 2 at 3.00 = 16 costs
        // 1600.
        StubServer.store.coins.put(me.id, 1000L);
        synchronized (StubServer.store) {
            // My bid of 3 at 2.00 becomes the only buy level.
            MarketApi.place(me, true, 2f, 3);
        }
        // Opened by its route, and closed at the end: the screen polls while it is open.
        ActivityController<? extends Activity> screen = Screens.openScreen(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://fire/market")));
        try {
            // Runs inside try, so the finally block closes the polling screen even when an
            // assertion fails.
            followNewOrders(screen.get());
            // The order list is the fire market's own: it goes with it.
            assertTrue(((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().stream()
                    .noneMatch(fragment -> fragment instanceof MyOrderListFragment));
        } finally {
            // Pausing, stopping and destroying the screen ends its polling, so it does not outlive
            // the test.
            screen.pause().stop().destroy();
        }
    }

    private void followNewOrders(Activity market) throws Exception {
        // Waits until the second sell level and the price are both filled.
        Screens.await(() -> !text(market, R.id.sell_price_2).isEmpty() && !text(market, R.id.price).isEmpty());
        assertEquals("1.00", text(market, R.id.price));
        assertEquals("3个 ¥2.00", text(market, R.id.buy_price_1));
        assertEquals("¥2.50 4个", text(market, R.id.sell_price_1));
        assertEquals("¥3.00 7个", text(market, R.id.sell_price_2));
        // There are only two sell price levels, so the third stays empty.
        assertEquals("", text(market, R.id.sell_price_3));

        // Another user's sale meets the bid: the screen follows the trade without a tap.
        Store.User other = Backend.newUser("other");
        StubServer.store.fire.put(other.id, 5);
        synchronized (StubServer.store) {
            // A sale of 5 at 1.80 meets my bid of 3 at 2.00: the price becomes 2.00, the bid level
            // empties, and the unfilled 2 stay offered at 1.80.
            MarketApi.place(other, false, 1.8f, 5);
        }
        Screens.await(() -> "2.00".equals(text(market, R.id.price)) && text(market, R.id.buy_price_1).isEmpty());
        assertEquals("¥1.80 2个", text(market, R.id.sell_price_1));
    }

    @Test
    public void tradePageShowsTheMarketAndBuys() {
        StubServer.store.coins.put(me.id, 2000L);
        Activity market = Screens.open("alronor://trade");
        // The trade page shows the market panel, with the count placed before the price on each
        // level.
        assertEquals(View.VISIBLE, market.findViewById(R.id.market_panel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.await(() -> !text(market, R.id.sell_price_2).isEmpty() && !text(market, R.id.price).isEmpty());
        assertEquals("1.00", text(market, R.id.price));
        assertEquals("4个 ¥2.50", text(market, R.id.sell_price_1));
        assertEquals("7个 ¥3.00", text(market, R.id.sell_price_2));

        // The buy page of the fire market: the bid meets the cheapest offers.
        Activity buy = openTrade("alronor://fire/trade", "buy");
        assertEquals("向右滑动买入", text(buy, R.id.exchange_text));
        // A bid of 6 at up to 3 takes all 4 at 2.50 and 2 at 3.00, so 1600 coins move to the
        // seller and the last price becomes 3.
        order(buy, "6", "3");
        // The buy page closes after a successful order.
        Screens.await(buy::isFinishing);
        assertEquals(6, (int) StubServer.store.fire.get(me.id));
        assertEquals(2000 - 1600, (long) StubServer.store.coins.get(me.id));
        assertEquals(1600, (long) StubServer.store.coins.get(seller.id));
        assertEquals(3f, StubServer.store.marketPrice, 0);
    }

    @Test
    public void ordersBeyondWhatTheUserHasAreRefused() {
        StubServer.store.coins.put(me.id, 500L);
        StubServer.store.fire.put(me.id, 2);
        Activity sell = openTrade("alronor://trade", "sell");
        // Selling 3 with only 2 fire is refused, and the page stays open.
        order(sell, "3", "2.5");
        Screens.await(() -> "火苗不足，卖出数量超过了可卖数量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sell.isFinishing());

        // A tap on the slider after a refused order sends nothing.
        Dialog refused = ShadowDialog.getLatestDialog();
        tap(sell.findViewById(R.id.exchange_button));
        // The slider tap after the refusal opens no new dialog, and the earlier one stays closed.
        assertTrue(ShadowDialog.getLatestDialog() == refused && !refused.isShowing());

        Activity buy = openTrade("alronor://trade", "buy");
        // A bid of 3 at 2 costs 600 coins, more than the 500 held, so it is refused and no order
        // of mine reaches the book.
        order(buy, "3", "2");
        Screens.await(() -> "余额不足，买入金额超过了可用余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertTrue(StubServer.store.marketOrders.stream().noneMatch(order -> order.userId.equals(me.id)));
    }

    @Test
    public void tradeBearsPartNumbersEmptyAnswersAndLeaving() {
        StubServer.store.coins.put(me.id, 2000L);
        ActivityController<? extends Activity> screen = Screens.openScreen(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://trade")).putExtra("extra_type", "buy"));
        Activity buy = screen.get();
        // A price still being typed has no total yet.
        ((EditText) buy.findViewById(R.id.exchange_count)).setText("3");
        ((EditText) buy.findViewById(R.id.exchange_price)).setText(".");

        // Inside the block, the order endpoint answers with an empty body, which the page reports
        // as a network error and then stays open.
        Backend.withBrokenAnswer("/market/deal/apply", "", () -> {
            order(buy, "3", "2");
            Screens.awaitToast("网络错误，请稍后再试");
        });
        assertFalse(buy.isFinishing());

        // The page is left before the order's answer comes back.
        Screens.leaveBeforeTheAnswer(() -> {
            order(buy, "3", "3");
            return screen;
        });
        // The order still ends with 3 fire for me, the count that was typed.
        assertEquals(3, (int) StubServer.store.fire.get(me.id));
    }
}
