// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the banner view.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

import java.util.Map;

/**
 * Loads never fill here: loadAd posts onBannerFailed to the main thread and checkAdStatus always
 * answers not ready, unlike TopOn's real banner.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private String placementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {}

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {}

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, null);
    }

    public void loadAd() {
        ATBannerListener l = listener;
        if (l != null) NoFill.answer(() -> l.onBannerFailed(NoFill.error()));
    }

    public void destroy() {
        listener = null;
    }
}
