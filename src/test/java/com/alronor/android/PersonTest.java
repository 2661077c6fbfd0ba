/*
 * Each test seeds users, posts, follows and other records straight into the stub store, logs a
 * user in, opens a screen and waits for it to fetch before reading its views. A fresh author with
 * a filled-in profile and a reader are made before each test, after the store's posts are cleared,
 * so counts of posts and rows hold whatever ran before. Follows live in the store as follower and
 * followee ids joined by a slash, and the tests check both the button labels and that set. The
 * small helpers idle the main looper after taps so a click's work has run before the next step.
 */
package com.alronor.android;

import static com.alronor.android.Screens.personPage;
import static com.alronor.android.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.tabs.TabPagerAdapter;

import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.text.FavImageStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The person page, follows and the follow lists, liked posts and the full-screen media viewer.
 * The app's callers open the person page and the lists by blank routes with their extras, so the
 * tests open them by their hosts' routes with the same extras.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    /**
     * Made fresh for each test by people(); the author carries a profile, the reader is the usual
     * viewer.
     */
    private Store.User author;
    private Store.User reader;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void people() {
        // Posts from earlier tests would be counted in this test's lists, so they are cleared;
        // users stay, and each test makes its own.
        StubServer.store.feeds.clear();
        author = Backend.newUser("author");
        author.profile.put("brief", "writes things");
        // Sex "0" is what leaves the gender view selected on the person page.
        author.profile.put("sex", "0");
        // The birth date drives both the age and the constellation the person page shows.
        author.profile.put("birth", "2000-04-05");
        author.profile.put("city", "杭州");
        reader = Backend.newUser("reader");
    }

    private static Activity list(String path, Store.User person) {
        // Opens the list named by the path for the person given in the extras.
        return Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://list/" + path))
                .putExtra("extra_person_id", person.id)
                .putExtra("extra_person_name", person.nickname));
    }

    /** The list of the page that the person page's pager shows now. */
    private static RecyclerView currentTab(Activity page) {
        ViewPager pager = page.findViewById(R.id.view_pager);
        // Gives null while the pager or its current page is not set up, so the waits can ask
        // before the page has built its tabs.
        if (pager.getAdapter() == null || ((TabPagerAdapter) pager.getAdapter()).getCurrentFragment() == null) {
            return null;
        }
        View tab = ((TabPagerAdapter) pager.getAdapter()).getCurrentFragment().getView();
        // A current page whose view is not created yet also gives null.
        return tab == null ? null : (RecyclerView) tab.findViewById(R.id.recylcler_view);
    }

    /** Clicks as a user does and lets the click's work run (the page's buttons take one click at a time). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // Idles so the confirm dialog that the click posted is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button goes on with the action that asked for confirmation.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void personPageShowsTheProfileAndTabsAndFollows() {
        Feed first = StubServer.store.addFeed(author, "first post");
        StubServer.store.addFeed(author, "second post");
        StubServer.store.addFeed(reader, "not theirs");
        StubServer.store.addComment(first, author, "a comment");
        Backend.logIn(reader);

        // The reader sees the author's page, with the author's profile and a follow button.
        Activity page = personPage(author);
        Screens.await(() -> "author".equals(text(page, R.id.toolbar_title)));
        assertEquals("writes things", text(page, R.id.brief));
        // The age is worked out from today's date so the test holds on any day; a birth on 5 April
        // gives the constellation asserted next.
        assertEquals(Period.between(LocalDate.of(2000, 4, 5), LocalDate.now()).getYears() + "岁", text(page, R.id.age));
        assertEquals("白羊座", text(page, R.id.constellation));
        assertEquals("杭州", text(page, R.id.place));
        assertTrue(page.findViewById(R.id.gender).isSelected());
        ViewGroup strip = Screens.tabStrip(page);
        assertEquals("动态", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("评论", ((TextView) strip.getChildAt(1)).getText().toString());
        // Only the author's two posts count and the reader's post stays out; newest comes first,
        // so the second post is row 0.
        Screens.await(() -> Screens.dataCount(currentTab(page)) == 2);
        assertEquals("second post", text(Screens.laidOut(currentTab(page)).getChildAt(0), R.id.content));

        // Tapping the second tab shows the author's one comment.
        strip.getChildAt(1).performClick();
        Screens.await(() -> Screens.dataCount(currentTab(page)) == 1);
        assertEquals("a comment", text(Screens.laidOut(currentTab(page)).getChildAt(0), R.id.content));

        TextView follow = page.findViewById(R.id.left_button);
        assertEquals("关注", follow.getText().toString());
        // Following takes one tap; the label changes once the server has stored the follow.
        tap(follow);
        Screens.await(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(StubServer.store.follows.contains(reader.id + "/" + author.id));

        // Unfollowing asks first, so it takes a tap and a confirm.
        tap(follow);
        confirm();
        Screens.await(() -> "关注".equals(follow.getText().toString()));
        assertFalse(StubServer.store.follows.contains(reader.id + "/" + author.id));
    }

    @Test
    public void ownPageEditsTheProfileAndVisitorsAreSentToLogIn() {
        Backend.logIn(author);
        Activity own = personPage(author);
        // On one's own page the left button edits the profile instead of following.
        Screens.await(() -> "编辑资料".equals(text(own, R.id.left_button)));
        tap(own.findViewById(R.id.left_button));
        Intent edit = Screens.nextStarted();
        assertEquals("alronor://user_guide/create_basic", edit.getDataString());
        // The profile is passed along so the edit screen starts from the author's own data.
        assertEquals(author.id, ((UserProfileBean) edit.getSerializableExtra("extra_user_profile")).user.id);

        // With no one logged in the page still loads the profile, but the left button leads to the
        // login route.
        AppPreferences.logout();
        Activity visited = personPage(author);
        Screens.await(() -> "关注".equals(text(visited, R.id.left_button)));
        assertEquals("writes things", text(visited, R.id.brief));
        tap(visited.findViewById(R.id.left_button));
        assertEquals("alronor://login", Screens.nextStarted().getDataString());
    }

    @Test
    public void avatarOpensFullScreenWithProgressAndFavourites() throws Exception {
        // The avatar is a real PNG that the backend serves, so the viewer can decode it.
        author.imageUrl = picture("portrait-" + author.id);
        Backend.logIn(reader);

        Activity page = personPage(author);
        Screens.await(() -> "author".equals(text(page, R.id.toolbar_title)));
        tap(page.findViewById(R.id.avatar));
        Intent intent = Screens.nextStarted();
        assertEquals("alronor://screen/medias", intent.getDataString());
        // The viewer gets its media as JSON, read back with Gson into the same bean type.
        List<MediaMetaBean> medias = new Gson().fromJson(intent.getStringExtra("extra_medias"),
                new TypeToken<List<MediaMetaBean>>() {
                }.getType());
        assertEquals(author.imageUrl, medias.get(0).imageBean.imageUrl);
        // One position for the single avatar picture.
        assertEquals(1, intent.getStringArrayListExtra("extra_positions").size());

        Activity screen = Screens.open(intent);
        // The picture counts as loaded once the photo view holds a drawable.
        Screens.await(() -> ((ImageView) screen.findViewById(R.id.full_photo_view)).getDrawable() != null);

        View favorite = screen.findViewById(R.id.favorite_button);
        assertFalse(favorite.isSelected());
        // Each tap flips the favourite: the first stores the picture in FavImageStore, the second
        // removes it, each with its own toast.
        favorite.performClick();
        assertTrue(favorite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(author.imageUrl, FavImageStore.getFavImages().get(0).image.imageUrl);
        favorite.performClick();
        assertFalse(favorite.isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(FavImageStore.getFavImages().isEmpty());

        screen.onBackPressed();
        Screens.await(screen::isFinishing);

        // A post's pictures, as its picture grid passes them: a picture shows its load's progress,
        // a very long one goes to the subsampling view.
        List<MediaMetaBean> pictures = new ArrayList<>();
        // Both pictures are given as 300 wide; 7000 high makes the second very long while 200 does
        // not. The served PNG is 300 by 200 either way, so the choice of view follows these given
        // sizes.
        for (int height : new int[]{200, 7000}) {
            ImageMetaBean picture = new ImageMetaBean();
            picture.imageUrl = picture(height + "-" + author.id);
            picture.width = 300;
            picture.height = height;
            pictures.add(new MediaMetaBean(picture));
        }
        Activity pager = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://screen/medias"))
                .putExtra("extra_medias", new Gson().toJson(pictures))
                .putExtra("extra_index", 1));
        assertEquals("2 / 2", text(pager, R.id.indicator));
        // The pager adds the current page first.
        ViewGroup pages = pager.findViewById(R.id.view_pager);
        View longPage = pages.getChildAt(0);
        assertTrue(longPage.findViewById(R.id.full_long_photo_view).isShown());
        assertFalse(longPage.findViewById(R.id.full_photo_view).isShown());
        // The long page's loading view goes away once its picture is in.
        Screens.await(() -> longPage.findViewById(R.id.big_loading_view).getVisibility() == View.GONE);
        ProgressBar progress = pages.getChildAt(1).findViewById(R.id.image_progress_bar);
        Screens.await(() -> progress.getVisibility() == View.GONE);
        // The short page's bar ends at 100 and is hidden when the load is done.
        assertEquals(100, progress.getProgress());
    }

    /** The address of a new picture that the backend serves. */
    private static String picture(String key) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 300 by 200 RGB image; its bytes are stored under the key, and the returned
        // address asks the backend for that key.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        StubServer.store.files.put(key, png.toByteArray());
        return "https://api.app.example/download?key=" + key;
    }

    @Test
    public void followListsFollowAndUnfollowAndTheInviteesHaveNoButton() {
        Store.User fan = Backend.newUser("fan");
        Store.User invitee = Backend.newUser("invitee");
        // The reader follows the author and the fan follows the reader, giving one row to each
        // list.
        StubServer.store.follows.add(reader.id + "/" + author.id);
        StubServer.store.follows.add(fan.id + "/" + reader.id);
        // The invite is stored under the invitee's id, with the inviter's id before the slash.
        StubServer.store.invites.put(invitee.id, reader.id + "/2024-05-01");
        Backend.logIn(reader);

        Activity following = list("follow", reader);
        assertEquals("我的关注", text(following, R.id.toolbar_title));
        RecyclerView rows = following.findViewById(R.id.recylcler_view);
        Screens.await(() -> Screens.dataCount(rows) == 1);
        View row = Screens.laidOut(rows).getChildAt(0);
        assertEquals("author", text(row, R.id.name));
        assertEquals("已关注", text(row, R.id.follow_button));
        // An empty answer is told as a failed request, and the row stays as it was.
        Backend.withBrokenAnswer("/app/api/author/cancel/follow", "", () -> {
            row.findViewById(R.id.follow_button).performClick();
            confirm();
            Screens.awaitToast("网络错误，请稍后再试");
        });
        assertEquals("已关注", text(row, R.id.follow_button));
        // With the answer normal again, the same row unfollows.
        row.findViewById(R.id.follow_button).performClick();
        confirm();
        Screens.await(() -> "关注".equals(text(row, R.id.follow_button)));
        assertFalse(StubServer.store.follows.contains(reader.id + "/" + author.id));

        Activity fans = list("fans", reader);
        RecyclerView fanRows = fans.findViewById(R.id.recylcler_view);
        Screens.await(() -> Screens.dataCount(fanRows) == 1);
        View fanRow = Screens.laidOut(fanRows).getChildAt(0);
        assertEquals("fan", text(fanRow, R.id.name));
        // The fan is not followed back, so the row offers to follow.
        assertEquals("关注", text(fanRow, R.id.follow_button));
        // Clears the earlier network toast, which has the same text, so the wait below can only
        // match the new one.
        ShadowToast.reset();
        Backend.withBrokenAnswer("/app/api/author/follow", "", () -> {
            fanRow.findViewById(R.id.follow_button).performClick();
            Screens.awaitToast("网络错误，请稍后再试");
        });
        // Outside the broken block the follow goes through.
        fanRow.findViewById(R.id.follow_button).performClick();
        Screens.await(() -> "已关注".equals(text(fanRow, R.id.follow_button)));
        assertTrue(StubServer.store.follows.contains(reader.id + "/" + fan.id));

        // The Me tab opens the invitees with no extras: the user's own.
        Activity invited = Screens.open("alronor://list/invitee");
        RecyclerView invitedRows = invited.findViewById(R.id.recylcler_view);
        Screens.await(() -> Screens.dataCount(invitedRows) == 1);
        View invitedRow = Screens.laidOut(invitedRows).getChildAt(0);
        assertEquals("invitee", text(invitedRow, R.id.name));
        // Invitee rows show no follow button.
        assertFalse(invitedRow.findViewById(R.id.follow_button).isShown());
    }

    @Test
    public void followingOneselfOrAPersonWhoLeftIsRefusedAndAnEmptyListSaysSo() {
        // The short videos offer the follow button on one's own video too: the server refuses it.
        Feed own = StubServer.store.addFeed(reader, "my video");
        // A video entry makes the post a short video, so it shows in the video tab.
        own.content.videoUrls.add(new Feed.Video());
        Backend.logIn(reader);
        Activity home = Screens.open(RumoIntent.Home.INDEX);
        Screens.click(home, R.id.tab_video);
        // Before the tab loads, the lookup gives null, so the wait checks for the view before
        // asking if it shows.
        Screens.await(() -> home.findViewById(R.id.follow_button) != null && home.findViewById(R.id.follow_button).isShown());
        home.findViewById(R.id.follow_button).performClick();
        Screens.await(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        // Refused, the button stays for another try.
        assertTrue(home.findViewById(R.id.follow_button).isShown());
        Backend.withBrokenAnswer("/app/api/author/follow", "", () -> {
            home.findViewById(R.id.follow_button).performClick();
            Screens.awaitToast("网络错误，请稍后再试");
        });
        assertTrue(home.findViewById(R.id.follow_button).isShown());
        // Neither try stored a follow of oneself.
        assertFalse(StubServer.store.follows.contains(reader.id + "/" + reader.id));

        StubServer.store.follows.add(author.id + "/" + reader.id);
        Activity fans = list("fans", reader);
        RecyclerView rows = fans.findViewById(R.id.recylcler_view);
        Screens.await(() -> Screens.dataCount(rows) == 1);
        // The author is removed after the list has loaded, so the row still shows while the server
        // no longer knows the user.
        StubServer.store.users.remove(author.id);
        View row = Screens.laidOut(rows).getChildAt(0);
        row.findViewById(R.id.follow_button).performClick();
        Screens.await(() -> "没有这个用户".equals(ShadowToast.getTextOfLatestToast()));
        // The refused follow leaves both the label and the store unchanged.
        assertEquals("关注", text(row, R.id.follow_button));
        assertFalse(StubServer.store.follows.contains(reader.id + "/" + author.id));

        // The reader now follows nobody, so the list shows its empty status panel.
        Activity following = list("follow", reader);
        Screens.await(() -> following.findViewById(R.id.list_status_panel).isShown());
        assertEquals("这里还没有内容", text(following, R.id.list_status));
    }

    @Test
    public void likedPostsListArticlesAndVideos() {
        Feed article = StubServer.store.addFeed(author, "liked article");
        Feed video = StubServer.store.addFeed(author, "liked video");
        Feed.Video meta = new Feed.Video();
        meta.videoUrl = "http://api.video.example/v/2.mp4";
        video.content.videoUrls.add(meta);
        video.upCount = 4;
        StubServer.store.addFeed(author, "not liked");
        // A record of user, post and kind 2 marks the post liked for this list; the third post has
        // none and stays out.
        StubServer.store.actions.add(reader.id + "/" + article.id + "/2");
        StubServer.store.actions.add(reader.id + "/" + video.id + "/2");
        Backend.logIn(reader);

        Activity liked = Screens.open("alronor://list/liked");
        assertEquals("赞过", text(liked, R.id.toolbar_title));
        RecyclerView rows = liked.findViewById(R.id.recylcler_view);
        // Newest first: the video, added after the article, is row 0.
        Screens.await(() -> Screens.dataCount(rows) == 2);
        Screens.laidOut(rows);
        // The video row shows its up count, 4, and has a cover.
        assertEquals("4", text(rows.getChildAt(0), R.id.like_count));
        assertNotNull(rows.getChildAt(0).findViewById(R.id.cover));
        assertEquals("liked article", text(rows.getChildAt(1), R.id.content));
    }
}
