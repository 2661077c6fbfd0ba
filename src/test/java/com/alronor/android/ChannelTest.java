package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import backend.Store;
import backend.StubServer;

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

    @Before
    public void logIn() {
        me = Backend.newUser("me");
        Backend.logIn(me);
    }

    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.text_channel_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void probe() {
        Activity activity = Screens.open("alronor://channel/manage");
        GridView mine = activity.findViewById(R.id.list_my_channels);
        GridView all = activity.findViewById(R.id.list_all_channels);
        Screens.await(() -> all.getChildCount() > 0);
        System.out.println("MINE " + names(mine) + " | ALL " + names(all));
        View second = mine.getChildAt(1);
        System.out.println("longclick " + second.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("overlay " + activity.findViewById(R.id.image_drag_overlay).getVisibility() + " second vis " + second.getVisibility());
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        mine.getChildAt(3).getLocationInWindow(at);
        View target = mine.getChildAt(3);
        System.out.println("target at " + at[0] + "," + at[1] + " size " + target.getWidth() + "x" + target.getHeight());
        System.out.println("started " + root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build()));
        System.out.println("loc " + root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(at[0] + target.getWidth() / 2f).setY(at[1] + target.getHeight() / 2f).build()));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MINE " + names(mine));
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(at[0] + target.getWidth() / 2f).setY(at[1] + target.getHeight() / 2f).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("overlay " + activity.findViewById(R.id.image_drag_overlay).getVisibility());
        for (int i = 0; i < mine.getChildCount(); i++) System.out.print(mine.getChildAt(i).getVisibility() + " ");
        System.out.println();
    }
}
