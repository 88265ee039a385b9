// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: a loaded native ad.
package com.anythink.nativead.api;

import android.view.View;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);
    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);
    public abstract boolean isNativeExpress();
    public abstract ATNativeMaterial getAdMaterial();
    public abstract void renderAdContainer(ATNativeAdView view, View container);
    public abstract void prepare(ATNativeAdView view, ATNativePrepareInfo info);
}
