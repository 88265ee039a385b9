// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads.internal.util;

import java.util.ArrayList;
import java.util.List;

/** Tracks the started activities of the app. */
public final class ActivityManager {
    private final List<Object> started = new ArrayList<>();

    /** Forgets the started activities (the app went to the background). */
    public static void b(ActivityManager manager) {
        manager.started.clear();
    }
}
