// Stand-in for part of the Vungle ad SDK (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads.internal.util;

public abstract class ActivityManager {
    public abstract void b();

    public abstract void a(android.content.Context context);

    public static void a(android.content.Context context, ActivityManager target) {
        target.a(context);
    }

    public static void b(ActivityManager target) {
        target.b();
    }
}
