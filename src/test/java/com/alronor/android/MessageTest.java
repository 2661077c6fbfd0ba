/*
 * Drives the message screens under Robolectric against the stub backend: notices and replies are
 * seeded through MessageApi and the store, a screen is opened, and the test waits for its list
 * before reading rows. The first test ties the home screen's dot to the id of the newest notice
 * seen, which opening the message tab stores in AppPreferences. The second opens the replies by
 * route and refreshes after changing the stored reply.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;

import backend.Feed;
import backend.MessageApi;
import backend.Store;
import backend.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; each test makes its own users, so the tests can share it.
        Backend.start();
    }

    /** Waits for the shown list to hold the count of items, then lays them out. */
    private static RecyclerView awaitList(Activity activity, int container, int count) {
        // The adapter's data count is awaited first because rows exist as children only after a
        // layout; the list is looked up again so the one laid out is the one shown now.
        Screens.await(() -> Screens.dataCount(Screens.shownList(activity, container)) == count);
        return Screens.laidOut(Screens.shownList(activity, container));
    }

    @Test
    public void messageTabShowsNoticesAndRepliesAndItsDotFollowsNewNotices() {
        Store.User me = Backend.newUser("me");
        Store.User fan = Backend.newUser("fan");
        Backend.logIn(me);
        Feed post = StubServer.store.addFeed(me, "my post");
        // By the rows checked below, kind 1 with no post reads as a follow, kind 2 as a share and
        // kind 0 as a like.
        MessageApi.addNotice(me, fan, 1, 0, 0);
        MessageApi.addNotice(me, fan, 2, 0, post.id);
        MessageApi.Notice liked = MessageApi.addNotice(me, fan, 0, 0, post.id);
        // Addressed to fan, not me, so me's list below holds three notices, not four.
        MessageApi.addNotice(fan, me, 1, 0, 0);
        Feed.Comment comment = StubServer.store.addComment(post, me, "my comment");
        MessageApi.addReply(comment, post, fan, "a reply");

        Activity home = Screens.open(RumoIntent.Home.INDEX);
        View dot = home.findViewById(R.id.message_dot);
        // The new notices light the dot before the tab is ever opened.
        Screens.await(dot::isShown);

        Screens.click(home, R.id.tab_message);
        // Rows come newest first: the like added last is row 0 and the follow added first is row
        // 2.
        RecyclerView notices = awaitList(home, R.id.fragment_container, 3);
        assertEquals("fan", text(notices.getChildAt(0), R.id.name));
        assertEquals("赞了你的动态", text(notices.getChildAt(0), R.id.action));
        assertEquals("分享了你的动态", text(notices.getChildAt(1), R.id.action));
        assertEquals("关注了你", text(notices.getChildAt(2), R.id.action));
        assertFalse(dot.isShown());
        // Opening the tab hides the dot and stores the id of the newest notice, the like.
        assertEquals(liked.noticeId, AppPreferences.getLastMessageNotifyId());

        Screens.click(home, R.id.message_tab_reply);
        RecyclerView replies = awaitList(home, R.id.fragment_container, 1);
        assertEquals("fan", text(replies.getChildAt(0), R.id.name));
        assertEquals("my comment", text(replies.getChildAt(0), R.id.refer_content));

        // Only a notice newer than the ones seen brings the dot back.
        MessageApi.addNotice(me, fan, 2, 0, post.id);
        // A new home screen fetches again, and the new notice's id is past the stored one, so the
        // test waits for the dot.
        Activity again = Screens.open(RumoIntent.Home.INDEX);
        Screens.await(() -> again.findViewById(R.id.message_dot).isShown());
    }

    @Test
    public void messageRouteOpensTheRepliesFirst() {
        Store.User me = Backend.newUser("me");
        Store.User fan = Backend.newUser("fan");
        Backend.logIn(me);
        Feed post = StubServer.store.addFeed(me, "my post");
        MessageApi.Reply reply = MessageApi.addReply(StubServer.store.addComment(post, me, "first"), post, fan, "re: first");

        // The route's path picks the replies tab, whose list sits in a different container from
        // the home screen's.
        Activity messages = Screens.open("alronor://message/reply");
        RecyclerView replies = awaitList(messages, R.id.fragmentLayout, 1);
        View row = replies.getChildAt(0);
        assertEquals("first", text(row, R.id.refer_content));
        // While the reply still has its comment, the quoted comment opens something.
        assertTrue(row.findViewById(R.id.refer_content).hasOnClickListeners());
        // A short reply has nothing to fold or unfold.
        row.findViewById(R.id.content).performClick();
        // Lets the work posted by the click run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("re: first", text(row, R.id.content));

        // Its comment gone, the row that showed it opens nothing.
        reply.toCommentInfo = null;
        // Refetches the replies; the wait below reads the row laid out after the refresh.
        Screens.pullToRefresh((SwipeRefreshLayout) replies.getParent());
        Screens.await(() -> text(Screens.laidOut(replies).getChildAt(0), R.id.refer_content).isEmpty());
        assertFalse(replies.getChildAt(0).findViewById(R.id.refer_content).hasOnClickListeners());
    }
}
