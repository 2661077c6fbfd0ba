package com.alronor.android;

import backend.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test helper: the stand-in backend.
 */
public final class Backend {

    public static void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new AssertionError("backend did not start", e);
        }
    }

    /** The last SMS code that the backend sent to the mobile. */
    public static String smsCode(String mobile) {
        try {
            return new String(Files.readAllBytes(Paths.get("target/sms", mobile)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError("no SMS to " + mobile, e);
        }
    }
}
