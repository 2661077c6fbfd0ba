package com.alronor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Test helper: the stand-in backend, and waiting for the app's requests to come back.
 */
public final class Backend {

    public static void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new AssertionError("backend did not start", e);
        }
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
