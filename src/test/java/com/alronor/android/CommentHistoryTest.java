/*
 * Tests the comment history tab of the person page against the stub backend. Before each test the
 * feeds are cleared, and an author's two posts get three comments from a reader, one of them
 * anonymous, plus one from the author. openHistory opens a person's page, picks the second tab and
 * returns its list once the history fragment has a view. The tests then count the backend's rows
 * and read the laid-out ones.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.tabs.TabPagerAdapter;

import com.alronor.android.fragment.CommentHistoryFragment;
import com.alronor.android.prefs.AppPreferences;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The comment history is the 评论 tab of the person page (alronor://detail/person).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentHistoryTest {

    private Store.User author;
    private Store.User reader;
    private Feed first;
    private Feed second;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void comments() {
        StubServer.store.feeds.clear();
        author = Backend.newUser("author");
        reader = Backend.newUser("reader");
        first = StubServer.store.addFeed(author, "first post");
        second = StubServer.store.addFeed(author, "second post");
        StubServer.store.addComment(first, reader, "on the first");
        StubServer.store.addComment(second, reader, "on the second");
        // isAnon is 1 for this comment only, so the reader sees it and other viewers do not.
        StubServer.store.addComment(second, reader, "said anonymously").isAnon = 1;
        StubServer.store.addComment(second, author, "by the author");
    }

    /** The person page's 评论 tab, as a user opens it. */
    private static RecyclerView openHistory(Store.User person) {
        Activity page = Screens.personPage(person);
        ViewGroup strip = Screens.tabStrip(page);
        // The strip has two tabs once the page has loaded; the second, index 1, is 评论.
        Screens.await(() -> strip.getChildCount() == 2);
        strip.getChildAt(1).performClick();
        TabPagerAdapter tabs = (TabPagerAdapter) ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter();
        Screens.await(() -> tabs.getCurrentFragment() instanceof CommentHistoryFragment
                && tabs.getCurrentFragment().getView() != null);
        return tabs.getCurrentFragment().getView().findViewById(R.id.recylcler_view);
    }

    @Test
    public void ownHistoryListsCommentsWithTheirPostsAndTakesReplies() {
        Backend.logIn(reader);
        RecyclerView list = openHistory(reader);
        // The reader's own history counts three: the author's comment is not the reader's, and the
        // anonymous one is shown to its writer.
        Screens.await(() -> Screens.dataCount(list) == 3);
        Screens.laidOut(list);
        // Rows come newest first, so the anonymous comment, added last by the reader, is on top.
        View newest = list.getChildAt(0);
        assertEquals("said anonymously", text(newest, R.id.content));
        View row = list.getChildAt(1);
        assertEquals("on the second", text(row, R.id.content));
        assertEquals("reader", text(row, R.id.name));
        assertTrue(text(row, R.id.refer_content).startsWith("second post"));

        // Tapping a comment's text opens the reply bar as a dialog, addressed to the comment's
        // writer.
        row.findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bar = ShadowDialog.getLatestDialog();
        assertEquals("回复 reader：", ((TextView) bar.findViewById(R.id.comment_input)).getHint().toString());
        ((TextView) bar.findViewById(R.id.comment_input)).setText("more to say");
        bar.findViewById(R.id.publish_button).performClick();
        Feed.Comment commented = second.comments.get(2);
        // The wait covers the request's round trip until the backend's comment holds the reply.
        Screens.await(() -> commented.replyList.size() == 1);
        assertEquals("more to say", commented.replyList.get(0).replyContent);
        Screens.await(() -> !bar.isShowing());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersSeeNoAnonymousComments() {
        Backend.logIn(author);
        RecyclerView asAuthor = openHistory(reader);
        // The author sees two rows: the anonymous comment is hidden from anyone but its writer.
        Screens.await(() -> Screens.dataCount(asAuthor) == 2);

        AppPreferences.logout();
        RecyclerView asVisitor = openHistory(reader);
        // A logged-out visitor also sees two rows, newest first.
        Screens.await(() -> Screens.dataCount(asVisitor) == 2);
        Screens.laidOut(asVisitor);
        assertEquals("on the second", text(asVisitor.getChildAt(0), R.id.content));
        assertEquals("on the first", text(asVisitor.getChildAt(1), R.id.content));
    }
}
