/*
 * Robolectric tests that drive the wallet pages (cash-out, cash-out records, wallet, balance and
 * cash-flow details) against a stub backend. Each test seeds the backend's store with coins,
 * check-ins or withdrawals, and later reads it back. Each test gets a new logged-in user, opens
 * pages through Screens by their intent addresses and waits for the answers before it asserts.
 * Backend.withBrokenAnswer replaces one endpoint's reply while its block runs, which drives the
 * error toasts. AuthTask.setAuthorized decides whether the Alipay stub lets the user bind.
 */
package com.alronor.android;

import static com.alronor.android.Screens.awaitToast;
import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;

import backend.Store;
import backend.StubServer;
import backend.WalletApi;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The Alipay user id that the AuthTask stub hands back once authorised. The tests expect it to
     * end up as alipayUid in the backend profile and in the saved login.
     */
    private static final String ALIPAY_USER = "2088000012345678";

    /**
     * The current test's user: its id keys the store's coins and check-ins, and its profile map
     * holds the alipayUid that the backend records.
     */
    private Store.User me;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        me = Backend.newUser("me");
        Backend.logIn(me);
    }

    @After
    public void alipayAuthorisesNobody() {
        AuthTask.setAuthorized(null);
    }

    /**
     * Returns the page only once the coin bubble shows the expected count and the streak and bind
     * button have text, so callers can assert on all three without racing the answers.
     */
    private Activity awaitCashout(String coins) {
        Activity cashout = Screens.open(RumoIntent.Wallet.CASHOUT);
        Screens.await(() -> coins.equals(text(cashout, R.id.bubble_count))
                && !text(cashout, R.id.login_days).isEmpty() && !text(cashout, R.id.bind_button).isEmpty());
        return cashout;
    }

    @Test
    public void cashOutCoinsAfterBindingAlipay() {
        StubServer.store.coins.put(me.id, 1250L);
        // Check-ins for yesterday and the day before, but none for today, which the page shows as
        // a streak of 2 days.
        StubServer.store.checkins.add(me.id + "/" + LocalDate.now().minusDays(1));
        StubServer.store.checkins.add(me.id + "/" + LocalDate.now().minusDays(2));
        Activity cashout = awaitCashout("1250");
        // 1250 coins at 100 to the yuan give 12.50.
        assertEquals("约12.50元", text(cashout, R.id.bubble_money));
        assertEquals("已连续签到 2 天", text(cashout, R.id.login_days));
        assertEquals("绑定支付宝", text(cashout, R.id.bind_button));

        // Alipay authorises: the account is bound on the backend and in the saved login.
        AuthTask.setAuthorized(ALIPAY_USER);
        // With a user authorised, the stub answers 9000 with an auth code and that user id.
        Screens.click(cashout, R.id.bind_button);
        // The wait also covers the saved login, so the backend check that follows sees a finished
        // binding.
        Screens.await(() -> "修改支付宝".equals(text(cashout, R.id.bind_button))
                && ALIPAY_USER.equals(AppPreferences.getUserProfile().user.alipayUid));
        assertEquals(ALIPAY_USER, me.profile.get("alipayUid"));

        // Third tier: the page shows 10元 and the balance falls from 1250 to 250, so this tier
        // costs 1000 coins.
        Screens.click(cashout, R.id.cashout_grid3);
        Screens.click(cashout, R.id.cashout_button);
        Screens.await(() -> cashout.findViewById(R.id.success_panel).getVisibility() == View.VISIBLE);
        assertEquals("10元", text(cashout, R.id.cashout_amount));
        assertEquals(250L, (long) StubServer.store.coins.get(me.id));
        assertEquals(10f, StubServer.store.withdrawals.get(0).amout, 0f);

        // Opened again, the page shows the coins that are left.
        awaitCashout("250");

        Screens.click(cashout, R.id.record_button);
        assertEquals("alronor://list/cashout_record", Screens.nextStarted().getDataString());
    }

    @Test
    public void cashOutIsRefusedUnboundUnauthorisedOrOverTheBalance() {
        // 800 coins, below the 1000 that the 10-yuan tier costs, which is what the last attempt
        // runs into.
        StubServer.store.coins.put(me.id, 800L);
        Activity cashout = awaitCashout("800");

        Screens.click(cashout, R.id.cashout_button);
        awaitToast("请先绑定支付宝账号");

        // Alipay answers that the user did not authorise.
        Screens.click(cashout, R.id.bind_button);
        // The stub is still unauthorised, because its field is null by default and after each
        // test. It answers 6001, which the page reports as a failed authorisation.
        awaitToast("支付宝授权失败");
        assertNull(me.profile.get("alipayUid"));
        assertEquals("绑定支付宝", text(cashout, R.id.bind_button));
        // Empty answers to the signing and to the binding are told as failed requests.
        Backend.withBrokenAnswer("/huotui/pay/channel1/p1/sign", "", () -> {
            Screens.click(cashout, R.id.bind_button);
            awaitToast("网络错误，请稍后再试");
        });
        // Clears the earlier toasts, so the next wait cannot be met by the earlier toast with the
        // same text.
        ShadowToast.reset();
        // Authorised now, so the flow gets past Alipay and fails only at the broken bind request.
        AuthTask.setAuthorized(ALIPAY_USER);
        Backend.withBrokenAnswer("/huotui/pay/bind/channel1", "", () -> {
            Screens.click(cashout, R.id.bind_button);
            awaitToast("网络错误，请稍后再试");
        });
        assertNull(me.profile.get("alipayUid"));

        me.profile.put("alipayUid", ALIPAY_USER);
        Screens.click(cashout, R.id.cashout_grid3);
        // A request that fails says so.
        Backend.withBrokenAnswer("/huotui/wallet/withdraw/apply", "not json", () -> {
            Screens.click(cashout, R.id.cashout_button);
            awaitToast("网络错误，请稍后再试");
        });
        // With the real answer back, 800 coins cannot pay this tier's 1000: the cash-out is
        // refused, the balance is untouched and no success panel shows.
        Screens.click(cashout, R.id.cashout_button);
        awaitToast("金币不足");
        assertEquals(800L, (long) StubServer.store.coins.get(me.id));
        assertEquals(View.GONE, cashout.findViewById(R.id.success_panel).getVisibility());

        // Leaving before the page's answers come is no fault.
        Screens.leaveBeforeTheAnswer(() -> Screens.openScreen(new Intent(Intent.ACTION_VIEW, Uri.parse(RumoIntent.Wallet.CASHOUT))));
    }

    @Test
    public void cashOutRecordsListTheRequests() throws Exception {
        // 600 coins: the default tier withdraws 1 yuan (100 coins), then the 5-yuan tier takes the
        // remaining 500, leaving 0.
        StubServer.store.coins.put(me.id, 600L);
        me.profile.put("alipayUid", ALIPAY_USER);
        Activity cashout = awaitCashout("600");
        Screens.click(cashout, R.id.cashout_button);
        Screens.await(() -> cashout.findViewById(R.id.success_panel).getVisibility() == View.VISIBLE);
        // Edits the first request in place so that it looks reviewed: a payee, status 2, and a
        // pass time one hour (3600000 ms) after the apply time. The list shows it as arrived.
        WalletApi.Withdrawal review = StubServer.store.withdrawals.get(0);
        review.payUserName = "张三";
        review.status = 2;
        review.passTime = review.applyTime + 3600000;
        Screens.click(cashout, R.id.cashout_grid2);
        Screens.click(cashout, R.id.cashout_button);
        Screens.await(() -> StubServer.store.coins.get(me.id) == 0L);

        Activity records = Screens.open("alronor://list/cashout_record");
        assertEquals("提现记录", text(records, R.id.toolbar_title));
        RecyclerView list = Screens.awaitList(records, 2);
        View newest = list.getChildAt(0);
        assertEquals("提现", text(newest, R.id.title));
        assertEquals("5.0元", text(newest, R.id.rmb_count));
        assertEquals("审核中", text(newest, R.id.state));
        // A pending state is shown selected, and an arrived one is not.
        assertTrue(newest.findViewById(R.id.state).isSelected());
        View older = list.getChildAt(1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals("提现到：张三", text(older, R.id.title));
        assertEquals("1.0元", text(older, R.id.rmb_count));
        assertEquals("已到账", text(older, R.id.state));
        assertFalse(older.findViewById(R.id.state).isSelected());
        assertEquals("申请时间：" + format.format(new Date(review.applyTime)), text(older, R.id.apply_time));
        assertEquals("到账时间：" + format.format(new Date(review.passTime)), text(older, R.id.end_time));

        // After a new request, a pull lists the records again from the first page.
        StubServer.store.coins.put(me.id, 100L);
        Activity again = awaitCashout("100");
        Screens.click(again, R.id.cashout_button);
        Screens.await(() -> StubServer.store.coins.get(me.id) == 0L);
        // The records page is still open from before, so the pull must reload from the first page
        // for the new request to come first of three.
        Screens.pullToRefresh(records);
        assertEquals("提现", text(Screens.awaitList(records, 3).getChildAt(0), R.id.title));
    }

    @Test
    public void walletAndBalanceShowTheCoinsAndBindAlipayBeforeCashingOut() {
        StubServer.store.coins.put(me.id, 1250L);
        Activity wallet = Screens.open(RumoIntent.Wallet.MAIN);
        assertEquals("我的钱包", text(wallet, R.id.toolbar_title));
        Screens.await(() -> "1250 金币".equals(text(wallet, R.id.balance_rmz)));
        assertEquals("12.50元", text(wallet, R.id.balance_rmb));

        Activity balance = Screens.open(RumoIntent.Wallet.BALANCE);
        assertEquals("我的余额", text(balance, R.id.toolbar_title));
        // The cashable figure drops the part below one yuan. 1250 coins give 12.00, and later 50
        // coins give 0.00 with the button disabled.
        Screens.await(() -> "12.00元".equals(text(balance, R.id.balance_get)));
        assertEquals("12.50元", text(balance, R.id.balance));
        assertTrue(balance.findViewById(R.id.cashout_button).isEnabled());

        // Cashing out without a bound account binds the account that Alipay authorises first.
        AuthTask.setAuthorized(ALIPAY_USER);
        // The click is repeated on each poll only while no dialog has shown. After that, the wait
        // turns to the backend profile.
        Screens.await(() -> {
            // the button answers once the user is loaded: it shows the progress while binding
            if (ShadowDialog.getLatestDialog() == null) {
                Screens.click(balance, R.id.cashout_button);
            }
            return ShadowDialog.getLatestDialog() != null;
        });
        Screens.await(() -> ALIPAY_USER.equals(me.profile.get("alipayUid")));

        // Empty answers to the balance and the user are told as failed requests.
        Backend.withBrokenAnswer("/app/wallet/info", "", () -> {
            Screens.open(RumoIntent.Wallet.BALANCE);
            awaitToast("网络错误，请稍后再试");
        });
        ShadowToast.reset();
        // The balance page loads the user as well as the wallet, and an empty answer to either
        // gives the network toast.
        Backend.withBrokenAnswer("/app/user/get", "", () -> {
            Screens.open(RumoIntent.Wallet.BALANCE);
            awaitToast("网络错误，请稍后再试");
        });

        // Less than one yuan cannot be cashed out.
        StubServer.store.coins.put(me.id, 50L);
        Activity low = Screens.open(RumoIntent.Wallet.BALANCE);
        Screens.await(() -> "0.00元".equals(text(low, R.id.balance_get)));
        assertFalse(low.findViewById(R.id.cashout_button).isEnabled());
    }

    @Test
    public void cashFlowDetailsListTheCoinsInAndOut() {
        // Positive amounts show as income and negative ones as expense without the sign. The later
        // deal is listed first.
        WalletApi.addDeal(me, "签到", 20);
        WalletApi.addDeal(me, "提现", -500);
        Activity details = Screens.open(RumoIntent.List.DETAILS);
        assertEquals("收支明细", text(details, R.id.toolbar_title));
        RecyclerView list = Screens.awaitList(details, 2);
        assertEquals("提现", text(list.getChildAt(0), R.id.title));
        assertEquals("支出 500", text(list.getChildAt(0), R.id.price));
        assertEquals("签到", text(list.getChildAt(1), R.id.title));
        assertEquals("收入 20", text(list.getChildAt(1), R.id.price));
        assertTrue(text(list.getChildAt(1), R.id.time).startsWith(LocalDate.now().toString()));
    }
}
