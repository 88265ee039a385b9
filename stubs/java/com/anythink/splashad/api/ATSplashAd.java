// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the splash ad loader.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

public class ATSplashAd {
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMs) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {}

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, null);
    }

    public void loadAd() {
        ATSplashAdListener l = listener;
        if (l != null) NoFill.answer(() -> l.onNoAdError(NoFill.error()));
    }

    /** Nothing is ever ready, so nothing shows. */
    public void show(Activity activity, ViewGroup container) {}
}
