// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the interstitial loader.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.NoFill;

/**
 * Never fills: load posts a no-fill failure to the main thread and show does nothing, unlike
 * TopOn's interstitial.
 */
public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {}

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        ATInterstitialListener l = listener;
        if (l != null) NoFill.answer(() -> l.onInterstitialAdLoadFail(NoFill.error()));
    }

    public void show(Activity activity) {}
}
