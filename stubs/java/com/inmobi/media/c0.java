// Stand-in for the InMobi ad SDK's main-thread helper (no registry serves it): runs an action on
// the main thread, in turn or ahead of the queue.
package com.inmobi.media;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c0 {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private c0() {}

    public static void a(Function0<Unit> action) {
        main.post(action::invoke);
    }

    public static void c(Function0<Unit> action) {
        main.postAtFrontOfQueue(action::invoke);
    }
}
