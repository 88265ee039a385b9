// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the native ad loader.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {}

    public void makeAdRequest() {
        if (listener != null) NoFill.answer(() -> listener.onNativeAdLoadFail(NoFill.error()));
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, null);
    }

    /** No ad is ever filled here. */
    public NativeAd getNativeAd() {
        return null;
    }
}
