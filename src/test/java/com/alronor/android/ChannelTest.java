/*
 * Tests the channel manager and the category tabs of the index under Robolectric against the stub
 * backend. Helpers read what grids, pages and the tab strip show, find a grid cell by name, and
 * replay a long-press drag as the system would hand it to the window. The first test adds, removes
 * and reorders channels and checks what the store saves. The second seeds goods per category,
 * checks which page lists which, and checks that the categories are reused on the next index.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.ui.tabs.TabPagerAdapter;

import backend.ChannelApi;
import backend.Store;
import backend.StubServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private Store.User me;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Each test gets a fresh logged-in user, so channels saved in one test never show in another.
     */
    @Before
    public void logIn() {
        me = Backend.newUser("me");
        Backend.logIn(me);
    }

    /** The channel names that the grid shows, in order. */
    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Joins the names with single spaces and trims the last one, giving strings like "推荐
            // 搞笑" that are easy to compare.
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.text_channel_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private static View cell(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.text_channel_name)).getText().toString())) {
                return cell;
            }
        }
        // The error lists the grid's names, so a failed lookup shows what was there.
        throw new AssertionError("no channel " + name + " in " + names(grid));
    }

    /** Long-presses the channel, then drags it (as the system hands the drag to the window) onto another one and lets go. */
    private static void drag(Activity activity, GridView grid, String name, String onto) {
        View root = activity.getWindow().getDecorView();
        cell(grid, name).performLongClick();
        // Idling the main looper runs the work that the long press posted, so the drag has begun
        // before the events arrive.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        View target = cell(grid, onto);
        target.getLocationInWindow(at);
        // Drops on the target's center: a cell at window x 200 with width 100 gives x = 250.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        // Events go to the decor view so the drag passes through the window's own dispatch, in the
        // order the system sends them: STARTED, LOCATION, DROP, ENDED.
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(x).setY(y).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // A matching TextView decides the answer by its own visibility alone; its parents'
            // visibility is not checked.
            return root.getVisibility() == View.VISIBLE;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page that the index shows now. */
    private static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).getCurrentFragment();
        // Null until the adapter has a current fragment, which callers wait for.
        return page == null ? null : page.getView();
    }

    /** The titles of the index's tabs. */
    private static String tabs(Activity activity) {
        return Screens.texts(Screens.tabStrip(activity));
    }

    private static ChannelApi.Opt opt(String name) {
        for (ChannelApi.Opt opt : StubServer.store.opts) {
            if (opt.optName.equals(name)) {
                return opt;
            }
        }
        throw new AssertionError("no category " + name);
    }

    @Test
    public void manageChannelsAddsRemovesReordersAndSaves() {
        Activity activity = Screens.open("alronor://channel/manage");
        GridView mine = activity.findViewById(R.id.list_my_channels);
        GridView all = activity.findViewById(R.id.list_all_channels);
        Screens.await(() -> all.getChildCount() > 0);
        assertEquals("推荐 搞笑 美食 旅行 音乐", names(mine));
        assertEquals("电影 游戏 体育 科技", names(all));
        View finish = activity.findViewById(R.id.button_finish);
        assertFalse(finish.isEnabled());

        // Clicking a channel in the lower grid appends it to mine; deleting one from mine appends
        // it to the end of the lower grid.
        cell(all, "电影").performClick();
        cell(mine, "美食").findViewById(R.id.image_my_channel_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("推荐 搞笑 旅行 音乐 电影", names(mine));
        assertEquals("游戏 体育 科技 美食", names(all));

        // Dropping 搞笑 on 电影 takes it out and puts it at 电影's place, the last one, so the channels
        // after it move up by one.
        drag(activity, mine, "搞笑", "电影");
        assertEquals("推荐 旅行 音乐 电影 搞笑", names(mine));
        assertEquals(View.GONE, activity.findViewById(R.id.image_drag_overlay).getVisibility());
        // 推荐 is fixed: it has no delete button, cannot be dragged and keeps its place
        assertEquals(View.GONE, cell(mine, "推荐").findViewById(R.id.image_my_channel_delete).getVisibility());
        // performLongClick returns false because no long-click handler took the press on the fixed
        // cell.
        assertFalse(cell(mine, "推荐").performLongClick());
        drag(activity, mine, "旅行", "推荐");
        assertEquals("推荐 旅行 音乐 电影 搞笑", names(mine));

        // Finish turns enabled after the changes; it was disabled on the untouched list.
        assertTrue(finish.isEnabled());
        Screens.click(activity, R.id.button_finish);
        Screens.await(activity::isFinishing);
        // Four ids are saved for the five names shown, so the fixed 推荐 is left out of the saved
        // list.
        assertEquals(Arrays.asList(3L, 4L, 5L, 1L), StubServer.store.userChannels.get(me.id));

        Activity again = Screens.open("alronor://channel/manage");
        GridView saved = again.findViewById(R.id.list_my_channels);
        GridView others = again.findViewById(R.id.list_all_channels);
        Screens.await(() -> others.getChildCount() > 0);
        assertEquals("推荐 旅行 音乐 电影 搞笑", names(saved));
        assertEquals("美食 游戏 体育 科技", names(others));
    }

    @Test
    public void channelTabsListTheGoodsOfEachCategory() {
        // Clearing the goods first leaves only the two added here, so the pages show exactly what
        // the test expects.
        StubServer.store.goods.clear();
        ChannelApi.addGoods("连衣裙", opt("女装").optId, 99f);
        ChannelApi.Opt digital = opt("数码");
        ChannelApi.addGoods("手机", digital.optId, 1999f);

        Activity activity = Screens.open("alronor://index/tab");
        Screens.await(() -> "精选 女装 数码 美食".equals(tabs(activity)));
        Screens.await(() -> currentPage(activity) != null && shows(currentPage(activity), "手机"));
        assertTrue(shows(currentPage(activity), "连衣裙"));
        // The price 1999f shows as "¥1999.00", with two decimals after the yen sign.
        assertTrue(shows(currentPage(activity), "¥1999.00"));

        // Child 2 of the strip is the third tab, 数码.
        View digitalTab = Screens.tabStrip(activity).getChildAt(2);
        digitalTab.performClick();
        // Idling one second of looper time lets the pager's scroll to the page finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(digitalTab.isSelected());
        Screens.await(() -> shows(currentPage(activity), "手机"));
        assertFalse(shows(currentPage(activity), "连衣裙"));

        // The categories are kept: the next index shows them without asking again, opened at extra_tab's category
        ChannelApi.Opt added = ChannelApi.addOpt("家居");
        try {
            Activity again = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://index/tab"))
                    .putExtra("extra_tab", String.valueOf(digital.optId)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // 家居 is missing from the tabs, which shows the categories came from what was kept
            // rather than from a new request.
            assertEquals("精选 女装 数码 美食", tabs(again));
            // extra_tab carries the category id as a string, and the pager opens at that
            // category's tab, index 2.
            assertEquals(2, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
            Screens.await(() -> currentPage(again) != null && shows(currentPage(again), "手机"));
            assertFalse(shows(currentPage(again), "连衣裙"));
        } finally {
            // Removes 家居 even on failure, so later tests see the original categories.
            StubServer.store.opts.remove(added);
        }
    }
}
