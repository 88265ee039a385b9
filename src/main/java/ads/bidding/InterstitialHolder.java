/*
 * Loads a Facebook Audience Network interstitial for a placement, using a bid payload from the
 * load parameters, and routes its events through InterstitialListener. The held InterstitialAd
 * doubles as the ready flag: release destroys and clears it, and isExpired is true while it is
 * null. show finishes a matching ad activity and reports the close itself.
 */
package ads.bidding;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

import app.ads2.AdManager;

import java.util.HashMap;

/**
 * Facebook interstitial ad holder.
 */
public final class InterstitialHolder extends AdProviderBase {
    public InterstitialAd interstitialAd;

    public InterstitialHolder(com.facebook.internal.g_2 config) {
        super(config);
    }

    @Override
    public void loadAd(String str, HashMap hashMap) {
        Context context = AdManager.getContext();
        InterstitialAd interstitialAd2 = new InterstitialAd(context, str);
        this.interstitialAd = interstitialAd2;
        try {
            // The bid is String.valueOf the map entry, so a missing key sends the text "null".
            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig()
                    .withBid(String.valueOf(hashMap.get("B5EuFfynF")))
                    .withAdListener(new InterstitialListener(this))
                    .build());
        } catch (Throwable th2) {
            // Any throw while building or starting the load, including a null map, reports -10007.
            onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public void release() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.destroy();
        }
        // Clearing the field is what makes isExpired true afterwards.
        this.interstitialAd = null;
    }

    @Override
    public boolean isExpired() {
        return this.interstitialAd == null;
    }

    @Override
    public void markShown() {
    }

    @Override
    public boolean canShow(Activity activity) {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 == null) {
            return false;
        }
        // Despite its name, this displays the held ad immediately and returns true whenever one
        // exists.
        interstitialAd2.show();
        return true;
    }

    @Override
    public boolean show(Activity activity) {
        // The activity is finished only when v_2.t accepts its class name against the Facebook ads
        // package and it is not already finishing. onAdClosed is then raised here rather than by
        // the SDK.
        if (!kotlin.text.v_2.t(activity.getClass().getName(), "com.facebook.ads", false) || activity.isFinishing()) {
            return false;
        }
        activity.finish();
        onAdClosed();
        return true;
    }
}
