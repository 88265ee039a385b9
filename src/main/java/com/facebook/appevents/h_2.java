package com.facebook.appevents;

/** Facebook's app event queue. */
public final class h_2 {
    private h_2() {}

    /** Sends the queued app events now, on the calling thread. */
    public static void a(l_2 request) {
        AppEventQueue.flushAndWait(request.reason);
    }
}
