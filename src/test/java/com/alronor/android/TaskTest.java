/*
 * Tests the me tab, the invite and task sharing paths, the daily check-in and the my-tasks list
 * against the stub backend. Each test starts with the store's tasks cleared and a new user logged
 * in, then seeds follows, invites, coins, check-ins or tasks straight into the store before
 * opening a screen by its route. Sharing is checked where it ends: the clipboard, the intent
 * handed to WeChat, the QR code decoded back from the shown bitmap, and the result QQ sends back.
 * Holding the store's monitor keeps a page request waiting so that a pull-to-refresh meets a load
 * in progress.
 */
package com.alronor.android;

import static com.alronor.android.Screens.awaitDialog;
import static com.alronor.android.Screens.click;
import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.android.bean.TaskBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import backend.Feed;
import backend.Store;
import backend.StubServer;
import backend.TaskApi;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private static final String TASK_CENTER = "alronor://task/center";

    private Store.User me;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        StubServer.store.tasks.clear();
        me = Backend.newUser("me");
        Backend.logIn(me);
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first item of the primary clip; with no clip set, this fails with a
        // NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Whether the dialog shows a QR code, logo and all, that a reader reads back as the text. */
    private static boolean showsQrCodeOf(Dialog dialog, String text) throws Exception {
        // The cast assumes the QR ImageView holds a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels feed ZXing's luminance source; decode throws when it finds no code, so
        // an unreadable image fails the test with an exception instead of giving false.
        return text.equals(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }

    /** The next request that the app handed to WeChat. */
    private static Intent wechatRequest() {
        Intent intent;
        // Drains the recorded started activities, dropping those for other packages, until one
        // targets the WeChat package; null once the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("com.tencent.mm".equals(intent.getPackage())) {
                return intent;
            }
        }
        return null;
    }

    /** The app id that a WeChat request names: the key that the application fetched at start. */
    private static void assertFetchedWechatKey(Intent wechat) {
        assertNotNull(wechat);
        // The id must be wx followed by 16 lowercase hex digits; the failure message is the value
        // that was sent.
        assertTrue(wechat.getStringExtra("wx_app_id"), wechat.getStringExtra("wx_app_id").matches("wx[0-9a-f]{16}"));
    }

    @Test
    public void meTabShowsTheUserItsCountsAndCoins() {
        Store.User friend = Backend.newUser("friend");
        // Each follow entry is two ids joined by a slash; me is first in one entry and second in
        // two, which the tab shows as 1 followed and 2 followers.
        StubServer.store.follows.add(me.id + "/" + friend.id);
        StubServer.store.follows.add(friend.id + "/" + me.id);
        Store.User fan = Backend.newUser("fan");
        StubServer.store.follows.add(fan.id + "/" + me.id);
        Feed post = StubServer.store.addFeed(me, "my post");
        post.upCount = 3;
        StubServer.store.invites.put(friend.id, me.id + "/" + LocalDate.now());
        // 250 coins show as 250 and as about 2.50 yuan, which is 100 coins to a yuan for this
        // amount.
        StubServer.store.coins.put(me.id, 250L);

        Activity home = Screens.open(RumoIntent.Home.ME);
        // Both the coin count and the liked count, which is the post's upCount of 3, must be in
        // before the other counts are read.
        Screens.await(() -> "250".equals(text(home, R.id.bubbleCountView)) && "3".equals(text(home, R.id.likedCountView)));
        assertEquals("me", text(home, R.id.nameView));
        assertEquals("1", text(home, R.id.followedCountView));
        assertEquals("2", text(home, R.id.followerCountView));
        assertEquals("1", text(home, R.id.inviteCountView));
        assertEquals("约2.50元", text(home, R.id.bubbleMoneyView));
        assertTrue(home.findViewById(R.id.bubbleCountView).isShown() && home.findViewById(R.id.bubbleMoneyView).isShown()
                && home.findViewById(R.id.cashoutButton).isShown());
    }

    @Test
    public void inviteLinkIsSharedCopiedAndShownAsQrCode() throws Exception {
        String link = "http://api.app.example/invite/" + me.id;
        Activity home = Screens.open(RumoIntent.Home.ME);
        Screens.await(() -> "me".equals(text(home, R.id.nameView)));
        // While the invite info path answers with an empty body, tapping invite ends in the
        // network error toast instead of the share dialog.
        Backend.withBrokenAnswer("/huotui/config/team/invite/info", "", () -> {
            Screens.click(home, R.id.inviteButton);
            Screens.awaitToast("网络错误，请稍后再试");
        });

        Screens.click(home, R.id.inviteButton);
        // Each share option is reached the same way: tap invite, wait for the dialog that holds
        // that option, tap it.
        click(awaitDialog(R.id.button_link), R.id.button_link);
        assertEquals(link, clipboard());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        Screens.click(home, R.id.inviteButton);
        click(awaitDialog(R.id.button_weixin), R.id.button_weixin);
        assertFetchedWechatKey(wechatRequest());

        Screens.click(home, R.id.inviteButton);
        click(awaitDialog(R.id.button_qrcode), R.id.button_qrcode);
        assertTrue(showsQrCodeOf(awaitDialog(R.id.image_qrcode), link));

        // The task center's invite task shares the same link.
        ViewGroup daily = awaitTaskCenter().findViewById(R.id.task_container);
        // The second daily task row is the invite task; its button opens the same share dialog.
        TextView invite = daily.getChildAt(1).findViewById(R.id.button);
        assertEquals("去邀请", invite.getText().toString());
        invite.performClick();
        click(awaitDialog(R.id.button_link), R.id.button_link);
        assertEquals(link, clipboard());
    }

    private static View checkinButton(Activity center) {
        ViewGroup daily = center.findViewById(R.id.task_container);
        for (int i = 0; i < daily.getChildCount(); i++) {
            // Rows are told apart by their title text; null until the check-in row has loaded.
            if ("每日签到".equals(text(daily.getChildAt(i), R.id.title))) {
                return daily.getChildAt(i).findViewById(R.id.button);
            }
        }
        return null;
    }

    private static Activity awaitTaskCenter() {
        Activity center = Screens.open(TASK_CENTER);
        // The check-in row serves as the sign that the task center's lists have loaded.
        Screens.await(() -> checkinButton(center) != null);
        return center;
    }

    @Test
    public void dailyCheckInWinsCoinsForTheStreak() {
        // A check-in stored for yesterday makes today's the second in a row, worth 20 coins;
        // secondCheckInOnADayIsRefused, with no earlier check-in, gets 10.
        StubServer.store.checkins.add(me.id + "/" + LocalDate.now().minusDays(1));
        Activity center = awaitTaskCenter();
        ViewGroup newbie = center.findViewById(R.id.new_task_container);
        assertEquals(2, newbie.getChildCount());
        assertEquals("看教程", text(newbie.getChildAt(0), R.id.button));
        assertEquals(2, ((ViewGroup) center.findViewById(R.id.task_container)).getChildCount());

        TextView button = (TextView) checkinButton(center);
        assertEquals("签到领取", button.getText().toString());
        assertEquals("+20 金币", text((View) button.getParent(), R.id.amount));
        button.performClick();
        Dialog result = awaitDialog(R.id.text_result);
        assertEquals("签到成功，获得 20 金币，已连续签到 2 天",
                ((TextView) result.findViewById(R.id.text_result)).getText().toString());
        // The balance after this one check-in is exactly the reward, 20.
        assertEquals(20L, (long) StubServer.store.coins.get(me.id));
        assertFalse(button.isEnabled());
        assertEquals("已完成", button.getText().toString());
        // The row is done without reopening the screen: the button is off and relabelled, and the
        // progress reads 1/1.
        assertEquals("1/1", text((View) button.getParent(), R.id.progress));
        click(result, R.id.button_confirm);
        assertFalse(result.isShowing());

        // Opened again, the task center shows the check-in done.
        Activity again = awaitTaskCenter();
        assertFalse(checkinButton(again).isEnabled());
    }

    @Test
    public void secondCheckInOnADayIsRefused() {
        Activity first = awaitTaskCenter();
        // Both centers load before either checks in, so the second still offers an enabled button;
        // its tap reaches the backend, which refuses it with a toast and leaves the balance at 10.
        Activity second = awaitTaskCenter();
        checkinButton(first).performClick();
        awaitDialog(R.id.text_result);
        assertEquals(10L, (long) StubServer.store.coins.get(me.id));

        checkinButton(second).performClick();
        Screens.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10L, (long) StubServer.store.coins.get(me.id));
    }

    @Test
    public void myTasksAreTakenThenShared() throws Exception {
        TaskApi.Task task = TaskApi.addTask("下载试玩", 5);
        task.targetCustomer = "新用户";
        // The task added with 0 never reaches my list: awaitList waits for exactly one item.
        TaskApi.Task full = TaskApi.addTask("已满的任务", 0);
        Activity tasks = Screens.open(RumoIntent.List.MYTASKLIST);
        assertEquals("我的任务", text(tasks, R.id.toolbar_title));
        RecyclerView list = Screens.awaitList(tasks, 1);
        View card = list.getChildAt(0);
        assertEquals("下载试玩", text(card, R.id.title));
        assertEquals("奖励 2 元", text(card, R.id.price));
        assertEquals("新用户", text(card, R.id.text));
        assertEquals("我已完成 0 次", text(card, R.id.statistic));

        TextView button = card.findViewById(R.id.share_button);
        assertEquals("领取任务", button.getText().toString());
        button.performClick();
        Screens.await(() -> "去分享".equals(button.getText().toString()));
        // Taking a task adds my id and the task id, joined by a slash, to the adopted set; the
        // other task gets no entry.
        assertTrue(StubServer.store.adoptedTasks.contains(me.id + "/" + task.taskId));
        assertFalse(StubServer.store.adoptedTasks.contains(me.id + "/" + full.taskId));

        button.performClick();
        click(awaitDialog(R.id.share_link), R.id.share_link);
        assertEquals(task.shareLink, clipboard());
        button.performClick();
        click(awaitDialog(R.id.share_weixin), R.id.share_weixin);
        assertFetchedWechatKey(wechatRequest());
        button.performClick();
        click(awaitDialog(R.id.share_qrcode), R.id.share_qrcode);
        assertTrue(showsQrCodeOf(awaitDialog(R.id.image_qrcode), task.shareLink));

        // With QQ on the phone, QQ's answer comes back through the screen to the share helper.
        Screens.installQq();
        button.performClick();
        click(awaitDialog(R.id.share_qq), R.id.share_qq);
        // Robolectric records the activity started for a result instead of running it;
        // receiveResult then plays QQ's RESULT_OK back into the screen.
        ShadowActivity.IntentForResult toQq = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(task.shareLink, toQq.intent.getStringExtra("targetUrl"));
        shadowOf(tasks).receiveResult(toQq.intent, Activity.RESULT_OK, new Intent());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Tapping the card opens the task's page.
        card.performClick();
        // The card opens the web route, with the share link URL-encoded as its url parameter.
        assertEquals("alronor://web?url=" + URLEncoder.encode(task.shareLink, "UTF-8"),
                Screens.nextStarted().getDataString());
    }

    @Test
    public void myTasksPageOnWhenAPullMeetsALoadAndSayWhenTheyFail() throws Exception {
        // An empty answer to the task list leaves the list's status line asking for a pull to
        // retry.
        Backend.withBrokenAnswer("/huotui/task/list", "", () -> {
            Activity failed = Screens.open(RumoIntent.List.MYTASKLIST);
            Screens.await(() -> "加载失败，下拉重试".equals(text(failed, R.id.list_status)));
        });

        for (int i = 1; i <= 25; i++) {
            TaskApi.addTask("任务 " + i, 5);
        }
        Activity tasks = Screens.open(RumoIntent.List.MYTASKLIST);
        RecyclerView list = tasks.findViewById(R.id.recylcler_view);
        RecyclerAdapter<?> adapter = (RecyclerAdapter<?>) list.getAdapter();
        // Pages hold ten, so 25 tasks load as 10, 20 and then 25.
        Screens.await(() -> adapter.getDataCount() == 10);
        // Under the store's monitor the next-page request, started by scrolling to the end and
        // letting two seconds of looper time pass, cannot be answered, so the pull lands while
        // that load is in progress.
        synchronized (StubServer.store) {
            // A pull while the next page loads is turned down, and that page still comes in.
            list.smoothScrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screens.pullToRefresh(tasks);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the monitor is released, the held page arrives and the count reaches 20.
        Screens.await(() -> adapter.getDataCount() == 20);
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Scrolling to the end again loads the last page, the remaining five.
        Screens.await(() -> adapter.getDataCount() >= 25);
        Set<String> ids = new HashSet<>();
        for (Object task : adapter.getData()) {
            ids.add(((TaskBean) ((Model<?>) task).getContent()).taskId);
        }
        assertEquals(25, adapter.getDataCount());
        // 25 items with 25 distinct ids: no page was loaded twice and none was lost.
        assertEquals(25, ids.size());
    }

    @Test
    public void aTaskWithNoPlaceLeftCannotBeTaken() {
        TaskApi.Task task = TaskApi.addTask("最后一个名额", 1);
        Activity tasks = Screens.open(RumoIntent.List.MYTASKLIST);
        View card = Screens.awaitList(tasks, 1).getChildAt(0);
        Store.User other = Backend.newUser("other");
        // Another user takes the task after my list has loaded, so my card still offers it when my
        // tap is refused.
        StubServer.store.adoptedTasks.add(other.id + "/" + task.taskId);

        TextView button = card.findViewById(R.id.share_button);
        button.performClick();
        Screens.await(() -> "任务名额已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取任务", button.getText().toString());
        // The refusal leaves the button's label as it was and records no adoption for me.
        assertFalse(StubServer.store.adoptedTasks.contains(me.id + "/" + task.taskId));
    }
}
