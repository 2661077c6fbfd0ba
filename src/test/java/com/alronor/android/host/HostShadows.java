/*
 * Robolectric's reset step for this app. It empties the shadow's bound socket names, cancels every
 * queued Volley request and sets a list of static singleton fields to null by reflection.
 * getShadows maps LocalServerSocket to its shadow.
 */
package com.alronor.android.host;

import com.alronor.base.application.BaseApplication;
import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Registers the host shadows with Robolectric, which resets them between tests as it does its own.
 * Each test is a new process, so the process-wide singletons of the app and its event bus are
 * dropped too, and the requests that the last test left on their way answer no later test (Volley
 * drops the answer of a cancelled request).
 */
public class HostShadows implements ShadowProvider {

    /**
     * Each pair is a class name and one of its static fields. A name that does not resolve makes
     * every reset fail with IllegalStateException.
     */
    private static final String[][] SINGLETONS = {
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.alronor.android.cache.PageKeyCache", "instance"},
            {"com.alronor.android.cache.InteractionFlagCache", "instance"},
            {"com.alronor.android.share.ShareHelper", "instance"},
    };

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowLocalServerSocket.reset();
        RequestQueue requests = BaseApplication.getRequestQueue();
        if (requests != null) {
            // A predicate that is always true cancels every request, whatever its tag.
            requests.cancelAll(request -> true);
        }
        for (String[] singleton : SINGLETONS) {
            try {
                // With initialize false, the class is loaded without running its static
                // initialisers, so a class that no test has used yet is not started just to clear
                // its field.
                Field field = Class.forName(singleton[0], false, HostShadows.class.getClassLoader())
                        .getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // No packages are added here; the shadow is registered only through getShadows.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.singletonList(new AbstractMap.SimpleEntry<>(
                "android.net.LocalServerSocket", ShadowLocalServerSocket.class.getName()));
    }
}
