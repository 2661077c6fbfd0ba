/*
 * Tests the home feed and the screens around it, with posts seeded in the shared test store before
 * each screen opens. The feed lists posts newest first, loads ten at a time as the list scrolls to
 * its end, reloads from the top on pull-to-refresh, and shows a status line when empty or failed.
 * Taps on an item send votes, likes and poll choices, which are checked in the store, and a
 * RemoveFeedEvent posted on the event bus drops an item. The helpers open the home screen and wait
 * on the adapter's data items rather than on views.
 */
package com.alronor.android;

import static com.alronor.android.Screens.feedItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alronor.android.activity.PublishActivity;
import com.alronor.android.activity.StoryActivity;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.cache.PageKeyCache;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.event.RemoveFeedEvent;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private Store.User author;
    private Store.User reader;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void logIn() {
        StubServer.store.feeds.clear();
        author = Backend.newUser("author");
        reader = Backend.newUser("reader");
        Backend.logIn(reader);
    }

    /**
     * The id is spelled as the layout declares it.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recylcler_view);
    }

    private static Activity openHome() {
        return Screens.open(RumoIntent.Home.INDEX);
    }

    /**
     * Waits for an exact number of data items, so a page still loading makes the wait go on.
     */
    private static Activity awaitFeed(int count) {
        Activity home = openHome();
        Screens.await(() -> feedItems(home).size() == count);
        return home;
    }

    private static void scrollToEnd(Activity activity) {
        RecyclerView list = list(activity);
        // Scrolls to the adapter's last position, and two seconds of looper time let the scroll
        // finish and the next page's load start.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void loggedInUserReachesHomeWithItsTabs() {
        Backend.newUser("me");
        // The landing screen finishes itself once a user is logged in and starts the home screen,
        // which nextStarted hands back.
        Activity landing = Robolectric.buildActivity(StoryActivity.class).setup().get();
        assertTrue(landing.isFinishing());
        Activity home = Screens.open(Screens.nextStarted());

        String[] labels = {"推荐", "视频", "消息", "我的"};
        int[] tabs = {R.id.tab_index, R.id.tab_video, R.id.tab_message, R.id.tab_me};
        // Labels and tab ids are matched by index, so both arrays must stay in the same order.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(labels[i], ((TextView) home.findViewById(tabs[i])).getText().toString());
        }
        assertTrue(home.findViewById(R.id.tab_index).isSelected());

        Screens.click(home, R.id.tab_me);
        // The profile tab shows the logged-in reader set in @Before, not the user "me" created
        // above.
        Screens.await(() -> "reader".equals(((TextView) home.findViewById(R.id.nameView)).getText().toString()));

        assertEquals("发布", ((TextView) home.findViewById(R.id.add_button)).getText().toString());
        Screens.click(home, R.id.add_button);
        Intent publish = Screens.nextStarted();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        // The publish form is built from the exact intent the add button started.
        Activity form = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        assertTrue(form.findViewById(R.id.publish_status_input_view).isShown());
    }

    @Test
    public void feedLoadsPageByPageAndRefreshesOnTop() throws Exception {
        // Twelve posts: the first page holds ten, the newest first, so "post 12" leads.
        for (int i = 1; i <= 12; i++) {
            StubServer.store.addFeed(author, "post " + i);
        }
        Activity home = awaitFeed(10);
        assertEquals("post 12", feedItems(home).get(0).getContent().content.title);
        // The posts on screen are reported as read, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds of looper time, a readCount of exactly 1 shows the report is sent
        // only once.
        Screens.await(() -> StubServer.store.feeds.get(0).readCount == 1);

        scrollToEnd(home);
        // The second page adds the last two: 10 + 2 = 12, ending with the oldest, "post 1".
        Screens.await(() -> feedItems(home).size() == 12);
        assertEquals("post 1", feedItems(home).get(11).getContent().content.title);
        // Past the last page the footer says there is no more.
        scrollToEnd(home);
        TextView footer = home.findViewById(R.id.no_more_text);
        Screens.await(() -> footer != null && footer.isShown());
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals(12, feedItems(home).size());

        StubServer.store.addFeed(author, "post 13");
        // The refresh reloads from the top, so the new post comes first and the count rises to 13.
        Screens.pullToRefresh(home);
        Screens.await(() -> feedItems(home).size() == 13);
        assertEquals("post 13", feedItems(home).get(0).getContent().content.title);
    }

    @Test
    public void emptyAndFailedFeedsSayWhy() {
        Activity empty = openHome();
        TextView status = empty.findViewById(R.id.list_status);
        // With no posts, the status line shows the empty-list text.
        Screens.await(() -> status.isShown());
        assertEquals("这里还没有内容", status.getText().toString());

        // A success without data is an empty page, and the next pull loads again.
        Activity[] noData = new Activity[1];
        // Inside the block, the list endpoint answers with code 0 and no data, which the screen
        // treats as an empty page rather than a failure.
        Backend.withBrokenAnswer("/huotui/feed/article/recommend/v3/list", "{\"code\":0}", () -> {
            noData[0] = openHome();
            TextView noDataStatus = noData[0].findViewById(R.id.list_status);
            Screens.await(() -> noDataStatus.isShown());
            assertEquals("这里还没有内容", noDataStatus.getText().toString());
        });
        StubServer.store.addFeed(author, "after the empty page");
        // The normal answer is back outside the block, and a pull loads again, so the empty page
        // did not stop further loading.
        Screens.pullToRefresh(noData[0]);
        Screens.await(() -> feedItems(noData[0]).size() == 1);

        // With this stored page key, the next home screen's load fails and shows the pull-to-retry
        // text.
        PageKeyCache.getInstance().updatePageKey("feed_page_key", "broken");
        Activity failed = openHome();
        TextView failedStatus = failed.findViewById(R.id.list_status);
        Screens.await(() -> failedStatus.isShown());
        assertEquals("加载失败，下拉重试", failedStatus.getText().toString());
    }

    @Test
    public void votesUpsDownsAndRemovals() {
        // The two extra arguments make a poll with two options; option2 maps to selectOptionList
        // index 1.
        Feed poll = StubServer.store.addFeed(author, "which one?", "left", "right");
        Feed post = StubServer.store.addFeed(author, "liked post");
        Activity home = awaitFeed(2);
        Screens.laidOut(list(home));
        View postItem = list(home).getChildAt(0);
        // The newest post comes first, so the plain post is child 0 and the poll is child 1.
        View pollItem = list(home).getChildAt(1);

        postItem.findViewById(R.id.like_button).performClick();
        pollItem.findViewById(R.id.dislike_button).performClick();
        pollItem.findViewById(R.id.option2).performClick();
        // Waits until all three actions reach the store: the like, the dislike and the vote for
        // the second option.
        Screens.await(() -> post.upCount == 1 && poll.downCount == 1 && poll.selectOptionList.get(1).selectCount == 1);
        assertTrue(postItem.findViewById(R.id.like_icon).isSelected());
        assertEquals("1", ((TextView) postItem.findViewById(R.id.like_count)).getText().toString());

        // A second up is not sent again.
        postItem.findViewById(R.id.like_button).performClick();
        // A second like on an item already liked sends no request, so upCount stays 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, post.upCount);

        // The assertion follows with no idle, so the item is removed while the event is posted.
        EventBus.getDefault().post(new RemoveFeedEvent(String.valueOf(post.id)));
        assertEquals(1, feedItems(home).size());
        assertEquals(poll.id, feedItems(home).get(0).getContent().id);
    }

    @Test
    public void feedHasNoAdSlots() {
        for (int i = 1; i <= 6; i++) {
            StubServer.store.addFeed(author, "post " + i);
        }
        Activity home = awaitFeed(6);
        for (Model<UgcFeedBean> item : feedItems(home)) {
            // Every item uses the plain post template, and none carries an ad.
            assertEquals(TemplateType.UGC_FEED.getValue(), item.getTemplateType());
            assertEquals(null, item.getContent().feedAd);
        }
        assertTrue(StubServer.store.adEffects.isEmpty());
    }

    @Test
    public void videoTabPlaysVideosWithTheirCommentsAndFollows() {
        Feed video = StubServer.store.addFeed(author, "a video");
        Feed.Video meta = new Feed.Video();
        meta.videoUrl = "http://api.video.example/v/1.mp4";
        meta.width = 720;
        meta.height = 1280;
        // Only this post has a video, with a 720×1280 size.
        video.content.videoUrls.add(meta);
        // A comment is seeded, so the video page's comment list has more than one item to wait
        // for.
        StubServer.store.addComment(video, author, "first!");
        StubServer.store.addFeed(author, "just text");

        Activity home = openHome();
        Screens.click(home, R.id.tab_video);
        // The video tab lists only the video post and leaves out the text-only one.
        Screens.await(() -> Screens.dataCount(Screens.shownList(home, R.id.fragment_container)) == 1);
        RecyclerView list = Screens.shownList(home, R.id.fragment_container);
        // Waits until the first page is laid out and its comment list holds more than one item.
        Screens.await(() -> list.getChildCount() > 0
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.comment_list)).getAdapter().getItemCount() > 1);

        View item = list.getChildAt(0);
        assertTrue(item.findViewById(R.id.follow_button).isShown());
        item.findViewById(R.id.follow_button).performClick();
        Screens.await(() -> !item.findViewById(R.id.follow_button).isShown());
        // Following from the video page hides the button and stores "readerId/authorId".
        assertTrue(StubServer.store.follows.contains(reader.id + "/" + author.id));
    }
}
