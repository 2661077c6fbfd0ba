/*
 * Checks that the test runtime runs the app's own application class and that the first screen,
 * built with the package's launch intent, offers the phone-number and WeChat login buttons.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alronor.android.activity.StoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void launcherShowsLoginButtons() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AlronorApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alronor.android");
        // StoryActivity is built directly with the launch intent; which activity that intent names
        // is not checked.
        StoryActivity activity = Robolectric.buildActivity(StoryActivity.class, launch).setup().get();
        TextView login = activity.findViewById(R.id.login_button);
        TextView wechat = activity.findViewById(R.id.wechat_login_button);
        assertEquals("手机号登录", login.getText().toString());
        assertEquals("微信登录", wechat.getText().toString());
    }
}
