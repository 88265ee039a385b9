// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class AnalyticsClient {
    /** Stops the analytics executor: no events are sent without the SDK. */
    public static void c(VungleThreadPoolExecutor executor) {
        executor.shutdown();
    }
}
