// Stand-in for the Vungle ad SDK's initializer (no registry serves it): there is no SDK to start, so
// init reports success at once; loads through the stand-ins answer no fill.
package com.vungle.ads.internal;

import android.content.Context;

import com.vungle.ads.InitializationListener;

public final class VungleInitializer {
    public static void a(InitializationListener listener) {
        listener.onSuccess();
    }

    public static void d(Context context, String appId, VungleInitializer initializer, InitializationListener listener, Object lazy) {
        a(listener);
    }
}
