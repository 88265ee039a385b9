package com.bumptech.glide.manager;

import ads.bidding.AbstractAdSession;
import ads.bidding.AdConfig;
import ads.model.AdInfoMeta;

/** Load status of one ad session within its unit's round: [v] the unit, [u] set once the winner was announced. */
public final class s_2 {
    public boolean u;
    public final Object v;

    public s_2(AdConfig unit) {
        this.v = unit;
    }

    /** The session failed to load: the unit goes on with its next network. */
    public void d(AbstractAdSession session, AdInfoMeta meta, int code, String msg) {
        ((AdConfig) v).onSessionFailed(session, code, msg);
    }

    /** The pass is over: the flag is cleared, so later passes go ahead without measuring again. */
    public void q() {
        u = false;
    }
}
