/*
 * Checks the app's request path against the stub backend: an authenticated request comes back
 * parsed into the saved profile, and an expired token logs the user out and closes open screens.
 * The test object subscribes to EventBus and records each UserProfileBean and FinishEvent it
 * receives in posted, which the tests poll.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alronor.android.api.ApiService;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.event.FinishEvent;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onUserProfile(UserProfileBean profile) {
        posted.add(profile);
    }

    @Subscribe
    public void onFinish(FinishEvent event) {
        posted.add(event);
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @Test
    public void requestWithTheAuthHookComesBackParsed() {
        Backend.logIn(Backend.newUser("server nickname"));

        ApiService.fetchUserInfo();
        Screens.await(() -> !posted.isEmpty());

        assertEquals("server nickname", AppPreferences.getUserProfile().user.nickname);
    }

    @Test
    public void expiredTokenLogsOut() {
        // The token is made up rather than taken from StubServer.store.login, so the backend does
        // not accept it.
        Backend.saveLogin(Backend.newUser("expired"), "expired-token");
        Activity open = Screens.open(RumoIntent.Setting.PASSWORD);

        ApiService.fetchUserInfo();
        Screens.await(() -> posted.stream().anyMatch(e -> e instanceof FinishEvent));

        FinishEvent finish = (FinishEvent) posted.stream().filter(e -> e instanceof FinishEvent).findFirst().get();
        assertEquals("TERMINATE", finish.getTag());
        // The password page, opened before the request, is the screen the finish event must close.
        assertTrue(open.isFinishing());
        assertFalse(AppPreferences.isLoggedIn());
        assertNull(AppPreferences.getUserProfile());
    }
}
