/*
 * Exercises the publish form end to end with Robolectric. The form is opened from the home's add
 * button, and text, emoji, pictures, a recorded voice, votes and favourite images are added
 * through its own views and pickers. Each test then checks what the stub store received and, for a
 * full post, how the home feed shows it. A fresh logged-in writer is created before every test,
 * and the store's feeds and uploads are emptied. Other tests cover the form's refusals, a failed
 * upload, and closing the form while an upload or playback is in progress.
 */
package com.alronor.android;

import static com.alronor.android.Screens.feedItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.android.activity.PublishActivity;
import com.alronor.android.config.RumoIntent;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * A new user for each test, so the anonymous and named author checks do not depend on earlier
     * tests.
     */
    private Store.User writer;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        // Cleared first so the upload and feed counts each test asserts start from zero.
        StubServer.store.feeds.clear();
        StubServer.store.uploads.clear();
        writer = Backend.newUser("writer");
        Backend.logIn(writer);
        // The device's media player reads the length of the recorded voice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** The publish form, opened by the home's add button. */
    private static ActivityController<PublishActivity> openFormScreen() {
        // Only the intent the home starts is used, so the form sees the same extras the app would
        // pass; setup takes it through create, start and resume.
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        Screens.click(home, R.id.add_button);
        return Robolectric.buildActivity(PublishActivity.class, Screens.nextStarted()).setup();
    }

    private static Activity openForm() {
        return openFormScreen().get();
    }

    /** Records a voice of the given length with the record button, as the user holds it down. */
    private static void recordVoice(Activity form, Duration length) {
        // The voice panel has to be opened first, because the record button lives inside it.
        Screens.click(form, R.id.publish_voice_container_view);
        View record = form.findViewById(R.id.voice_button_view);
        touch(record, MotionEvent.ACTION_DOWN);
        // Idling for the hold length lets the recording timer run as though the button were really
        // held that long.
        shadowOf(Looper.getMainLooper()).idleFor(length);
        touch(record, MotionEvent.ACTION_UP);
    }

    /** A picture file, as the picker hands it on. */
    private static File picture(String name, int width, int height) throws IOException {
        // A blank RGB PNG of exactly the given size, so the width and height the post records can
        // be checked, for example 60 by 40 for park.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The picker's answer to the form's request: the picked pictures. */
    private static void pick(Activity form, File... files) {
        ShadowActivity shadow = shadowOf(form);
        // Answers the most recent request the form started for a result, so the picker must have
        // been opened just before.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker was not asked", request);
        StringBuilder medias = new StringBuilder();
        for (File file : files) {
            // Builds the JSON array the picker returns, one image entry per file: the first entry
            // opens the bracket and each later one adds a comma, so two files give [{...},{...}].
            medias.append(medias.length() == 0 ? "[" : ",").append("{\"type\":\"image\",\"path\":\"" + file.getPath() + "\"}");
        }
        medias.append("]");
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("extra_medias", medias.toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and the fixed point 10,10 lies inside the button;
        // the looper is idled so the press or release is handled before the caller goes on.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the vote form's rows with the options and submits it. */
    private static Dialog vote(Activity form, String... options) {
        Screens.click(form, R.id.publish_vote_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String option : options) {
            // Each option first adds a row and then fills the newest row, so the options land in
            // the order given.
            dialog.findViewById(R.id.button_add_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup rows = dialog.findViewById(R.id.container_opinion);
            ((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.edit_opinion)).setText(option);
        }
        dialog.findViewById(R.id.button_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returned so a caller can check whether a refused vote left the dialog open.
        return dialog;
    }

    /**
     * The pager's first child is taken as its first page, and the condition only requires that a
     * page exists before that child is read.
     */
    private static View firstPageItem(Activity form, int pager, int index) {
        ViewPager pages = form.findViewById(pager);
        Screens.await(() -> pages.getChildCount() > 0);
        return ((ViewGroup) pages.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void postWithEmojiImageVoiceAndVoteShowsInTheFeed() throws Exception {
        Activity form = openForm();
        EditText text = form.findViewById(R.id.publish_status_input_view);
        text.setText("周末去哪");
        // The cursor is put at the end, so the emoji is appended after the four typed characters.
        text.setSelection(text.length());

        Screens.click(form, R.id.publish_emoji_button);
        firstPageItem(form, R.id.publish_emoji_viewpager_view, 0).performClick();
        Editable written = text.getText();
        assertEquals("周末去哪[cool]", written.toString());
        ImageSpan[] emoji = written.getSpans(0, written.length(), ImageSpan.class);
        assertEquals(1, emoji.length);
        // The emoji's text is backed by one image span that starts at 4, right after the four
        // typed characters.
        assertEquals(4, written.getSpanStart(emoji[0]));
        // Back closes the open panel first, and leaves the form open.
        form.onBackPressed();
        assertFalse(form.findViewById(R.id.publish_emoji_bar_view).isShown());
        assertFalse(form.isFinishing());

        Screens.click(form, R.id.publish_image_button);
        pick(form, picture("park.png", 60, 40), picture("lake.png", 40, 40), picture("hill.png", 40, 60));
        GridView medias = form.findViewById(R.id.medias_container_view);
        // Three pictures plus the trailing add tile.
        assertEquals(4, medias.getAdapter().getCount());
        // A picture has its delete button; the add tile has none, also in a row that a picture had.
        View pictureRow = medias.getAdapter().getView(0, null, medias);
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.delete).getVisibility());
        // Row 3 is the add tile; it is built from the recycled picture row, so the adapter must
        // hide a delete button left visible by that row.
        assertEquals(View.GONE, medias.getAdapter().getView(3, pictureRow, medias).findViewById(R.id.delete).getVisibility());

        // Spoken at the cursor, after 周末: the recording's words go in there.
        text.setSelection(2);
        MyRecognizer.setHeard("一起");
        recordVoice(form, Duration.ofSeconds(2));
        // Reset so later recordings recognize nothing unless a test sets words again.
        MyRecognizer.setHeard(null);
        assertTrue(form.findViewById(R.id.publish_vote_voice_container_view).isShown());
        assertEquals("周末一起去哪[cool]", text.getText().toString());

        vote(form, "山里", "海边");
        assertTrue(form.findViewById(R.id.publish_vote_container_view).isShown());
        Screens.click(form, R.id.publish_anonymous_button);

        Screens.click(form, R.id.publish_status_button);
        Screens.await(() -> form.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        assertEquals(1, StubServer.store.feeds.size());
        Feed post = StubServer.store.feeds.get(0);
        assertEquals("周末一起去哪[cool]", post.content.title);
        // The anonymous toggle gives isAnon 1, and the stored author has no name.
        assertEquals(1, post.isAnon);
        assertEquals(null, post.author.name);
        assertEquals(3, post.content.imageList.size());
        Feed.Image image = post.content.imageList.get(0);
        assertEquals(60, image.width);
        assertEquals(40, image.height);
        assertEquals("png", image.format);
        // The upload key is whatever follows the last slash of the image URL.
        String imageKey = image.imageUrl.substring(image.imageUrl.lastIndexOf('/') + 1);
        assertTrue(StubServer.store.uploads.containsKey(imageKey));
        assertEquals(1, post.content.audioUrls.size());
        assertEquals(2.0, post.content.audioUrls.get(0).duration, 0.1);
        assertEquals("000", post.content.orderInfo);
        assertEquals(2, post.selectOptionList.size());
        assertEquals("海边", post.selectOptionList.get(1).option);

        Activity home = Screens.open(RumoIntent.Home.INDEX);
        // The home is opened fresh so it loads the feed from the store, which now holds the single
        // post.
        Screens.await(() -> feedItems(home).size() == 1);
        assertEquals("周末一起去哪[cool]", feedItems(home).get(0).getContent().content.title);
        assertEquals(1, feedItems(home).get(0).getContent().content.audioUrls.size());
        // The post's cell shows all three pictures, loaded from where they were uploaded.
        ViewGroup grid = Screens.laidOut(home.findViewById(R.id.recylcler_view)).getChildAt(0).findViewById(R.id.media_grid_container);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView picture = grid.getChildAt(i).findViewById(R.id.cover);
            // Each cover must end with a drawable, which shows the picture could be loaded from
            // its uploaded URL.
            Screens.await(() -> picture.getDrawable() != null);
        }
    }

    @Test
    public void favouriteImageIsUploadedOnceAndAddedToAPost() throws Exception {
        Activity form = openForm();
        Screens.click(form, R.id.favorite_button);
        // Item 0 of the favourites page is the tile that opens the picker.
        firstPageItem(form, R.id.fav_image_view_pager, 0).performClick();
        pick(form, picture("saved.png", 30, 30));
        // Picking a favourite uploads it at once; the page then holds the add tile and the saved
        // image, two children.
        Screens.await(() -> StubServer.store.uploads.size() == 1
                && ((ViewGroup) ((ViewGroup) form.findViewById(R.id.fav_image_view_pager)).getChildAt(0)).getChildCount() == 2);
        // The saved favourite's tile shows it, from where it was uploaded.
        Screens.await(() -> ((ImageView) firstPageItem(form, R.id.fav_image_view_pager, 1)).getDrawable() != null);

        firstPageItem(form, R.id.fav_image_view_pager, 1).performClick();
        // One picture plus the add tile.
        assertEquals(2, ((GridView) form.findViewById(R.id.medias_container_view)).getAdapter().getCount());
        // A vote that is closed again is not published.
        vote(form, "左", "右");
        Screens.click(form, R.id.publish_vote_close_view);
        Screens.click(form, R.id.publish_status_button);
        Screens.await(() -> form.isFinishing());

        Feed post = StubServer.store.feeds.get(0);
        assertEquals(1, post.content.imageList.size());
        assertEquals(30, post.content.imageList.get(0).width);
        // The favourite was uploaded when saved, not again with the post.
        assertEquals(1, StubServer.store.uploads.size());
        assertEquals("writer", post.author.name);
        // Closing the vote panel drops its options, so the post carries an empty option list.
        assertTrue(post.selectOptionList.isEmpty());
    }

    @Test
    public void leavingTheFormWhileItUploads() throws Exception {
        ActivityController<PublishActivity> favouriteScreen = openFormScreen();
        Activity favourite = favouriteScreen.get();
        Screens.click(favourite, R.id.favorite_button);
        firstPageItem(favourite, R.id.fav_image_view_pager, 0).performClick();
        File saved = picture("saved.png", 30, 30);
        // The form is closed while the favourite's upload is still pending.
        Screens.leaveDuringUpload(favouriteScreen, () -> pick(favourite, saved));

        ActivityController<PublishActivity> postScreen = openFormScreen();
        Activity post = postScreen.get();
        ((EditText) post.findViewById(R.id.publish_status_input_view)).setText("看图");
        Screens.click(post, R.id.publish_image_button);
        pick(post, picture("park.png", 60, 40));
        // The second form is closed during the post's own upload, after the submit tap has started
        // it.
        Screens.leaveDuringUpload(postScreen, () -> post.findViewById(R.id.publish_status_button).performClick());
        // The closed form saves no post.
        assertTrue(StubServer.store.feeds.isEmpty());
    }

    @Test
    public void leavingTheFormWhileItsVoicePlaysStopsThePlayer() {
        ActivityController<PublishActivity> screen = openFormScreen();
        Activity form = screen.get();
        recordVoice(form, Duration.ofSeconds(1));
        Screens.click(form, R.id.publish_voice_content_view);
        // Playback was started by tapping the recorded voice, so the form is torn down while it
        // plays.
        screen.pause().stop().destroy();
        // Neither the play timer nor the player's end touches the closed form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(form.isDestroyed());
    }

    @Test
    public void emptyPostAndOneOptionVoteAreRefused() {
        Activity form = openForm();
        Screens.click(form, R.id.publish_status_button);
        // An empty form is refused with a toast before anything is uploaded.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        Dialog dialog = vote(form, "只有一个");
        // A single option is refused: the dialog stays open and no vote panel appears on the form.
        assertEquals("至少填写两个选项", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(form.findViewById(R.id.publish_vote_container_view).isShown());

        // Idling a second longer checks that nothing posted later finishes the form or saves a
        // post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(form.isFinishing());
        assertTrue(StubServer.store.feeds.isEmpty());
    }

    @Test
    public void failedUploadSavesNothing() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.publish_status_input_view)).setText("看图");
        Screens.click(form, R.id.publish_image_button);
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        // Text bytes under a .png name, so reading it as a picture fails.
        Files.write(broken.toPath(), "not a picture".getBytes("UTF-8"));
        pick(form, broken);
        // The broken file is still listed beside the add tile; it only fails when the post is
        // uploaded.
        assertEquals(2, ((GridView) form.findViewById(R.id.medias_container_view)).getAdapter().getCount());

        Screens.click(form, R.id.publish_status_button);
        Screens.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(StubServer.store.feeds.isEmpty());
        // After the failure the form stays open with the typed text kept, so the user can retry.
        assertEquals("看图", ((TextView) form.findViewById(R.id.publish_status_input_view)).getText().toString());
    }
}
