// Stand-in for part of the Vungle ad SDK (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads.internal.util;

public abstract class ActivityManager {
    public abstract void b();

    public static void b(ActivityManager target) {
        target.b();
    }
}
