/*
 * Drives the home feed's comment features through the real screens while the test store answers
 * requests, then checks both the store's records and the views. Each test adds a post to the
 * store, opens the home screen, and takes the first laid-out item. A tap on the item's comment
 * button opens an input bar dialog, and write() fills and publishes it. Every tap is followed by
 * idling the main looper, so the handlers, dialogs and answers queued by that tap run before the
 * next lookup. The store is static and shared by all tests, so the setup empties its feeds before
 * each test.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.android.config.RumoIntent;

import com.google.gson.JsonObject;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * The author owns the posts and seeded comments, while the reader is the one logged in, so
     * every comment published here is the reader's.
     */
    private Store.User author;
    private Store.User reader;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        // Without this, posts from earlier tests would stay in the static store, and child 0 of
        // the list could be another test's post.
        StubServer.store.feeds.clear();
        author = Backend.newUser("author");
        reader = Backend.newUser("reader");
        // The reply hint asserted later names this user, because the comment being answered is the
        // reader's own.
        Backend.logIn(reader);
    }

    /** The home feed, laid out, once it lists its posts. */
    private static View firstPost(Activity home) {
        // The id is spelled as the layout declares it.
        RecyclerView list = home.findViewById(R.id.recylcler_view);
        // Requires more than one adapter item, not just one, before the list counts as filled.
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A RecyclerView that has not been laid out has no child views, so laidOut must run before
        // getChildAt(0) can return the post's view.
        return Screens.laidOut(list).getChildAt(0);
    }

    /** Types into the input bar that a tap opened, and publishes. */
    private static Dialog write(String text) {
        // The latest dialog is the one the caller's tap opened, so the caller must tap and idle
        // before calling this; the assertion fails if no bar is showing.
        Dialog bar = ShadowDialog.getLatestDialog();
        assertTrue(bar.isShowing());
        ((TextView) bar.findViewById(R.id.comment_input)).setText(text);
        bar.findViewById(R.id.publish_button).performClick();
        // The idle sends the publish request; the bar is returned so callers can check whether it
        // closed after a success or stayed open after a refusal.
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    @Test
    public void commentOnAPostAndReplyToItsComments() {
        // The store object is kept, so assertions read its comments straight from the store
        // instead of from the screen.
        Feed post = StubServer.store.addFeed(author, "a post");
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        View item = firstPost(home);

        item.findViewById(R.id.comment_button).performClick();
        // The idle lets the tap open the bar before write() looks up the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bar = write("nice post");
        // The bar closing marks a successful publish.
        Screens.await(() -> !bar.isShowing());
        assertEquals(1, post.comments.size());
        assertEquals("nice post", post.comments.get(0).comment);
        // The same item view is updated in place, so its first comment slot now holds the new
        // comment.
        View comment = item.findViewById(R.id.comment_1);
        assertTrue(comment.isShown());
        assertEquals("nice post", ((TextView) comment.findViewById(R.id.content)).getText().toString());

        // A tap on the comment answers it; a tap on that answer answers the answer.
        comment.findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hint names the comment's author, reader, so the bar now answers that comment instead
        // of the post.
        assertEquals("回复 reader：", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comment_input)).getHint().toString());
        write("thanks");
        // Replies go into the comment's replyList, and post.comments stays at one entry.
        Screens.await(() -> post.comments.get(0).replyList.size() == 1);
        View reply = comment.findViewById(R.id.reply_item_1);
        Screens.await(reply::isShown);
        assertEquals("thanks", ((TextView) reply.findViewById(R.id.content)).getText().toString());

        reply.findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        write("you are welcome");
        Screens.await(() -> post.comments.get(0).replyList.size() == 2);
        // The newest reply sits at index 0, so the answer is at 0 and the first reply has moved to
        // 1.
        Feed.Reply answer = post.comments.get(0).replyList.get(0);
        assertEquals("you are welcome", answer.replyContent);
        // The answer points back to the reply it answers: its toReplyId equals the replyId of the
        // reply at index 1.
        assertEquals(post.comments.get(0).replyList.get(1).replyId, answer.toReplyInfo.get("toReplyId"));
        // Only the end of the text is compared, so any text shown before the reply content does
        // not matter.
        Screens.await(() -> ((TextView) comment.findViewById(R.id.reply_item_1).findViewById(R.id.content))
                .getText().toString().endsWith("you are welcome"));
    }

    /**
     * Holds the record button for the given time, as a user records a voice message. Robolectric's
     * media player decodes nothing: it is told the recording's length.
     */
    private static void record(Dialog bar, int seconds) {
        // Every source gets the same info: duration seconds × 1000 ms and no preparation delay, so
        // a 2-second recording reports 2000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        View button = bar.findViewById(R.id.record_button);
        // The press starts recording, and advancing the looper clock by the full time lets the
        // timers queued during the hold fire before the release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsCarryVoiceAndImagesThroughTheStorageService() throws Exception {
        Feed post = StubServer.store.addFeed(author, "a post");
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        View item = firstPost(home);

        // A voice comment: the recording goes to the storage service first.
        item.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bar = ShadowDialog.getLatestDialog();
        bar.findViewById(R.id.voice_button).performClick();
        record(bar, 2);
        // An empty text is accepted here because a recording is attached; the empty-comment test
        // shows that empty text alone is refused.
        write("");
        Screens.await(() -> post.comments.size() == 1);
        JsonObject audio = post.comments.get(0).audioUrls.get(0).getAsJsonObject();
        // The 0.1 tolerance allows for rounding when the 2000 ms duration is turned into seconds.
        assertEquals(2.0, audio.get("duration").getAsDouble(), 0.1);
        assertEquals("pcm_s16le", audio.get("codecName").getAsString());
        // Stripping the media host prefix leaves the storage key, and finding that key in uploads
        // shows the recording was stored before the comment was saved.
        String key = audio.get("audioUrl").getAsString().substring("http://media.app.example/".length());
        assertTrue(StubServer.store.uploads.containsKey(key));
        View comment = item.findViewById(R.id.comment_1);
        Screens.await(() -> comment.findViewById(R.id.voice_content).isShown());

        // An image comment: the picked image is uploaded, and its size goes with the comment.
        File image = new File(home.getCacheDir(), "picked.png");
        // A real 40×30 PNG on disk, so the upload and the sent size come from an actual image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        item.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar = ShadowDialog.getLatestDialog();
        bar.findViewById(R.id.image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The image button starts a picker, and its result is handed back with a RESULT_OK and an
        // extra_medias JSON list holding the file path.
        Intent picker = Screens.nextStarted();
        Intent picked = new Intent().putExtra("extra_medias",
                "[{\"type\":\"image\",\"path\":\"" + image.getPath() + "\"}]");
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, picked);
        // Anonymity is switched on before publishing, so this comment is saved with isAnon set.
        bar.findViewById(R.id.anonymous_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        write("look");
        Screens.await(() -> post.comments.size() == 2);
        // Index 0 is the image comment, because the newest comment comes first.
        assertEquals(1, post.comments.get(0).isAnon);
        // comment_1 now shows the newest comment, with the anonymous name in place of the author.
        Screens.await(() -> "匿名用户".equals(((TextView) comment.findViewById(R.id.comment_name)).getText().toString()));
        JsonObject meta = post.comments.get(0).imageList.get(0).getAsJsonObject();
        assertEquals(40, meta.get("width").getAsInt());
        assertEquals(30, meta.get("height").getAsInt());
        assertEquals("png", meta.get("format").getAsString());
        Screens.await(() -> comment.findViewById(R.id.media_grid_container).isShown());
        ImageView picture = comment.findViewById(R.id.media_grid_container).findViewById(R.id.cover);
        // A drawable on the cover shows that the uploaded image was loaded into the grid.
        Screens.await(() -> picture.getDrawable() != null);
    }

    @Test
    public void emptyCommentsAndFailedUploadsAreNotSaved() throws Exception {
        Feed post = StubServer.store.addFeed(author, "a post");
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        View item = firstPost(home);

        item.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Empty text with no media is refused with a toast, and the bar stays open.
        Dialog bar = write("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(bar.isShowing());

        // A picked file that is no image: the storage service refuses it, and nothing is saved.
        File broken = new File(home.getCacheDir(), "broken.png");
        // A .png name over bytes that are not an image.
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        bar.findViewById(R.id.image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same bar, still open, receives the picked file.
        shadowOf(home).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("extra_medias",
                "[{\"type\":\"image\",\"path\":\"" + broken.getPath() + "\"}]"));
        write("look");
        // The failure toast appears, the bar stays open, and no comment exists, so a comment is
        // sent only after its uploads succeed.
        Screens.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bar.isShowing());
        assertTrue(post.comments.isEmpty());
    }

    @Test
    public void commentsAreLikedOrDislikedOnce() {
        Feed post = StubServer.store.addFeed(author, "a post");
        Feed.Comment older = StubServer.store.addComment(post, author, "older");
        // newer is added last and shows as comment_1, because the newest comment is shown first.
        Feed.Comment newer = StubServer.store.addComment(post, author, "newer");
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        View item = firstPost(home);
        View first = item.findViewById(R.id.comment_1);
        View second = item.findViewById(R.id.comment_2);
        assertEquals("newer", ((TextView) first.findViewById(R.id.content)).getText().toString());

        first.findViewById(R.id.comment_like_button).performClick();
        second.findViewById(R.id.comment_dislike_button).performClick();
        // Waits until both votes have reached the store: the like on the newer comment and the
        // dislike on the older one.
        Screens.await(() -> newer.upCount == 1 && older.downCount == 1);
        assertTrue(first.findViewById(R.id.comment_like_icon).isSelected());
        assertEquals("1", ((TextView) first.findViewById(R.id.comment_like_count)).getText().toString());
        assertTrue(second.findViewById(R.id.comment_dislike_icon).isSelected());

        // A liked comment is not disliked as well, nor liked twice.
        first.findViewById(R.id.comment_dislike_button).performClick();
        first.findViewById(R.id.comment_like_button).performClick();
        // A second of looper time gives any request from these taps time to be sent; the unchanged
        // counts show that none was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, newer.downCount);
        assertEquals(1, newer.upCount);
        assertEquals("1", ((TextView) first.findViewById(R.id.comment_like_count)).getText().toString());
    }
}
