package com.alronor.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: opens screens the way the app's routes reach them, and runs the main looper while
 * the app waits for the backend.
 */
public final class Screens {

    /** Opens the activity that the manifest gives the intent (a route such as alronor://user/login). */
    public static Activity open(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity open(String uri) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The next activity that the app started, which Robolectric records instead of starting. */
    public static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Waits for the app to start an activity, as it does after an answer of the backend. */
    public static Intent awaitStarted() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Clicks a view, then lets the click's work run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into a field of the screen, as a user does. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the app to show the toast. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out on a 720 by 4000 screen, so that its rows are there to look at. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The screen's list, laid out, once it holds the count of items. */
    public static RecyclerView awaitList(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recylcler_view);
        await(() -> list.getAdapter() != null && ((RecyclerAdapter<?>) list.getAdapter()).getDataCount() == count);
        return laidOut(list);
    }

    /** Pulls the list down, as a user does to refresh it. */
    public static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Runs the main looper until the condition holds, as responses arrive from Volley's threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the backend");
    }
}
