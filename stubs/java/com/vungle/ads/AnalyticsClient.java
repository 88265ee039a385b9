// Stand-in for the Vungle ad SDK's analytics client (no registry serves it): error reports queue up
// and a flush drops them, as there is no analytics server here.
package com.vungle.ads;

import java.util.ArrayList;
import java.util.List;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.protos.Sdk;

public final class AnalyticsClient {
    private static final List<String> pending = new ArrayList<>();

    private AnalyticsClient() {}

    public static void b(Sdk.SDKError.Reason reason, String message, String placementId, String creativeId, String eventId) {
        synchronized (pending) {
            pending.add(reason + " " + message + " " + placementId + " " + creativeId + " " + eventId);
        }
    }

    public static void c(VungleThreadPoolExecutor executor) {
        synchronized (pending) {
            pending.clear();
        }
    }
}
