/*
 * Tests the post detail page, opened through the route its manifest entry declares, against posts
 * seeded in the test store. The page loads the post by id and then renders its title, author,
 * counts and images or video. Likes, follows, comments and sharing are driven by taps, and each
 * result is checked in the store. The activity controller is kept where a lifecycle step matters,
 * as the reading time is reported only when the page pauses.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alronor.android.view.MyJzvdStd;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The post's detail page: its callers open it by a blank route with the post's id, so it is
 * opened here by its host's route with the same extra.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailTest {

    /**
     * author owns the posts, and reader, who is logged in, performs every action, so store keys
     * read reader.id/post.id.
     */
    private Store.User author;
    private Store.User reader;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        // The store is static, so feeds from earlier tests are removed before each test.
        StubServer.store.feeds.clear();
        author = Backend.newUser("author");
        reader = Backend.newUser("reader");
        Backend.logIn(reader);
    }

    /** The host that the manifest gives the route, started with the post's id, as its callers pass it. */
    private static ActivityController<? extends Activity> open(long feedId) {
        // The id goes in as a String, not a long; the controller is returned so tests can drive
        // lifecycle steps such as pause.
        return Screens.openScreen(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://detail/feed"))
                .putExtra("extra_feed_id", String.valueOf(feedId)));
    }

    @Test
    public void detailShowsThePostAndTakesLikesFollowsCommentsAndReadingTime() {
        Feed post = StubServer.store.addFeed(author, "a post");
        post.content.imageUrls.add("http://media.qiniu.example/a.png");
        // Two image URLs, which should give two pager pages and two dots.
        post.content.imageUrls.add("http://media.qiniu.example/b.png");
        // Set before opening, so the page shows 4 and a like takes it to 5.
        post.upCount = 4;
        ActivityController<? extends Activity> controller = open(post.id);
        Activity page = controller.get();
        // The drag area becomes visible only once the post has loaded.
        Screens.await(() -> page.findViewById(R.id.drag_area).isShown());
        assertEquals("a post", text(page, R.id.ugc_title));
        assertEquals("author", text(page, R.id.name));
        assertEquals("4", text(page, R.id.like_count));
        assertEquals(2, ((ViewPager) page.findViewById(R.id.image_pager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.image_dot_container)).getChildCount());
        // Opening the page records a read task under the key "readerId/postId".
        Screens.await(() -> StubServer.store.readTasks.contains(reader.id + "/" + post.id));

        Screens.click(page, R.id.like_btn);
        // A dislike straight after a like is ignored: upCount goes 4 → 5 and downCount stays 0.
        Screens.click(page, R.id.dislike_btn);
        Screens.await(() -> post.upCount == 5);
        assertEquals("5", text(page, R.id.like_count));
        assertTrue(page.findViewById(R.id.like_btn).isSelected());
        assertEquals(0, post.downCount);

        Screens.click(page, R.id.follow_btn);
        // The follow button hides once the follow succeeds, and the store records
        // "readerId/authorId".
        Screens.await(() -> !page.findViewById(R.id.follow_btn).isShown());
        assertTrue(StubServer.store.follows.contains(reader.id + "/" + author.id));

        Screens.click(page, R.id.comment_btn);
        Dialog bar = ShadowDialog.getLatestDialog();
        ((TextView) bar.findViewById(R.id.comment_input)).setText("seen it");
        bar.findViewById(R.id.publish_button).performClick();
        // The detail page's comment bar publishes straight to the post, then closes and raises the
        // shown comment count to 1.
        Screens.await(() -> post.comments.size() == 1);
        assertEquals("seen it", post.comments.get(0).comment);
        Screens.await(() -> "1".equals(text(page, R.id.comment_count)));
        assertFalse(bar.isShowing());

        Screens.click(page, R.id.share_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Share opens a dialog of its own, distinct from the comment bar.
        assertTrue(ShadowDialog.getLatestDialog() != bar);

        // Leaving the page reports how long it was read.
        controller.pause();
        // The reading time is sent on pause, keyed like the read task.
        Screens.await(() -> StubServer.store.readTimes.containsKey(reader.id + "/" + post.id));
    }

    @Test
    public void aVideoPostPlaysInThePage() {
        Feed post = StubServer.store.addFeed(author, "a video");
        Feed.Video video = new Feed.Video();
        video.videoUrl = "http://api.video.example/v/1.mp4";
        post.content.videoUrls.add(video);
        Activity page = open(post.id).get();
        Screens.await(() -> page.findViewById(R.id.drag_area).isShown());
        // A post with a video shows the video container in place of the image pager.
        assertTrue(page.findViewById(R.id.video_container).isShown());
        assertFalse(page.findViewById(R.id.image_pager).isShown());
        MyJzvdStd player = page.findViewById(R.id.single_video);
        // The player is given the post's video URL.
        assertEquals(video.videoUrl, player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void aMissingPostOffersARetry() {
        // No post has id 12345, so the load fails.
        Activity page = open(12345).get();
        Screens.await(() -> page.findViewById(R.id.load_faild_panel).isShown());
        assertFalse(page.findViewById(R.id.drag_area).isShown());
        ViewGroup panel = page.findViewById(R.id.load_faild_panel);
        // The retry text is the panel's first child, and the post area stays hidden.
        assertEquals("加载失败，点击重试", ((TextView) panel.getChildAt(0)).getText().toString());
    }
}
