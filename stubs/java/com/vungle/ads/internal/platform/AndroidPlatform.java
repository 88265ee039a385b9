// Stand-in for the Vungle ad SDK's platform info (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads.internal.platform;

import app.pool.PoolEvent;

public abstract class AndroidPlatform {
    public abstract void onEvent(PoolEvent event);

    public static void a(AndroidPlatform platform, PoolEvent event) {
        platform.onEvent(event);
    }
}
