// Stand-in for the Vungle ad SDK's initializer (no registry serves it): there is no SDK to start, so
// init reports success at once; loads through the stand-ins answer no fill.
package com.vungle.ads.internal;

import android.content.Context;

import com.vungle.ads.InitializationListener;

public final class VungleInitializer {
    public static void a(InitializationListener listener) {
        listener.onSuccess();
    }

    /** Init failed: the listener hears the error. */
    public static void b(InitializationListener listener, com.vungle.ads.VungleError error) {
        listener.onError(String.valueOf(error.getMessage()));
    }

    /** Init of [initializer] finished: the listener hears of it. */
    public static void c(VungleInitializer initializer, InitializationListener listener) {
        a(listener);
    }

    public static void d(Context context, String appId, VungleInitializer initializer, InitializationListener listener, Object lazy) {
        a(listener);
    }
}
