/*
 * A second socket on a name already bound fails with IOException until close frees the name or the
 * per-test reset clears all names.
 */
package com.alronor.android.host;

import android.net.LocalServerSocket;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's local socket namespace, which the Robolectric host lacks: a name can be bound once
 * per process, as AlronorApplication's single-instance check needs.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {

    private static final Set<String> bound = new HashSet<>();

    private String name;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        // add returns false when the set already holds the name.
        if (!bound.add(name)) {
            throw new IOException("Address already in use: " + name);
        }
        this.name = name;
    }

    @Implementation
    protected void close() {
        bound.remove(name);
    }

    @Resetter
    public static void reset() {
        bound.clear();
    }
}
