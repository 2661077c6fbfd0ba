package com.alronor.android.host;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Registers the host shadows with Robolectric, which resets them between tests as it does its own
 * (each test is a new process).
 */
public class HostShadows implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowLocalServerSocket.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.singletonList(new AbstractMap.SimpleEntry<>(
                "android.net.LocalServerSocket", ShadowLocalServerSocket.class.getName()));
    }
}
