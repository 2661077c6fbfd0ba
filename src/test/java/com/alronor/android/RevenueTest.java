/*
 * Drives the revenue screens against the stub backend: each test seeds revenue records into the
 * store through earn, opens a screen by its route, waits on the main looper until figures show,
 * and compares the three labels that assertRevenue reads. Before each test the store's revenues
 * are cleared and a fresh user is logged in, so only that test's records count. The personal test
 * also covers choosing the month tab before the figures arrive and an empty answer; the team test
 * covers members joined by invite and the invite link shared through QQ.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.RevenueApi;
import backend.Store;
import backend.StubServer;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevenueTest {

    /**
     * Read once when the class loads; every seeded date is built from it, and it decides whether
     * the first of the month or of the year falls on today.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private Store.User me;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        StubServer.store.revenues.clear();
        me = Backend.newUser("me");
        Backend.logIn(me);
    }

    private static void earn(Store.User user, float amount, LocalDate day, boolean settled) {
        // Noon of the day in the system zone, as epoch milliseconds, so each record sits in the
        // middle of its local calendar day.
        long time = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        StubServer.store.revenues.add(new RevenueApi.Revenue(user.id, amount, time, settled));
    }

    private static void assertRevenue(Activity activity, String label, String predicted, String finished) {
        assertEquals(label, text(activity, R.id.predict_type));
        assertEquals(predicted, text(activity, R.id.predict_revenue));
        assertEquals(finished, text(activity, R.id.finished_revenue));
    }

    @Test
    public void myRevenueByDayMonthAndYear() {
        earn(me, 1.5f, TODAY, true);
        earn(me, 2f, TODAY, false);
        earn(me, 4f, TODAY.withDayOfMonth(1), true);
        earn(me, 8f, TODAY.withDayOfYear(1), false);
        earn(me, 16f, TODAY.minusYears(1), true);
        earn(Backend.newUser("other"), 32f, TODAY, true);
        // The first of the month and of the year may be today.
        float month = TODAY.getDayOfMonth() == 1 ? 4 : 0;
        float year = TODAY.getDayOfYear() == 1 ? 8 : 0;

        Activity revenue = Screens.open("alronor://revenue/me");
        Screens.await(() -> !text(revenue, R.id.predict_revenue).isEmpty());
        // Today's predicted figure is both of today's records, 1.5 + 2 = 3.5, plus the
        // first-of-month 4 and the first-of-year 8 only when those days are today; finished counts
        // only settled records, 1.5 plus the settled 4. Last year's 16 and the other user's 32
        // never count.
        assertRevenue(revenue, "今日预估收益", String.format("¥%.2f", 3.5f + month + year),
                String.format("¥%.2f", 1.5f + month));

        // This month's predicted figure is 1.5 + 2 + 4 = 7.5, and the unsettled 8 from the first
        // of the year joins only in January; finished is the settled 1.5 + 4 = 5.5.
        String monthPredicted = String.format("¥%.2f", 7.5f + (TODAY.getMonthValue() == 1 ? 8 : 0));
        Screens.click(revenue, R.id.monthly);
        assertRevenue(revenue, "本月预估收益", monthPredicted, "¥5.50");
        Screens.click(revenue, R.id.totally);
        // Cumulative predicted is this year's four records, 1.5 + 2 + 4 + 8 = 15.5, and finished
        // the settled 1.5 + 4 = 5.5; last year's 16 stays out.
        assertRevenue(revenue, "累计预估收益", "¥15.50", "¥5.50");

        // 月 chosen before the figures arrive: the month's figures come under it.
        Activity early;
        // The store's monitor is held only around these two steps, so the answer can come in only
        // after the monitor is released, and the wait below idles it onto the screen.
        synchronized (StubServer.store) {
            early = Screens.open("alronor://revenue/me");
            Screens.click(early, R.id.monthly);
        }
        Activity monthFirst = early;
        Screens.await(() -> !text(monthFirst, R.id.predict_revenue).isEmpty());
        assertRevenue(monthFirst, "本月预估收益", monthPredicted, "¥5.50");

        // An empty answer is told as a failed request.
        Backend.withBrokenAnswer("/api/profit/info", "", () -> {
            Screens.open("alronor://revenue/me");
            Screens.awaitToast("网络错误，请稍后再试");
        });
    }

    @Test
    public void teamRevenueAndInviteShared() {
        Store.User member = Backend.newUser("member");
        // The invite entry maps member's id to my id and a date three days back, which puts member
        // in my team while stranger stays outside it.
        StubServer.store.invites.put(member.id, me.id + "/" + TODAY.minusDays(3));
        Store.User stranger = Backend.newUser("stranger");
        earn(member, 3f, TODAY, true);
        earn(member, 5f, TODAY.withDayOfYear(1), false);
        earn(me, 7f, TODAY, true);
        earn(stranger, 11f, TODAY, true);

        Activity team = Screens.open("alronor://team/revenue");
        Screens.await(() -> !text(team, R.id.predict_revenue).isEmpty());
        // Only the member's records count: predicted 3 + 5 = 8, finished the settled 3; my own 7
        // and the stranger's 11 stay out.
        assertRevenue(team, "累计预估收益", "¥8.00", "¥3.00");

        // The invite link goes to QQ, whose answer comes back through the screen to the share helper.
        Screens.installQq();
        Screens.click(team, R.id.invite_button);
        Screens.click(Screens.awaitDialog(R.id.button_qq), R.id.button_qq);
        // Robolectric records the activity started for a result instead of running it; its
        // targetUrl extra carries my invite link.
        ShadowActivity.IntentForResult toQq = shadowOf(team).getNextStartedActivityForResult();
        assertEquals("http://api.app.example/invite/" + me.id, toQq.intent.getStringExtra("targetUrl"));
        shadowOf(team).receiveResult(toQq.intent, Activity.RESULT_OK, new Intent());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
