/*
 * Helps tests drive the stub backend. It starts the backend, creates users with unique mobiles and
 * saves a login into AppPreferences as the app would. It can also make one path answer wrongly for
 * a while and read back the last SMS code.
 */
package com.alronor.android;

import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.prefs.AppPreferences;

import backend.Store;
import backend.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helper: the stand-in backend.
 */
public final class Backend {

    /**
     * Incremented before use, so the first user gets "139" + 13600001, that is 13913600001, an
     * eleven-digit mobile distinct from every later one.
     */
    private static final AtomicInteger mobiles = new AtomicInteger(13600000);

    public static void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            // A failed start becomes an AssertionError, which fails the @BeforeClass and so the
            // whole test class.
            throw new AssertionError("backend did not start", e);
        }
    }

    /** A new user of the backend, with its own mobile and the password "secret". */
    public static Store.User newUser(String nickname) {
        Store.User user = StubServer.store.addUser("139" + mobiles.incrementAndGet(), "secret");
        user.nickname = nickname;
        return user;
    }

    /** Saves the login the way the app does, with the given token. */
    public static void saveLogin(Store.User user, String token) {
        UserProfileBean profile = new UserProfileBean();
        profile.user = new UserBean();
        profile.user.id = user.id;
        profile.user.nickname = user.nickname;
        profile.token = token;
        // The salt is the token's first eight characters, or the whole token if it is shorter:
        // "expired-token" gives "expired-".
        profile.salt = token.substring(0, Math.min(8, token.length()));
        AppPreferences.saveUserProfile(profile);
        AppPreferences.setSalt(profile.salt);
    }

    /** Logs the user in at the backend and saves the login in the app. */
    public static void logIn(Store.User user) {
        saveLogin(user, StubServer.store.login(user));
    }

    /** Runs the steps while the backend answers the path with the body, as a broken server does. */
    public static void withBrokenAnswer(String path, String body, Runnable steps) {
        StubServer.brokenAnswers.put(path, body);
        try {
            steps.run();
        } finally {
            // Removed in finally, so the broken answer never outlives the steps, even when an
            // assertion in them fails.
            StubServer.brokenAnswers.remove(path);
        }
    }

    /** The last SMS code that the backend sent to the mobile. */
    public static String smsCode(String mobile) {
        try {
            // The path target/sms/<mobile> is resolved against the working directory; a missing
            // file fails the test with an AssertionError.
            return new String(Files.readAllBytes(Paths.get("target/sms", mobile)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError("no SMS to " + mobile, e);
        }
    }
}
