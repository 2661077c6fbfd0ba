/*
 * Tests the search screen and the search-history screen against the stub backend's goods. Before
 * each test a new user is logged in and the goods are cut down to three fixed items, so a keyword
 * lists exactly the goods whose names contain it. shows walks the view tree for visible text, and
 * search opens a fresh search screen, submits a keyword and waits until the results show it; each
 * such search is then listed in the history.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.ChannelApi;
import backend.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final String SEARCH = "alronor://index/search";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void goods() {
        Backend.logIn(Backend.newUser("me"));
        StubServer.store.goods.clear();
        ChannelApi.addGoods("手机", 2, 1999f);
        ChannelApi.addGoods("手机壳", 2, 19.9f);
        ChannelApi.addGoods("连衣裙", 1, 99f);
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View root, String text) {
        // A matching TextView answers with its own visibility, so a hidden match gives false and
        // the walk goes on to its siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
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

    private static Activity search(String keyword) {
        Activity search = Screens.open(SEARCH);
        ((EditText) search.findViewById(R.id.search_text)).setText(keyword);
        Screens.click(search, R.id.search_button);
        // Every keyword these tests search is also a good's name, so its appearance in the results
        // means the answer is in.
        Screens.await(() -> shows(search.findViewById(R.id.result_container), keyword));
        return search;
    }

    @Test
    public void searchListsTheGoodsAndKeepsTheHistory() {
        Activity search = Screens.open(SEARCH);
        View button = search.findViewById(R.id.search_button);
        // An empty query cannot be searched
        assertFalse(button.isEnabled());
        // With no history yet the panel is INVISIBLE, which keeps its space, not GONE.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.history_panel).getVisibility());

        EditText text = search.findViewById(R.id.search_text);
        text.setText("手机");
        assertTrue(button.isEnabled());
        Screens.click(search, R.id.search_button);
        View results = search.findViewById(R.id.result_container);
        // The keyword also matches the longer name that contains it; the price 19.9 shows with two
        // decimals, and the third good, whose name lacks the keyword, is absent.
        Screens.await(() -> shows(results, "手机壳"));
        assertTrue(shows(results, "手机"));
        assertTrue(shows(results, "¥19.90"));
        assertFalse(shows(results, "连衣裙"));

        // The delete button empties the field, and an empty field turns the search button off
        // again.
        Screens.click(search, R.id.delete_button);
        assertEquals("", text.getText().toString());
        assertFalse(button.isEnabled());

        // The next search screen shows the history; a keyword searches again when tapped
        search("连衣裙");
        Activity again = Screens.open(SEARCH);
        ViewGroup history = again.findViewById(R.id.tag_container);
        Screens.await(() -> history.getChildCount() > 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_panel).getVisibility());
        // Newest first: the second keyword searched comes before the first.
        assertEquals("连衣裙 手机", Screens.texts(history));
        // Child 1 is the older keyword; tapping it fills the field and runs the search.
        history.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机", ((EditText) again.findViewById(R.id.search_text)).getText().toString());
        Screens.await(() -> shows(again.findViewById(R.id.result_container), "手机壳"));

        // Clearing asks first, then empties the history
        Screens.click(again, R.id.clear_button);
        // The clear button asks first with an alert; its positive button empties the history here
        // and for search screens opened later.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getChildCount());
        Activity cleared = Screens.open(SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) cleared.findViewById(R.id.tag_container)).getChildCount());
        assertEquals(View.INVISIBLE, cleared.findViewById(R.id.history_panel).getVisibility());
    }

    @Test
    public void historyListsTheSearchedKeywordsNewestFirst() {
        Activity history = Screens.open("alronor://history/search");
        ViewGroup tags = history.findViewById(R.id.history_tags);
        assertTrue(shows(history.findViewById(R.id.history_empty), "还没有搜索过"));

        search("连衣裙");
        search("手机");
        search("连衣裙");
        // Three searches with one keyword repeated: the repeat moves to the front instead of being
        // listed twice, and the history screen that was already open updates without being
        // reopened.
        assertEquals("连衣裙 手机", Screens.texts(tags));
        assertFalse(history.findViewById(R.id.history_empty).isShown());
    }
}
