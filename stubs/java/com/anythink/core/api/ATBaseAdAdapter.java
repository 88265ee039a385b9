// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the base of a custom network adapter that the SDK loads by class name.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter extends BaseAd {
    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        return false;
    }

    public boolean isAdReady() {
        return false;
    }

    public abstract String getNetworkName();
    public abstract String getNetworkPlacementId();
    public abstract String getNetworkSDKVersion();
    public abstract void destory();
}
