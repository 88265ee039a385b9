// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: every load here ends in "no fill", answered on the main thread as the SDK does.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {}

    public static AdError error() {
        return new AdError("4001", "no fill (TopOn stand-in)");
    }

    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
