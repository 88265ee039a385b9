package com.facebook.appevents;

/** A request to send the queued app events, with its reason (Facebook's FlushReason). */
public final class l_2 {
    public final FlushReason reason;

    public l_2(FlushReason reason) {
        this.reason = reason;
    }
}
