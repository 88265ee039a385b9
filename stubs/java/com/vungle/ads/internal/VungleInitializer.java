// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads.internal;

import com.vungle.ads.InitializationListener;

public final class VungleInitializer {
    /** Reports a finished initialisation to the listener. */
    public static void a(InitializationListener listener) {
        listener.onSuccess();
    }
}
