/*
 * Helpers that let Robolectric tests drive the app the way a user does: screens are opened by
 * resolving route intents through the package manager, views are clicked, read and laid out, and
 * waiting means idling the main looper in a loop so that answers delivered from Volley's threads
 * run. await is the common wait, with a ten-second limit. The leave helpers hold the stub store's
 * monitor to keep backend answers back while a screen is torn down, then let those answers reach
 * the destroyed activity. Reflection reaches library fields that have no public accessor.
 */
package com.alronor.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alronor.android.bean.UgcFeedBean;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;
import com.android.volley.RequestQueue;

import backend.Store;
import backend.StubServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: opens screens the way the app's routes reach them, and runs the main looper while
 * the app waits for the backend.
 */
public final class Screens {

    /** Opens the activity that the manifest gives the intent (a route such as alronor://user/login). */
    public static Activity open(Intent intent) {
        return openScreen(intent).get();
    }

    /** Opens the intent's activity as open does, and hands back its lifecycle, to leave it by. */
    public static ActivityController<? extends Activity> openScreen(Intent intent) {
        // Flags 0 resolve the activity whose intent filter matches the intent's action and URI; no
        // match fails the test and names the intent.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible;
            // the controller is returned so callers can pause, stop and destroy it later.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity open(String uri) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The person page, started with the extras that its callers pass. */
    public static Activity personPage(Store.User person) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://detail/person"))
                .putExtra("extra_person_id", person.id)
                .putExtra("extra_user_type", 1)
                .putExtra("extra_user_key", "u" + person.id));
    }

    /** The next activity that the app started, which Robolectric records instead of starting. */
    public static Intent nextStarted() {
        // Takes the intent off Robolectric's queue of started activities, so the next call sees
        // the one after it; an empty queue fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Waits for the app to start an activity, as it does after an answer of the backend. */
    public static Intent awaitStarted() {
        // Peeks instead of taking, so the wait does not consume the intent that nextStarted then
        // returns.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Clicks a view, then lets the click's work run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        // Idling runs what the click posted to the main looper before the caller looks at the
        // screen; work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog, then lets the click's work run. */
    public static void click(Dialog dialog, int id) {
        // Unlike the activity version, a missing view fails here with a NullPointerException
        // instead of an assertion message.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts that the group's views show, in order, one space between them. */
    public static String texts(ViewGroup group) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView or the cast fails; the trailing space is trimmed, and
            // an empty group gives an empty string.
            texts.append(((TextView) group.getChildAt(i)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    /** Types into a field of the screen, as a user does. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the app to show the toast. */
    public static void awaitToast(String text) {
        // Only the latest toast is compared, so a toast with the same text that is still the
        // latest from an earlier step already satisfies the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the app to show a new dialog with the given view. */
    public static Dialog awaitDialog(int id) {
        // The latest dialog must be showing and must hold the view, so a dismissed dialog from an
        // earlier step does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Puts QQ on the phone: its launcher activity, which the QQ stand-in starts to share. */
    public static void installQq() {
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.JumpActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        // The component comes first, then a MAIN/LAUNCHER filter for it, so package-manager
        // queries for that launcher resolve to it from now on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, launcher);
    }

    /** Lays the list out on a 720 by 4000 screen, so that its rows are there to look at. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Exact measure specs fix the size; a RecyclerView creates its row views only on layout,
        // so without this getChildAt finds no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The screen's list, laid out, once it holds the count of items. */
    public static RecyclerView awaitList(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recylcler_view);
        // The count must match exactly; a list that holds more keeps the loop waiting until the
        // time limit.
        await(() -> dataCount(list) == count);
        return laidOut(list);
    }

    /** The tabs of the screen's tab strip, one view each. */
    public static ViewGroup tabStrip(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tab)).getChildAt(0);
    }

    /** The list of the page that is shown: the home's current tab or a host's only page. */
    public static RecyclerView shownList(Activity activity, int container) {
        ViewGroup pages = activity.findViewById(container);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The first child page that isShown wins; null when none is shown or the container has
            // no children.
            if (page.isShown()) {
                return page.findViewById(R.id.recylcler_view);
            }
        }
        return null;
    }

    /** How many items the list holds; none while the list or its adapter is not there yet. */
    public static int dataCount(RecyclerView list) {
        // The cast to the app's RecyclerAdapter means this works only for lists built on that
        // adapter.
        return list == null || list.getAdapter() == null ? 0 : ((RecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    /** The posts that the home feed lists. */
    @SuppressWarnings("unchecked")
    public static List<Model<UgcFeedBean>> feedItems(Activity home) {
        RecyclerView list = home.findViewById(R.id.recylcler_view);
        return ((RecyclerAdapter<Model<UgcFeedBean>>) list.getAdapter()).getData();
    }

    /** Pulls the list down, as a user does to refresh it. */
    public static void pullToRefresh(Activity activity) {
        pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.refresh_view));
    }

    /**
     * Calls the listener directly, as the gesture would, without moving the spinner; the private
     * listener field is read because the layout has no getter for it, and a layout with no
     * listener gives a NullPointerException.
     */
    public static void pullToRefresh(SwipeRefreshLayout refresh) {
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    /** A library's private field, where the library hands out no other way to it. */
    private static Object field(Object owner, Class<?> type, String name) {
        try {
            // Looked up on the given declaring class, not on owner's runtime class, so a field
            // declared in a superclass is reached too.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the steps, which hand back their screen, and leaves that screen while the backend holds
     * its answers back; then the answers arrive at the closed screen, as when the user goes back
     * before them.
     */
    public static void leaveBeforeTheAnswer(Supplier<ActivityController<? extends Activity>> steps) {
        synchronized (StubServer.store) {
            // Pause, stop and destroy all finish before the monitor is released.
            steps.get().pause().stop().destroy();
        }
        // Volley removes a request from this set when it finishes, which for a delivered answer
        // happens on the main looper after delivery; an empty set therefore means the answers have
        // reached the destroyed screen. The set is locked while it is read because Volley's
        // threads change it.
        Set<?> requests = (Set<?>) field(BaseApplication.getRequestQueue(), RequestQueue.class, "mCurrentRequests");
        await(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /**
     * Starts an upload and leaves the screen while it is on its way: the backend holds the upload
     * back until the screen is gone, then its answer arrives at the closed screen.
     */
    public static void leaveDuringUpload(ActivityController<? extends Activity> screen, Runnable startUpload) {
        Store store = StubServer.store;
        // Counts taken before the upload starts, so the waits below react only to this upload's
        // token and upload.
        int tokens = count(store.uploadTokens);
        int uploads = count(store.uploads);
        synchronized (store) {
            // The steps up to the token's request run; the request waits at the backend.
            startUpload.run();
            runFor(1000);
        }
        // The token is given; its answer waits on the main looper, which only this thread runs.
        long end = System.currentTimeMillis() + 10000;
        // This loop sleeps without idling the looper, so the token's answer, once back, stays
        // queued on the main looper; ten seconds without a new token fails the test.
        while (count(store.uploadTokens) == tokens) {
            if (System.currentTimeMillis() > end) {
                fail("no upload token was asked for");
            }
            sleep(10);
        }
        synchronized (store) {
            // The token's answer starts the upload, which waits at the backend.
            runFor(500);
            // Destroyed while the monitor is still held, so the upload's answer can arrive only
            // after the screen is gone.
            screen.pause().stop().destroy();
        }
        await(() -> count(store.uploads) > uploads);
        // Once the backend has recorded the upload, 300 ms more of looper time delivers its answer
        // to the closed screen.
        runFor(300);
    }

    /** Runs the main looper until the condition holds, as responses arrive from Volley's threads. */
    public static void await(BooleanSupplier condition) {
        // The looper is idled before each check, so the condition always sees at least one round
        // of posted work; checks repeat every 20 ms until ten seconds have passed.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out waiting for the backend");
    }

    private static int count(Map<?, ?> backendState) {
        synchronized (StubServer.store) {
            // Read under the store's monitor so the size is not taken while a backend thread is
            // changing the map.
            return backendState.size();
        }
    }

    /** Runs the main looper for a while, as the work of other threads comes back to it. */
    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Unlike await, this always runs for the whole time, with no condition to end it
            // early.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, which fails the test.
            throw new AssertionError(e);
        }
    }
}
