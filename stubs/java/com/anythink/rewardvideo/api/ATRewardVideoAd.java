// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the rewarded video loader.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

/**
 * Never fills, unlike the SDK: load only reports a failure to the listener it was given, and
 * isAdReady is always false.
 */
public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {}

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {}

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, null);
    }

    public void load() {
        ATRewardVideoListener l = listener;
        if (l != null) NoFill.answer(() -> l.onRewardedVideoAdFailed(NoFill.error()));
    }
}
